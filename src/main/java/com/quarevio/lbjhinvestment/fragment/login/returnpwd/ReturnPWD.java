/*
 * Lets a user set a new password for the phone number passed in the fragment arguments.
 * bindLayout, initView and doBusiness are BaseFragment overrides: the layout, the click wiring,
 * then the phone lookup. A submit click validates both entries and stores them in fields, then
 * returnPwd posts the phone and new password. On a zero result code it swaps LoginFragment into
 * ll_splash_guide.
 */
package com.quarevio.lbjhinvestment.fragment.login.returnpwd;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.login.LoginFragment;
import com.quarevio.lbjhinvestment.fragment.login.registered.model.ForgotInfo;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class ReturnPWD extends BaseFragment implements View.OnClickListener {
    private EditText mPwd;
    private LinearLayout ll_return_fragment;
    private EditText mPwds;
    private ImageView iv_reusable_left;
    /**
     * phone is set in doBusiness, and pwd and pwd1 are refreshed on each submit click. returnPwd
     * reads these fields, so it only works after onClick has stored them.
     */
    private String phone;
    private String pwd;
    private String pwd1;

    @Override
    public int bindLayout() {
        return R.layout.fragment_returnpwd_return;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.bt_return_pwd).setOnClickListener(this);
        mPwd = (EditText) view.findViewById(R.id.et_forgot_pwd);
        ll_return_fragment = (LinearLayout) view.findViewById(R.id.ll_return_fragment);
        // Tapping the background container routes to onClick, which hides the soft keyboard.
        ll_return_fragment.setOnClickListener(this);
        mPwds = (EditText) view.findViewById(R.id.et_forgot_pwd1);
        iv_reusable_left = (ImageView) view.findViewById(R.id.iv_reusable_left);
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow pops the fragment back stack instead of going through
                // onBackPressed.
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Requires arguments holding a "phone" String, set by whoever creates this fragment.
        phone = getArguments().getString("phone");
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return_fragment:
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                break;
            case R.id.bt_return_pwd:
                pwd = mPwd.getText().toString().trim();
                pwd1 = mPwds.getText().toString().trim();
                // Both entries are trimmed first, so whitespace-only input counts as empty.
                if (pwd.isEmpty() || pwd1.isEmpty()) {
                    SVProgressHUD.showErrorWithStatus(getContext(), "密码不能为空");
                } else {
                    // Only the first entry is checked against the pattern of 6 to 16 ASCII letters
                    // or digits. For example, "abc123" passes, while "abc12" (5 chars) and
                    // "abc_123" fail. The second entry must only equal it.
                    if (!pwd.matches("^[A-Za-z0-9]{6,16}$")) {
                        SVProgressHUD.showErrorWithStatus(getContext(), "密码格式不正确");
                        return;
                    }
                    if (!pwd.equals(pwd1)) {
                        SVProgressHUD.showErrorWithStatus(getContext(), "两次输入不一致");
                    } else {
                        // The progress HUD stays up until a callback replaces or dismisses it.
                        SVProgressHUD.showWithStatus(getContext(), "正在提交...");
                        returnPwd();
                    }
                }
                break;
        }
    }

    private void returnPwd() {
        //缓存键值对用来存储服务器请求参数
        Map<String, String> map = new HashMap<>();
        // The map carries the same two values that are also appended to the URL query.
        map.put("strCtUserLogid", phone);
        map.put("strCtUserNewPwd", pwd);
        // The log line keeps the phone but masks the new password with asterisks.
        ToolLog.d("returnPwd", "http://203.0.113.10:9019/LbjhService.svc/Cttx_Lg_UserForgotPassword?strCtUserLogid=" + phone +
                "&strCtUserNewPwd=***");
        new OkHttpRequest
                .Builder()
                .url(HttpConstant.getPwd() + "?strCtUserLogid=" + phone +
                        "&strCtUserNewPwd=" + pwd)
                .params(map)
                .post(new ResultCallback<ForgotInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The reply can arrive after the fragment is detached. With no activity
                        // there is no context for the HUD, so the result is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        SVProgressHUD.showErrorWithStatus(getContext(), "网络错误");
                    }
                    @Override
                    public void onResponse(ForgotInfo response) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Only a code of 0 counts as success. Any other value shows the generic
                        // failure message and leaves the user on this screen to retry.
                        if (response.getCtUserForgotPasswordResult().getiCode()
                                == 0)
                        {
                            SVProgressHUD.dismiss(getContext());
                            // A fresh LoginFragment tagged "LoginFragment" then replaces the
                            // content of ll_splash_guide. commitAllowingStateLoss lets this commit
                            // from the async callback go through even after the activity's state
                            // has been saved.
                            SVProgressHUD.showSuccessWithStatus(getContext(), "密码修改成功");
                            //跳转登陆fragment
                            getFragmentManager().beginTransaction().replace(R.id.ll_splash_guide,
                                    new LoginFragment(), "LoginFragment")
                                    .commitAllowingStateLoss();
                        } else {
                            SVProgressHUD.showErrorWithStatus(getContext(), "提交失败(s)");
                        }
                    }
                });
    }
}
