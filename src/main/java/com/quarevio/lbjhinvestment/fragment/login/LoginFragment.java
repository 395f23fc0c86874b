/*
 * Drives the login screen: initView wires the click targets, starts the background animation and
 * blocks scrolling, and onClick routes each click. A login click validates the trimmed phone
 * number and password, keeps them in userName and pwd, and calls login(). login() posts them and
 * branches on the reply's ICode. On 0 it saves profile fields and the entered credentials to
 * preferences, clears the back stack, opens MainActivity and finishes this activity. getuiInfo
 * separately posts device, location and IP details under the UID saved by a previous login, and
 * counts its successful replies in i.
 */
package com.quarevio.lbjhinvestment.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.fragment.login.model.LoginInfo;
import com.quarevio.lbjhinvestment.fragment.login.registered.RegisteredAndFinPwdFragment;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.quarevio.lbjhinvestment.utils.ToolNetwork;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.igexin.sdk.PushManager;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "LoginFragment";
    private EditText mUserName;
    private EditText mPwd;
    /**
     * Trimmed input captured at the moment of the login click; login() and its callback read these
     * fields rather than the EditTexts, so they hold exactly what passed validation.
     */
    private String userName;
    private String pwd;
    private LinearLayout ll_login_fragment;
    private ImageView de_img_backgroud;

    @Override
    public int bindLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_registered).setOnClickListener(this);
        view.findViewById(R.id.tv_return).setOnClickListener(this);
        view.findViewById(R.id.bt_login).setOnClickListener(this);
        ll_login_fragment = (LinearLayout) view.findViewById(R.id.ll_login_fragment);
        de_img_backgroud = (ImageView) view.findViewById(R.id.de_img_backgroud);
        de_img_backgroud.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.translate_anim_login));
        // A click on the root layout anywhere outside the other controls hides the soft keyboard,
        // handled in the ll_login_fragment case of onClick.
        ll_login_fragment.setOnClickListener(this);
        mUserName = (EditText) view.findViewById(R.id.et_suername);
        mPwd = (EditText) view.findViewById(R.id.et_pwd);
        ScrollView sc_freement = (ScrollView) view.findViewById(R.id.sc_freement);
        //消费ScrollView的所有触摸事件，禁止滚动
        sc_freement.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void doBusiness(final Context mContext) {
        // Stops the push service through the application-wide context rather than the fragment's
        // own.
        PushManager.getInstance().stopService(MApplication.gainContext());
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment does not intercept the back press.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Replaces the ll_splash_guide container with RegisteredAndFinPwdFragment in mode 1;
            // addToBackStack(TAG) lets Back return to this login screen.
            case R.id.tv_registered:
                // 实现跳转注册
                getActivity().getSupportFragmentManager().beginTransaction().replace
                        (R.id.ll_splash_guide, RegisteredAndFinPwdFragment.newInstance(1), "RegisteredFragment")
                        .addToBackStack(TAG).commit();
                break;
            // Same transaction as registration, but with mode 2 and the tag FindPWD.
            case R.id.tv_return:
                // 忘记密码，实现跳转找回密码界面
                getActivity().getSupportFragmentManager().beginTransaction().replace
                        (R.id.ll_splash_guide, RegisteredAndFinPwdFragment.newInstance(2), "FindPWD")
                        .addToBackStack(TAG).commit();
                break;
            case R.id.bt_login: //登录

                userName = mUserName.getText().toString().trim();
                pwd = mPwd.getText().toString().trim();
                // Emptiness is tested after trim(), so input of only spaces counts as empty.
                if (userName.isEmpty() || pwd.isEmpty()) {
                    ToolToast.showShort("账号或不能为空");
                } else {
                    // Exactly 11 digits, starting with 1 and then one of 3, 4, 5, 7 or 8:
                    // "13812345678" passes, while "12812345678" fails on its second digit and any
                    // 10- or 12-digit number fails on length.
                    if (userName.matches("^1[34578]\\d{9}$")) {
                        // Only 6 to 16 ASCII letters or digits: "abc123" passes, "abc12" is too
                        // short and "abc_123" fails on the underscore.
                        if (pwd.matches("^[A-Za-z0-9]{6,16}$")) {
                            ToolToast.showShort("正在加载");
                            login();
                        } else {
                            ToolToast.showShort("密码含有非法字符或格式不对");
                        }
                    } else {
                        ToolToast.showShort("请输入正确的手机号码");
                    }
                }
                break;
            case R.id.ll_login_fragment:
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 0 requests no special hide behaviour; the layout's window token identifies
                // the window whose keyboard is closed.
                imm.hideSoftInputFromWindow(ll_login_fragment.getWindowToken(), 0);
                break;
        }
    }

    /**
     * Sends the phone number and password both in the URL query and as the POST params map, and
     * the callback receives the reply as a LoginInfo.
     */
    private void login() {
        Map<String, String> map = new HashMap<>();
        map.put("strUserLogId", userName);
        map.put("strUserPwd", pwd);
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Lg_UserLoginInfo?strUserLogId=" + userName + "&strUserPwd=" + pwd)
                .params(map).post(new ResultCallback<LoginInfo>() {

            @Override
            public void onError(Request request, Exception e) {
                // On a network failure only a toast is shown; userName and pwd stay set, so the
                // user can simply press login again.
                ToolToast.showShort("网络错误");
            }

            @Override
            public void onResponse(LoginInfo response) {
                // The reply can arrive after the fragment has left its activity; returning early
                // avoids using a null activity or context below.
                if (getActivity() == null) {
                    return;
                }
                // ICode 0 is success; -1, -2, -5 and -7 have their own messages, and -3 and every
                // other code, such as -4, show the server-error text with the code appended.
                if (response.getICode() == 0) {//登录成功
                    MobclickAgent.onProfileSignIn(response.getStrLoginIdJson());
                    ToolToast.showShort("登陆成功");
                    // NICK and username both receive the nickname, TOKEN and RYTOKEN both receive
                    // the strUserRongToken value, and PHONE and PW store the entered input rather
                    // than server data.
                    SPrefUtils.put(getContext(), "NICK", response.getStrCtUserNick());
                    SPrefUtils.put(getContext(), "PHOTO", response.getStrUserPhoto());
                    SPrefUtils.put(getContext(), "SIGN", response.getStrPersonsignue());
                    SPrefUtils.put(getContext(), "ISVIP", response.get_IsUserValidate());
                    SPrefUtils.put(getContext(), "username", response.getStrCtUserNick());
                    SPrefUtils.put(getContext(), "UID", response.getStrLoginIdJson());
                    SPrefUtils.put(getContext(), "TOKEN", response.getStrUserRongToken());
                    SPrefUtils.put(getContext(), "PHONE", userName);
                    SPrefUtils.put(getContext(), "PW", pwd);
                    SPrefUtils.put(MApplication.gainContext(),"RYTOKEN",response.getStrUserRongToken());
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so
                    // any registration or password-recovery pages are cleared too.
                    LoginFragment.this.getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // MainActivity is opened with the extra openPage set to 2.
                    intent.putExtra("openPage", 2);
                    getActivity().startActivity(intent);
                    // The hosting activity is finished only after MainActivity has been started.
                    getActivity().finish();
                } else if (response.getICode() == -1) {
                    ToolToast.showShort("登陆失败");
                } else if (response.getICode() == -3) {
                    ToolToast.showShort("服务器异常,code=" + response.getICode());
                } else if (response.getICode() == -2) {
                    ToolToast.showShort("用户名或密码无效");
                } else if (response.getICode() == -5) {
                    ToolToast.showShort("用户名不存在");
                } else if (response.getICode() == -7) {
                    ToolToast.showShort("用户参数无效");
                } else {
                    ToolToast.showShort("服务器异常,code=" + response.getICode());
                }
            }
        });

    }

    /**
     * Shared across every getuiInfo call on this instance and used only to label log lines; it
     * starts at 1 and rises only on a successful reply.
     */
    int i = 1;

    /**
     * Builds the query from the UID saved by login() (empty if none), the IMEI, getuiSn, the
     * location as "lng,lat" (e.g. "116.4,39.9") and the local IP address.
     */
    public void getuiInfo(String getuiSn, String lng, String lat) {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Lg_UserSubAuxInfoV1?strCtUserId="
                        + SPrefUtils.get(MApplication.gainContext(), "UID", "")
                        + "&strMobType=" + "Android" + "&strMobSn=" + ToolSysEnv.IMEI
                        + "&strGtSn=" + getuiSn + "&strUserLoginloc=" + lng + "," + lat + "&strUserLoginIp="
                        + (ToolNetwork.isWIFIConnected(getContext()) ? ToolNetwork.getLocalWifiIpAddress(getContext()) :
                        ToolNetwork.getLocalGprsIpAddress()) + "&strUserAppVer=" + ToolSysEnv.getVersionName())
                .params(map).post(new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                ToolLog.d("个推---Login--返回值error---" + i + "--", e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                ToolLog.d("个推---Login--返回值---" + i + "--", response);
                // Not incremented in onError, so after a failure the next log line reuses the same
                // number.
                i++;
            }
        });
        // Rebuilds the query string separately for the log, so the UID, Wi-Fi state and IP are
        // read a second time.
        ToolLog.d("个推---Login>", "?strCtUserId=" + SPrefUtils.get(MApplication.gainContext(), "UID", "")
                + "&strMobType=" + "Android" + "&strMobSn=" + ToolSysEnv.IMEI
                + "&strGtSn=" + getuiSn + "&strUserLoginloc=" + lng + "," + lat + "&strUserLoginIp="
                + (ToolNetwork.isWIFIConnected(getContext()) ? ToolNetwork.getLocalWifiIpAddress(getContext()) :
                ToolNetwork.getLocalGprsIpAddress()) + "&strUserAppVer=" + ToolSysEnv.getVersionName());
    }
}
