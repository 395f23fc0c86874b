/*
 * Lets a logged-in user change the password: on submit, three text fields are read and checked
 * locally, then sent with the stored user id to a remote service. bindLayout supplies the layout,
 * initView wires the back arrow, the submit button and a container, and onClick routes taps by
 * view id. A success response clears the stored login keys, disconnects the Rong IM client and
 * opens the login screen, so the user must sign in again. A failure leaves stored data as it was
 * and shows a message.
 */
package com.quarevio.lbjhinvestment.investment.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.bean.NormalModel;
import com.quarevio.lbjhinvestment.investment.LoginOnActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改用户密码
 * strCtUserId 用户ID
 * strCtUserOldPwd 旧密码
 * strCtUserNewPwd 新密码
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_reusable_left;
    private EditText et_old_pwd;
    private EditText et_new_pwd;
    private EditText et_new_pwd_too;
    private String oldPwd;

    @Override
    public int bindLayout() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void initView(View view) {
        oldPwd = "" + SPrefUtils.get(getContext(), "PW", "");
        setTitle("修改密码");
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        iv_reusable_left = (ImageView) view.findViewById(R.id.iv_reusable_left);
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_left.setOnClickListener(this);
        et_old_pwd = (EditText) view.findViewById(R.id.et_old_pwd);
        et_new_pwd = (EditText) view.findViewById(R.id.et_new_pwd);
        et_new_pwd_too = (EditText) view.findViewById(R.id.et_new_pwd_too);
        view.findViewById(R.id.bt_commit).setOnClickListener(this);
        // Tapping this container only hides the soft keyboard, as handled in the ll_change case.
        view.findViewById(R.id.ll_change).setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reusable_left:
                finish();
                break;
            case R.id.bt_commit:
                //隐藏软键盘
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                // Inputs are trimmed, so a field holding only spaces counts as empty and leading
                // or trailing spaces are never sent.
                String mPwd = et_new_pwd.getText().toString().trim();
                String mPwd1 = et_new_pwd_too.getText().toString().trim();
                String oldPwd = et_old_pwd.getText().toString().trim();
                // Checks run in order: all three fields present, then both new passwords match the
                // pattern, then they are equal. The first failing check shows its message and
                // returns; e.g. new entries "abc12" and "abc12" pass the first check but fail the
                // pattern.
                if (!mPwd1.isEmpty() && !mPwd.isEmpty() && !oldPwd.isEmpty()) {
                    // The pattern allows 6 to 16 ASCII letters or digits only: "abc123" passes,
                    // "abc12" is too short and "abc_123" fails on the underscore. The old password
                    // is not pattern-checked.
                    if (mPwd1.matches("^[A-Za-z0-9]{6,16}$") && mPwd.matches("^[A-Za-z0-9]{6,16}$")) {
                        // Equality is tested only after both new entries are valid, so two valid
                        // but different entries reach the mismatch message.
                        if (mPwd1.equals(mPwd)) {
                            // The HUD shown here is dismissed in both onError and onResponse, so
                            // every outcome of the request clears it.
                            SVProgressHUD.showWithStatus(getContext(), "提交中...");
                            Map<String, String> map = new HashMap<String, String>();
                            // The stored user id is cast to String, so it must have been saved as
                            // one.
                            map.put("strCtUserId", (String) SPrefUtils.get(getContext(), "UID", ""));
                            map.put("strCtUserOldPwd", oldPwd);
                            map.put("strCtUserNewPwd", mPwd);
                            // The user id and both passwords go into the query string here and are
                            // also added as request params below, so the request carries each
                            // value twice.
                            OkHttpRequest.Builder url = new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_My_UserChangePassword" +
                                    "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") +
                                    "&strCtUserOldPwd=" + oldPwd +
                                    "&strCtUserNewPwd=" + mPwd);
                            url
                                    .params(map).
                                            post(new ResultCallback<NormalModel<String>>() {

                                                @Override
                                                public void onError(Request request, Exception e) {
                                                    SVProgressHUD.dismiss(getContext());
                                                    // Any transport failure ends here with a generic
                                                    // network error, and the stored data and the screen
                                                    // stay unchanged.
                                                    SVProgressHUD.showErrorWithStatus(getContext(), "网络错误");
                                                }

                                                @Override
                                                public void onResponse(NormalModel<String> changePwdInfo) {
                                                    // Only a code of 0 counts as success; any other
                                                    // value takes the failure branch.
                                                    if (changePwdInfo.getICode() == 0) {
                                                        SVProgressHUD.dismiss(getContext());
                                                        //修改成功
                                                        //清除保存的数据
                                                        SPrefUtils.remove(MApplication.gainContext(), "PHOTO");
                                                        // These ten keys, from PHOTO through RYTOKEN, are
                                                        // removed together, so none of these session values,
                                                        // the stored password included, remains in
                                                        // preferences after a successful change.
                                                        SPrefUtils.remove(MApplication.gainContext(), "username");
                                                        SPrefUtils.remove(MApplication.gainContext(), "UID");
                                                        SPrefUtils.remove(MApplication.gainContext(), "POST");
                                                        SPrefUtils.remove(MApplication.gainContext(), "PHONE");
                                                        SPrefUtils.remove(MApplication.gainContext(), "PW");
                                                        SPrefUtils.remove(MApplication.gainContext(), "SIGN");
                                                        SPrefUtils.remove(MApplication.gainContext(), "ISVIP");
                                                        SPrefUtils.remove(MApplication.gainContext(), "NICK");
                                                        SPrefUtils.remove(MApplication.gainContext(), "RYTOKEN");
                                                        //融云断开连接
                                                        RongIMClient.getInstance().disconnect();
                                                        // The login screen is started and this activity
                                                        // finished, so Back from login does not return here.
                                                        Intent intent2 = new Intent(ChangePasswordActivity.this, LoginOnActivity.class);
                                                        startActivity(intent2);
                                                        finish();
                                                    } else {
                                                        //修改密码失败
                                                        SVProgressHUD.dismiss(getContext());
                                                        // A nonzero code leaves the saved login data
                                                        // untouched; the user stays on this screen and may
                                                        // retry.
                                                        Toast.makeText(getContext(), "修改密码失败", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                        } else {
                            // Reached when both new entries are valid but differ; return skips the
                            // break and leaves the form as typed.
                            SVProgressHUD.dismiss(getContext());
                            SVProgressHUD.showInfoWithStatus(getContext(), "两次密码输入不一致");
                            return;
                        }

                    } else {
                        SVProgressHUD.dismiss(getContext());
                        SVProgressHUD.showInfoWithStatus(getContext(), "密码格式不正确");
                        return;
                    }
                } else {
                    SVProgressHUD.dismiss(getContext());
                    // Reached when any of the three trimmed fields is empty, and no request is
                    // made.
                    SVProgressHUD.showInfoWithStatus(getContext(), "输入不能为空");
                    return;
                }
                break;
            case R.id.ll_change:
                //隐藏软键盘
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                break;
        }
    }
}
