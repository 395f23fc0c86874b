/*
 * Collects a new group's logo, name, description, type and optional password, then posts them to
 * the server as one JSON form field. The logo comes from the gallery (request code 24) or the
 * camera (request code 19). onActivityResult stores the image's file path in imageLogo, and the
 * finish handler later reads that file back, base64-encodes it and places it in mData. The switch
 * sets isPublic and, after a half-second timer, shows or hides the password row. When the reply
 * has an iCode of zero, the new group's id is passed to InvFriendActivity and this screen
 * finishes.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.investment.utils.Gallery;
import com.quarevio.lbjhinvestment.utils.GsonUtils;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolBase64;
import com.quarevio.lbjhinvestment.utils.ToolCameraImage.ToolCamera;
import com.quarevio.lbjhinvestment.utils.ToolFile;
import com.quarevio.lbjhinvestment.utils.ToolLocalImage.ImageLoader;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.quarevio.lbjhinvestment.weight.SwitchButton;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建群聊
 */
public class CreateGroupActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_logo;
    private EditText et_name,et_password,et_details;
    private TextView tv_type;
    private RelativeLayout rl_pw,rl_click_type;
    private PopupwindowWapper popupwindowWapper;                           // 弹出框对象
    private LinearLayout ll_camera, ll_gallery;
    private SwitchButton sb_button;
    /**
     * Copied into strIsPulicFlag on submit. It is "1" while the switch is on, which makes a
     * password required, and "0" otherwise.
     */
    private String isPublic = "0";
    /**
     * Path of the chosen logo image. It stays empty until a camera or gallery result sets it, and
     * an empty value blocks submission.
     */
    private String imageLogo = "";
    private View view_line;

    /**
     * Request body, filled in by the type picker and the finish handler and then serialized whole
     * by submit().
     */
    private Data mData;
    /**
     * Group type labels. A label's index plus one is what gets sent as strGroupType.
     */
    private List<String> mTypes;

    @Override
    public int bindLayout() {
        return R.layout.fragment_create_group;
    }

    @Override
    public void initParms() {
        // Arrays.asList gives a fixed-size list in this order, so the eight positions map directly
        // to type codes 1 through 8.
        mTypes = Arrays.asList("同行群","创业群","派系群","活动群","同城群","校友群","兴趣群","其他");
    }

    @Override
    public void initView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        setTitle("创建群聊");
        setIsshowLeftImgBtn(true);
        setRightText("完成", this);

        // Created before the listeners below are attached, because the type picker and the
        // switch-off handler write into it.
        mData = new Data();
        iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
        iv_logo.setOnClickListener(this);
        view.findViewById(R.id.rl_click_type).setOnClickListener(this);
        rl_pw = (RelativeLayout) view.findViewById(R.id.rl_pw);
        et_name = (EditText) view.findViewById(R.id.et_name);
        et_password = (EditText) view.findViewById(R.id.et_password);
        et_details = (EditText) view.findViewById(R.id.et_details);
        view_line = view.findViewById(R.id.view_line);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        sb_button = (SwitchButton) view.findViewById(R.id.sb_button);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Starts off, so the switch matches the initial isPublic value of "0".
        sb_button.setOpened(false);
        sb_button.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                sb_button.toggleSwitch(true);
                // Once the flag is "1", the finish handler refuses an empty password.
                isPublic = "1";
                // A Timer task runs off the main thread, so it posts the view changes through
                // mHandler. Cancelling the timer inside the posted runnable ends the timer's
                // thread after its single run.
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                view_line.setVisibility(View.VISIBLE);
                                rl_pw.setVisibility(View.VISIBLE);
                                timer.cancel();
                            }
                        });
                    }
                };

                // Shows the password row 500 ms after the switch turns on.
                timer.schedule(task, 500);
            }
            @Override
            public void toggleToOff(View view) {
                sb_button.toggleSwitch(false);
                isPublic = "0";
                // Clears any stored password. The finish handler also takes the password only when
                // isPublic is "1", so text typed before switching off is not sent.
                mData.strGroupPwd = "";

                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                view_line.setVisibility(View.GONE);
                                rl_pw.setVisibility(View.GONE);
                                timer.cancel();
                            }
                        });
                    }
                };

                // Hides the password row after the same 500 ms delay.
                timer.schedule(task, 500);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Builds a new camera/gallery chooser on each tap. Both of its rows close the popup
            // before starting their picker.
            case R.id.iv_logo:      //群logo
                popupwindowWapper = new PopupwindowWapper(getContext(), R.layout.pop_camera);
                popupwindowWapper.canClickBg(true);

                popupwindowWapper.hideClose();
                ll_gallery = (LinearLayout) popupwindowWapper.getContentView().findViewById(R.id.ll_gallery);
                ll_camera = (LinearLayout) popupwindowWapper.getContentView().findViewById(R.id.ll_camera);

                ll_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupwindowWapper.dismiss();
                        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for an image that can be
                        // opened as a stream. The result comes back to onActivityResult under
                        // request code 24.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/jpeg");
                        startActivityForResult(intent, 24);
                    }
                });

                ll_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupwindowWapper.dismiss();
                        // Only checks the camera permission and never requests it. If it is not
                        // granted, a hint is shown and no capture starts.
                        int bo = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName());
                        if (PackageManager.PERMISSION_GRANTED == bo) {
                            // For request code 19, onActivityResult looks for the captured photo
                            // in ToolCamera.mCurrentPhotoFile.
                            Intent intent = ToolCamera.openCamera();
                            startActivityForResult(intent, 19);
                        } else {
                            SVProgressHUD.showInfoWithStatus(getContext(), "请开启相机权限");
                        }
                    }
                });

                popupwindowWapper.showAtLocation(getTitleLayout(), Gravity.TOP, 0, 0);
                break;
            case R.id.rl_click_type://点击显示群类型
                // Builds a new list popup on each tap. Tapping an item stores the choice and
                // dismisses the popup.
                final PopupwindowWapper popupwindowWapper2 = new PopupwindowWapper(getContext());
                popupwindowWapper2.setContentView(View.inflate(getContext(), R.layout.pop_normal, null));
                popupwindowWapper2.showAtLocation(getTitleLayout(), Gravity.LEFT|Gravity.TOP, 0, 0);
                popupwindowWapper2.hideClose();

                popupwindowWapper2.setText(R.id.pop_title, "群聊类型");
                ListView listView2 = (ListView) popupwindowWapper2.getContentView().findViewById(R.id.lv_res_type);
                listView2.setVisibility(View.VISIBLE);
                //获取群类型
                listView2.setAdapter(new CommonAdapter<String>(getContext(), mTypes) {
                    @Override
                    public void convert(ViewHolder holder, String type, int mPosition) {
                        holder.setText(R.id.text_role, type);
                    }

                    @Override
                    public int getItemLayoutId() {
                        return R.layout.item_pop_edit;
                    }
                });

                listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Type codes start at 1. For example, tapping the third label (position 2)
                        // stores "3".
                        mData.strGroupType = (position+1) + "";
                        tv_type.setText(mTypes.get(position));
                        popupwindowWapper2.dismiss();
                    }
                });
                break;
            // Checks run in order: the logo first, then the required text fields, then the
            // password when the flag is "1". The progress indicator is shown and submit() is
            // called only when every check passes.
            case R.id.iv_reusable_right_text://完成
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                //提交所有数据
                if ("".equals(imageLogo)) {
                    Toast.makeText(getContext(), "请将信息补充完整", Toast.LENGTH_SHORT).show();
                } else {
                    // Reads the logo file back as a bitmap and base64-encodes it. The request
                    // field holds it as a one-element list.
                    mData.strGroupLogon = Arrays.asList(ToolBase64.bitmapToBase64(ToolBase64.readBitmap(imageLogo)));
                    // Uses the stored UID, or an empty string if there is none, as text. An empty
                    // value fails the check below.
                    mData.strCtUserId = SPrefUtils.get(getContext(), "UID", "") + "";
                    mData.strGroupName = et_name.getText().toString().trim();
                    mData.strGroupDesc = et_details.getText().toString().trim();
                    mData.strIsPulicFlag = isPublic;
                    // The password is read only for flag "1"; otherwise it is forced to empty.
                    mData.strGroupPwd = "1".equals(isPublic) ? et_password.getText().toString().trim() : "";
                    if (TextUtils.isEmpty(mData.strCtUserId) || TextUtils.isEmpty(mData.strGroupName) || TextUtils.isEmpty(mData.strGroupDesc) || TextUtils.isEmpty(mData.strIsPulicFlag)) {
                        Toast.makeText(getContext(), "请将信息补充完整", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only a flag of "1" requires a non-empty password.
                        if ("1".equals(mData.strIsPulicFlag) && TextUtils.isEmpty(mData.strGroupPwd)) {
                            Toast.makeText(getContext(), "你创建的是私密群,请设置密码", Toast.LENGTH_SHORT).show();
                        } else {
                            //提交数据
                            SVProgressHUD.showWithStatus(getContext(), "正在创建...");
                            submit();
                        }
                    }
                }
                break;
        }
    }

    //提交数据
    public void submit () {
        // The whole of mData, converted to JSON by GsonUtils, goes under this one form key.
        Map<String, String> map = new HashMap<>();
        map.put("Cttx_UserRegGroup", GsonUtils.bean2Json(mData));

        // Posts the form and receives the reply as raw text, which is then parsed as JSON by hand.
        new OkHttpRequest.Builder().url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Bt_SubBigDataToDb").params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.showInfoWithStatus(getContext(), "创建失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // iCode 0 means success. Any other code, a request error or unparseable JSON
                    // all show the same failure message.
                    if (jsonObject.getInt("iCode") == 0) {
                            SVProgressHUD.showSuccessWithStatus(getContext(), "创建成功");
                            Intent intent = new Intent(CreateGroupActivity.this, InvFriendActivity.class);
                            // _strInfodata carries the new group's id, which is forwarded to
                            // InvFriendActivity as strGroupId.
                            intent.putExtra("strGroupId", jsonObject.getString("_strInfodata"));
                            intent.putExtra("popTag", "GroupListActivity");
                            startActivity(intent);
                            // Finishing removes this form, so going back from the next screen does
                            // not return to it.
                            finish();
                        } else {
                        SVProgressHUD.showInfoWithStatus(getContext(), "创建失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    SVProgressHUD.showInfoWithStatus(getContext(), "创建失败");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the camera, success is judged by whether the photo file exists, not by resultCode.
        if (requestCode == 19) {
            if (ToolCamera.mCurrentPhotoFile.exists()) {
                imageLogo = ToolCamera.mCurrentPhotoFile.getAbsolutePath();
                ImageLoader.getInstance().loadImage(ToolCamera.mCurrentPhotoFile.getAbsolutePath(), iv_logo);
            }
        } else if (requestCode == 24){
            // When no intent is returned, the previous logo is kept.
            if (data != null) {
                String PIC_path = getPicPath(data);
                // If the picked image's path cannot be resolved, the user is asked to choose
                // again.
                if (PIC_path == null) {
                    Toast.makeText(getContext(), "请重新选择图片", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // A picked image is accepted as the logo only if ToolFile identifies its path
                    // as jpg or png.
                    if (!(ToolFile.isAssignFile(PIC_path, "jpg") || ToolFile.isAssignFile(PIC_path, "png"))) {
                        Toast.makeText(getContext(), "仅支持jpg/png格式文件", Toast.LENGTH_SHORT).show();
                    } else {
                        imageLogo = PIC_path;
                        ImageLoader.getInstance().loadImage(PIC_path, iv_logo);
                    }
                }
            }
        }
    }

    /**
     * Turns a picked content URI into a file path. On API 19 and above it uses Gallery.getPath;
     * below that it takes the URI's own path. A null intent yields null, which onActivityResult
     * treats as a failed pick.
     */
    private String getPicPath(Intent data) {
        if (data == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT >= 19) {
            return Gallery.getPath(getContext(), data.getData());
        } else {
            return data.getData().getPath();
        }
    }

    /**
     * Serialized field by field into the submitted JSON, so these field names become the request's
     * keys. Renaming one, for example strIsPulicFlag, changes the JSON that is sent.
     */
    class Data {
        public List<String> strGroupLogon;
        public String strCtUserId;
        public String strGroupName;
        public String strGroupDesc;
        public String strIsPulicFlag;
        public String strGroupType;
        public String strGroupPwd;
    }
}
