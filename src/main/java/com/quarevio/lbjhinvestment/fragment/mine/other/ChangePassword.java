/*
 * Lets the signed-in user change a password and then forces a fresh login. onClick checks the
 * three trimmed inputs in a fixed order (none empty, both new entries matching the format, both
 * new entries equal) and stops at the first failure with a HUD message. Once all checks pass, it
 * posts the UID and the old and new passwords to the change-password address. An iCode of 0 clears
 * the stored login keys, empties the back stack and replaces the content area with LoginFragment.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.fragment.login.LoginFragment;
import com.quarevio.lbjhinvestment.fragment.mine.other.bean.ChangePwdInfo;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */

public class ChangePassword extends BaseFragment implements View.OnClickListener {
    private ImageView iv_reusable_left;
    private EditText et_new_pwd, et_new_pwd_too, et_old_pwd;
    private String oldPwd;

    /**
     * Passes the value through the arguments Bundle, which the framework keeps across fragment
     * recreation; initView reads it back under the same "oldpwd" key.
     */
    public static ChangePassword newInstance(String pwd) {
        Bundle args = new Bundle();
        args.putString("oldpwd", pwd);
        ChangePassword fragment = new ChangePassword();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void initView(View view) {
        // getArguments() is null when the fragment was built with the plain constructor, so
        // instances must come from newInstance.
        oldPwd = getArguments().getString("oldpwd");
        setTitle("修改密码");
        iv_reusable_left = (ImageView) view.findViewById(R.id.iv_reusable_left);
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_left.setOnClickListener(this);
        et_old_pwd = (EditText) view.findViewById(R.id.et_old_pwd);
        et_new_pwd = (EditText) view.findViewById(R.id.et_new_pwd);
        et_new_pwd_too = (EditText) view.findViewById(R.id.et_new_pwd_too);
        view.findViewById(R.id.bt_commit).setOnClickListener(this);
        view.findViewById(R.id.ll_change).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reusable_left:
                getFragmentManager().popBackStack();
                break;
            case R.id.bt_commit:
                // Inputs are trimmed first, so surrounding spaces are dropped and an entry of only
                // spaces counts as empty.
                final String mPwd = et_new_pwd.getText().toString().trim();
                String mPwd1 = et_new_pwd_too.getText().toString().trim();
                final String oldPwd = et_old_pwd.getText().toString().trim();
                if (mPwd1.isEmpty() || mPwd.isEmpty() || oldPwd.isEmpty()) {
                    SVProgressHUD.dismiss(getActivity());
                    SVProgressHUD.showInfoWithStatus(getContext(), "输入不能为空");
                    return;
                }
                // 6-16 letters or digits
                if (!mPwd1.matches("^[A-Za-z0-9]{6,16}$") || !mPwd.matches("^[A-Za-z0-9]{6,16}$")) {
                    // Only the two new entries are format-checked, not the old password. For
                    // example, "abc12" fails at five characters, "abc123" passes, and "abc12!"
                    // fails because of the symbol.
                    SVProgressHUD.dismiss(getActivity());
                    SVProgressHUD.showInfoWithStatus(getContext(), "密码格式不正确");
                    return;
                }
                // Equality is checked last, so two badly formatted entries get the format message
                // rather than the mismatch one.
                if (!mPwd1.equals(mPwd)) {
                    SVProgressHUD.dismiss(getActivity());
                    SVProgressHUD.showInfoWithStatus(getContext(), "两次密码输入不一致");
                    return;
                }
                SVProgressHUD.showWithStatus(getContext(), "提交中...");
                Map<String, String> map = new HashMap<>();
                // The UID comes from preferences with an empty-string default; the same three
                // values are sent both as form fields and in the query string.
                map.put("strCtUserId", (String) SPrefUtils.get(getContext(), "UID", ""));
                map.put("strCtUserOldPwd", oldPwd);
                map.put("strCtUserNewPwd", mPwd);
                new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_My_UserChangePassword?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strCtUserOldPwd=" + oldPwd + "&strCtUserNewPwd=" + mPwd).params(map).post(new com.zhy.http.okhttp.callback.ResultCallback<ChangePwdInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.dismiss(getActivity());
                        SVProgressHUD.showErrorWithStatus(getContext(), "网络错误");
                    }

                    @Override
                    public void onResponse(ChangePwdInfo changePwdInfo) {
                        // Preference keys are removed before LoginFragment is shown, so no stored
                        // UID is left for later requests such as the follow list, which reads the
                        // same "UID" key.
                        if (changePwdInfo.getCt_UserChangePasswordResult().getiCode() == 0) {
                            SVProgressHUD.dismiss(getActivity());
                            getFragmentManager().popBackStack();
                            SPrefUtils.remove(getContext(), "loginInfo");
                            SPrefUtils.remove(getContext(), "PHOTO");
                            SPrefUtils.remove(getContext(), "username");
                            SPrefUtils.remove(getContext(), "UID");
                            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack
                            // entry, so pressing back on the login screen cannot return to the
                            // signed-in screens.
                            getFragmentManager().popBackStack(null, getFragmentManager().POP_BACK_STACK_INCLUSIVE);
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_parent, new LoginFragment(), "LoginFragment").commit();
                        } else {
                            // Any non-zero iCode only hides the progress HUD; the fields keep
                            // their text and no reason is shown.
                            SVProgressHUD.dismiss(getActivity());
                        }


                    }
                });

                break;

            case R.id.ll_change:
                // Tapping the ll_change area hides the soft keyboard.
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                break;
        }
    }


}
