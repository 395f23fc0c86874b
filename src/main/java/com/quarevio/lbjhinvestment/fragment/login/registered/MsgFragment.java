/*
 * Collects a new user's profile (name, signature, role, company, position, region and avatar),
 * registers it with the server, then logs in with the same phone and password. The phone and
 * password come from the previous step as arguments. The picked image path is kept in mBean.mList,
 * which is filled either by LocalBitmapFragment (it receives mBean) or by the camera result.
 * Submitting goes from the bt_msg click, which validates the form, to a pool thread that uploads
 * the first image. mHandler gets the outcome back on its own thread and calls sendMsgRequest. On
 * success that calls login, which saves the session to preferences and opens MainActivity.
 */
package com.quarevio.lbjhinvestment.fragment.login.registered;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.fragment.home.LocalBitmapFragment;
import com.quarevio.lbjhinvestment.fragment.home.release.LabelBean;
import com.quarevio.lbjhinvestment.fragment.login.model.LoginInfo;
import com.quarevio.lbjhinvestment.fragment.login.registered.model.RegisterInfo;
import com.quarevio.lbjhinvestment.fragment.mine.model.UserRole;
import com.quarevio.lbjhinvestment.utils.GsonUtils;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.SelectAddrUtils;
import com.quarevio.lbjhinvestment.utils.ThreadManager;
import com.quarevio.lbjhinvestment.utils.ToolBase64;
import com.quarevio.lbjhinvestment.utils.ToolCameraImage.ToolCamera;
import com.quarevio.lbjhinvestment.utils.ToolLocalImage.ImageLoader;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.utils.ToolUploadImage;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.quarevio.lbjhinvestment.weight.RoundImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MsgFragment extends BaseFragment implements View.OnClickListener {

    private EditText mName;
    private ImageView iv_reusable_left;
    private RoundImageView riv;
    private PopupwindowWapper popupwindowWapper;
    private PopupwindowWapper popupwindowWapperRole;
    private LinearLayout ll_gallery;
    private LinearLayout ll_camera;
    private LinearLayout ll_msg_fragment;
    private String name;
    private String signature;
    private String code;
    private String company;
    private String postion;
    /**
     * Holds the role index taken from tv_role's tag ("1", "2" or "3"), not the label text shown to
     * the user.
     */
    String role;
    private EditText mSignature;
    private EditText et_code;
    private TextView tv_name_isok;
    private EditText et_company;
    private EditText et_postion;
    private LinearLayout ll_click_role;
    private TextView tv_role;
    private String place;
    private TextView tv_place;
    private String mUuid = "";
    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that builds the
     * fragment. handleMessage therefore runs there and can touch the HUD and views. A message with
     * what 1 or 2 submits the registration; 0 reports a failed avatar upload.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    sendMsgRequest(mUuid);
                    break;

                case 2:
                    sendMsgRequest(mUuid);
                    break;

                case 0:
                    // Shows "avatar upload failed", which replaces the "please wait" HUD shown at
                    // submit.
                    SVProgressHUD.showErrorWithStatus(getContext(), "头像上传失败");
                    break;

                default:
                    break;
            }

        }

    };
    private String pwd;
    private String phone;

    /**
     * The arguments Bundle is kept across fragment re-creation. initParms reads both keys back, so
     * the fragment must be built here for getArguments() to be non-null.
     */
    public static MsgFragment newInstance(String pwd,String phone) {
        Bundle args = new Bundle();
        args.putString("pwd",pwd);
        args.putString("phone",phone);
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_msg;
    }

    @Override
    public void initView(View v) {
        setTitle("注册");
        userruleinfoiem=new ArrayList<>();
        ll_msg_fragment = (LinearLayout) v.findViewById(R.id.ll_msg_fragment);
        ll_msg_fragment.setOnClickListener(this);
        tv_role = (TextView) v.findViewById(R.id.tv_role);
        v.findViewById(R.id.bt_msg).setOnClickListener(this);
        iv_reusable_left = (ImageView) v.findViewById(R.id.iv_reusable_left);
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_left.setOnClickListener(this);
        ll_click_role = (LinearLayout) v.findViewById(R.id.ll_click_role);
        ll_click_role.setOnClickListener(this);
        riv = (RoundImageView) v.findViewById(R.id.riv_icon);
        riv.setOnClickListener(this);
        mName = (EditText) v.findViewById(R.id.et_name);
        mSignature = (EditText) v.findViewById(R.id.et_qiaming);
        et_code = (EditText) v.findViewById(R.id.et_code);
        tv_name_isok = (TextView) v.findViewById(R.id.tv_name_isok);
        et_company = (EditText) v.findViewById(R.id.et_company);
        et_postion = (EditText) v.findViewById(R.id.et_postion);
        tv_place = (TextView) v.findViewById(R.id.tv_place);
        // The region is a TextView, so it can only be filled through the address picker below.
        tv_place.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initParms(Bundle parms) {
        // pwd is the password already confirmed in PhoneFragment, and phone is later sent as the
        // login id.
        pwd = getArguments().getString("pwd");
        phone = getArguments().getString("phone");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty mList means an avatar was picked. Going to the gallery fragment replaces
        // this view, so the values saved into mBean before leaving are written back here. The
        // position text is kept in mBean's location field. Company and region are not saved into
        // mBean, so they are not restored.
        if (mBean.mList.size() > 0) {
            mName.setText(mBean.getName());
            mSignature.setText(mBean.getContent());
            et_code.setText(mBean.getCode());
            tv_role.setText(mBean.getRole());
            // The tag must be restored as well, because bt_msg reads the role from the tag, not
            // from the text.
            tv_role.setTag(mBean.getRoleIndex());
            et_postion.setText(mBean.getLocation());
            // Only the first path in mList is ever used as the avatar.
            ImageLoader.getInstance().loadImage(mBean.mList.get(0), riv);
        }
    }

    /**
     * Shared with LocalBitmapFragment through newInstance. Its mList holds image paths, and the
     * role picker and the text fields also write into it.
     */
    private LabelBean mBean = new LabelBean(Parcel.obtain());
    private List<UserRole.UserruleinfoiemEntity> userruleinfoiem;
    private boolean isUse = false;
    private boolean isSelectRoleShow = false;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reusable_left:
                getFragmentManager().popBackStack();
                break;
            case R.id.riv_icon:
                // A new popup is built on each tap, offering a gallery row and a camera row.
                popupwindowWapper = new PopupwindowWapper(getContext(), R.layout.pop_camera);
                popupwindowWapper.canClickBg(true);
                popupwindowWapper.hideClose();
                ll_gallery = (LinearLayout) popupwindowWapper.getContentView().findViewById(R.id.ll_gallery);
                ll_camera = (LinearLayout) popupwindowWapper.getContentView().findViewById(R.id.ll_camera);
                ll_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the typed fields before the replace below destroys this view;
                        // onResume puts them back from mBean.
                        mBean.setName(mName.getText().toString().trim());
                        mBean.setContent(mSignature.getText().toString().trim());
                        mBean.setCode(et_code.getText().toString().trim());
                        mBean.setLocation(et_postion.getText().toString().trim());
                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        ft.addToBackStack(null);
                        // Uses the same container that PhoneFragment uses, and the back stack
                        // entry lets the user return to this form.
                        ft.replace(R.id.ll_splash_guide, LocalBitmapFragment.newInstance(mBean, 1), "LocalBitmapFragment").commit();
                        popupwindowWapper.dismiss();
                    }
                });

                ll_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = ToolCamera.openCamera();
                        // Request code 1 is the one that onActivityResult checks for.
                        startActivityForResult(intent, 1);
                        popupwindowWapper.dismiss();
                    }
                });
                popupwindowWapper.showAsDropDown(riv);
                break;

            case R.id.tv_place:
                new SelectAddrUtils(getActivity(), tv_place, ll_msg_fragment, new SelectAddrUtils.DistrictOnclickLisenter() {
                    @Override
                    public void BtnOkOnClick(String selectedAddr, String provincename, String cityname, String districtname) {
                        // Shows the choice as province, city and district joined by "·", for
                        // example "A·B·C". That text is later sent as strCurrLoc.
                        tv_place.setText(provincename + "·" + cityname + "·" + districtname);
                    }
                });
                break;

            case R.id.ll_msg_fragment:
                // Tapping the background of the form hides the soft keyboard.
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                break;

            case R.id.ll_click_role:
                // Reuses the pop_res_state layout, relabels its three rows as the three roles and
                // makes the middle row visible. Each row stores the label and its index ("1", "2"
                // or "3") in both mBean and tv_role.
                final PopupwindowWapper popupwindowWapper2 = new PopupwindowWapper(getContext());
                popupwindowWapper2.setContentView(View.inflate(getContext(), R.layout.pop_res_state, null));
                popupwindowWapper2.showAtLocation(getTitleLayout(), Gravity.LEFT | Gravity.TOP, 0, 0);
                popupwindowWapper2.hideClose();
                popupwindowWapper2.getContentView().findViewById(R.id.ll_minddle).setVisibility(View.VISIBLE);
                TextView start_textView = (TextView) popupwindowWapper2.getContentView().findViewById(R.id.ll_starting).findViewById(R.id.tv_start);
                TextView tv_min_textView = (TextView) popupwindowWapper2.getContentView().findViewById(R.id.tv_min);
                TextView stop_textView = (TextView) popupwindowWapper2.getContentView().findViewById(R.id.ll_stop).findViewById(R.id.tv_stop);
                start_textView.setText("投资人");
                tv_min_textView.setText("投资机构");
                stop_textView.setText("微天使");
                popupwindowWapper2.getContentView().findViewById(R.id.ll_starting).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBean.setRole("投资人");
                        mBean.setRoleIndex("1");
                        tv_role.setText("投资人");
                        tv_role.setTag("1");
                        popupwindowWapper2.dismiss();
                    }
                });
                popupwindowWapper2.getContentView().findViewById(R.id.ll_minddle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBean.setRole("投资机构");
                        mBean.setRoleIndex("2");
                        tv_role.setText("投资机构");
                        tv_role.setTag("2");
                        popupwindowWapper2.dismiss();
                    }
                });
                popupwindowWapper2.getContentView().findViewById(R.id.ll_stop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBean.setRole("微天使");
                        mBean.setRoleIndex("3");
                        tv_role.setText("微天使");
                        tv_role.setTag("3");
                        popupwindowWapper2.dismiss();
                    }
                });
                break;


            case R.id.bt_msg:
                name = mName.getText().toString().trim();
                signature = mSignature.getText().toString().trim();
                code = et_code.getText().toString().trim();
                // A null tag means no role has been picked yet. Checking it first keeps the
                // toString below from throwing.
                if (tv_role.getTag() == null) {
                    ToolToast.showShort("请填写完整注册信息");
                    return;
                }
                role = tv_role.getTag().toString();
                company = et_company.getText().toString().trim();
                postion = et_postion.getText().toString().trim();
                place = tv_place.getText().toString().trim();

                // All fields except et_code must be non-empty. An empty region text means the
                // address picker was never used.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(signature) && !TextUtils.isEmpty(role) && !TextUtils.isEmpty(company) && !TextUtils.isEmpty(postion) && !TextUtils.isEmpty(place)) {
                    SVProgressHUD.showWithStatus(getContext(), "请稍后...");
                    // An avatar is required; without one the info HUD replaces the "please wait"
                    // HUD.
                    if (mBean.mList.size() != 0) {
                        // The Message is created here and filled in on the worker thread, and is
                        // sent only once per tap.
                        final Message msg = new Message();
                        ThreadManager.getThreadProxyPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                UUID uuid = UUID.randomUUID();
                                // A random UUID names the upload folder, and the result "1" means
                                // success. For example, UUID u and file /x/a.jpg give mUuid
                                // "u/a.jpg".
                                String s = ToolUploadImage.uploadImage(mBean.mList.get(0), uuid + "/", "cttxmaster");
                                if ("1".equals(s)) {
                                    mUuid = uuid + "/" + new File(mBean.mList.get(0)).getName();
                                    msg.what = 1;
                                } else {
                                    mUuid = "";
                                    msg.what = 0;
                                }
                                // Sends the result back to mHandler's thread so the HUD and the
                                // request run there.
                                mHandler.sendMessage(msg);
                            }
                        });
                    } else {
                        SVProgressHUD.showInfoWithStatus(getContext(), "请选择用户头像");
                    }
                } else {
                    ToolToast.showShort("请填写完整注册信息");
                }


                break;
        }
    }

    /**
     * Reads the fields from the views again, so it sends whatever they hold when the upload
     * finishes. tv_role's tag is not null-checked here and relies on the check in the bt_msg case.
     */
    private void sendMsgRequest(String strUserHead) {
        name = mName.getText().toString().trim();
        signature = mSignature.getText().toString().trim();
        code = et_code.getText().toString().trim();
        role=tv_role.getTag().toString();
        company = et_company.getText().toString().trim();
        postion = et_postion.getText().toString().trim();
        place = tv_place.getText().toString().trim();

        final Cttx_UserRegisterInfo cttx_userRegisterInfo = new Cttx_UserRegisterInfo();
        cttx_userRegisterInfo.strUserLogId = phone;
        cttx_userRegisterInfo.strUserRealName = name;
        cttx_userRegisterInfo.strUserPwd = pwd;
        cttx_userRegisterInfo.strPersonSigna = signature;
        cttx_userRegisterInfo.strRuleName = role;
        cttx_userRegisterInfo.strCommpany = company;
        cttx_userRegisterInfo.strPost = postion;
        cttx_userRegisterInfo.strCurrLoc = place;
        // The avatar is also sent inline. The first local image is read as a bitmap and
        // Base64-encoded through ToolBase64, then wrapped in a one-element list to match the type
        // of strUserPhoto.
        cttx_userRegisterInfo.strUserPhoto = Collections.singletonList(ToolBase64.bitmapToBase64(ToolBase64.readBitmap(mBean.mList.get(0)),40));

        // Only name, signature and role are checked again here; the other fields were checked only
        // at click time.
        if (!name.isEmpty() && !signature.isEmpty() && !TextUtils.isEmpty(role)) {
            Map<String, String> map = new HashMap<>();

            // The whole bean is sent as JSON in the single form field Cttx_VcUserRegister.
            map.put("Cttx_VcUserRegister",GsonUtils.bean2Json(cttx_userRegisterInfo));

            new OkHttpRequest.Builder()
                    .url("http://203.0.113.1:8013/LbjhService.svc/Cttx_Bt_SubBigDataToDb")
                    .params(map)
                    .post(new ResultCallback<RegisterInfo>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            SVProgressHUD.showErrorWithStatus(getContext(), "网络错误");
                        }

                        @Override
                        public void onResponse(RegisterInfo registerInfo) {
                            // The progress HUD is dismissed once a reply arrives. Code 0 means
                            // registered and starts login with the stored phone and password. Code
                            // -11 means the nickname exists, -10 means the username exists, and
                            // any other code is a generic failure.
                            SVProgressHUD.dismiss(getContext());
                            if (registerInfo.getICode() == 0) {
                                SVProgressHUD.dismiss(getContext());
                                login(cttx_userRegisterInfo.strUserLogId,cttx_userRegisterInfo.strUserPwd);
                            } else if (registerInfo.getICode() == -11) {
                                SVProgressHUD.showErrorWithStatus(getContext(), "用户昵称已存在");
                            }else if (registerInfo.getICode() == -10) {
                                SVProgressHUD.showErrorWithStatus(getContext(), "用户名已存在");
                            } else {
                                SVProgressHUD.showErrorWithStatus(getContext(), "注册失败");
                            }
                        }
                    });
        } else {
            SVProgressHUD.showInfoWithStatus(getContext(), "请先补充完整注册信息");
        }
    }

    /**
     * GsonUtils.bean2Json serializes this holder into the registration payload. The password field
     * carries the pwd argument, and the phone number is the login id.
     */
    public class Cttx_UserRegisterInfo {
        /** 用户手机号 **/
        public String strUserLogId;
        /** 用户真实姓名 **/
        public String strUserRealName;
        /** 用户密码 **/
        public String strUserPwd;
        /** 个性签名 **/
        public String strPersonSigna;
        /** 用户角色 **/
        public String strRuleName;
        /** 用户头像 **/
        public List<String> strUserPhoto;
        /** 公司 **/
        public String strCommpany;
        /** 职位 **/
        public String strPost;
        /** 地区 **/
        public String strCurrLoc;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acceptance depends on the shared camera file existing; resultCode is not consulted.
        if (requestCode == 1 && ToolCamera.mCurrentPhotoFile.exists()) {
            // Clearing first leaves exactly one path in mList, so a camera shot replaces any
            // earlier gallery pick.
            mBean.mList.clear();
            mBean.mList.add(ToolCamera.mCurrentPhotoFile.getAbsolutePath());
            ImageLoader.getInstance().loadImage(ToolCamera.mCurrentPhotoFile.getAbsolutePath(), riv);
        }

    }

    /**
     * 登陆
     */
    private void login(final String et_code_text, String et_phone_text) {
        // sendMsgRequest passes the login id as the first argument and the password as the second.
        // The same two values go both into the query string and into the form params.
        Map<String, String> map = new HashMap<>();
        map.put("strUserLogId", et_code_text);
        map.put("strUserPwd", et_phone_text);

        new OkHttpRequest.Builder()
                .url("http://203.0.113.2:9019/LbjhService.svc/Cttx_Lg_UserLoginInfo?" + "strUserLogId=" + et_code_text + "&strUserPwd=" + et_phone_text)
                .params(map)
                .post(new ResultCallback<LoginInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showErrorWithStatus(getContext(), "网络错误");
                    }

                    @Override
                    public void onResponse(LoginInfo loginInfo) {
                        if (loginInfo.getICode() == 0) {
                            // On code 0 the session is saved to preferences. TOKEN and RYTOKEN
                            // hold the same token, and PW stores the pwd field rather than the
                            // parameter, which has the same value here.
                            SPrefUtils.put(getContext(), "loginInfo", loginInfo);
                            SPrefUtils.put(getContext(), "NICK", loginInfo.getStrCtUserNick());
                            SPrefUtils.put(getContext(), "PHOTO", loginInfo.getStrUserPhoto());
                            SPrefUtils.put(getContext(), "SIGN", loginInfo.getStrPersonsignue());
                            SPrefUtils.put(getContext(), "ISVIP", loginInfo.get_IsUserValidate());
                            SPrefUtils.put(getContext(), "username", loginInfo.getStrCtUserNick());
                            SPrefUtils.put(getContext(), "UID", loginInfo.getStrLoginIdJson());
                            SPrefUtils.put(getContext(), "TOKEN", loginInfo.getStrUserRongToken());
                            SPrefUtils.put(getContext(), "RYTOKEN", loginInfo.getStrUserRongToken());
                            SPrefUtils.put(getContext(), "PHONE", et_code_text);
                            SPrefUtils.put(getContext(), "PW", pwd);
                            // Clears the whole fragment back stack, starts MainActivity with
                            // openPage 2, and finishes the current activity.
                            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("openPage", 2);
                            getActivity().startActivity(intent);
                            getActivity().finish();
                        } else if (loginInfo.getICode() == -1) {
                            ToolToast.showShort("登陆失败");
                        } else if (loginInfo.getICode() == -3) {
                            ToolToast.showShort("服务器异常,code=" + loginInfo.getICode());
                        } else if (loginInfo.getICode() == -2) {
                            ToolToast.showShort("用户名和密码无效");
                        } else if (loginInfo.getICode() == -5) {
                            ToolToast.showShort("用户名不存在");
                        } else if (loginInfo.getICode() == -7) {
                            ToolToast.showShort("用户参数无效");
                        } else {
                            ToolToast.showShort("服务器异常,code=" + loginInfo.getICode());
                        }
                    }
                });
    }
}
