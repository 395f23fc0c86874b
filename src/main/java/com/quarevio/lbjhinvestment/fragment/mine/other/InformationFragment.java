/*
 * Shows the signed-in user's account details and lets the user move on to changing the password.
 * doBusiness posts the stored user id to the account-information endpoint. A reply with iCode 0 is
 * sent as a Message to mHandler, which calls initData to fill the text views. initData also keeps
 * the current password in oldPwd, and onClick needs that value before it will open ChangePassword,
 * so tapping the password row does nothing until a reply with account data has arrived.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.mine.other.bean.AccountInfo;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 描    述：账号信息
 */
public class InformationFragment extends BaseFragment implements View.OnClickListener {

    private TextView tv_phone_num;
    /**
     * Stays null until initData sees a non-null account item. onClick checks it for null or empty
     * and passes it on through ChangePassword.newInstance.
     */
    private String oldPwd;//原密码修改密码时候需要使用
    private TextView tv_email, tv_user, tv_grade, tv_trust, tv_business;
    private ImageView iv_reusable_left;
    private ChangePassword changePassword;

    @Override
    public int bindLayout() {
        return R.layout.fragment_person_information;
    }

    @Override
    public void initView(View view) {
        setTitle("账号信息");
        // The back arrow is made visible and routed to this fragment's onClick, which pops the
        // fragment back stack.
        iv_reusable_left = (ImageView) view.findViewById(R.id.iv_reusable_left);
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_left.setOnClickListener(this);
        view.findViewById(R.id.rl_change_password).setOnClickListener(this);
        tv_phone_num = (TextView) view.findViewById(R.id.tv_phone_num);
        tv_email = (TextView) view.findViewById(R.id.tv_email);
        tv_user = (TextView) view.findViewById(R.id.tv_user);
        tv_grade = (TextView) view.findViewById(R.id.tv_grade);
        tv_trust = (TextView) view.findViewById(R.id.tv_trust);
        tv_business = (TextView) view.findViewById(R.id.tv_business);
    }

    @Override
    public void doBusiness(final Context mContext) {
        // The indicator is dismissed in onError, or in initData when the reply carries an account
        // item.
        SVProgressHUD.showWithStatus(getContext(), "加载中...");
        Map<String, String> map = new HashMap<>();
        // The user id is read from shared preferences under "UID" with an empty default, and is
        // sent both as a form parameter and in the URL query.
        map.put("strCtUserId", (String) SPrefUtils.get(getContext(), "UID", ""));
        new OkHttpRequest.Builder().url(HttpConstant.getAccountInformation() + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")).params(map).post(new ResultCallback<AccountInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.dismiss(getContext());
                SVProgressHUD.showErrorWithStatus(getContext(), "网络错误");
            }

            @Override
            public void onResponse(AccountInfo accountInfo) {
                // iCode 0 marks success. The reply is not applied here but forwarded through
                // mHandler, so initData runs on the handler's thread.
                if (accountInfo.getCtGetUserAccountInfoResult().getiCode() == 0) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = accountInfo;
                    mHandler.sendMessage(msg);
                } else {
                    SVProgressHUD.showInfoWithStatus(getContext(), "请求失败");
                }

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData(AccountInfo accountInfo) {
        // When the reply has no account item, no view is changed.
        if (accountInfo.getCtGetUserAccountInfoResult().get_ctcommaccountitem() != null) {
            SVProgressHUD.dismiss(getContext());
            tv_phone_num.setText(accountInfo.getCtGetUserAccountInfoResult().get_ctcommaccountitem().getStrCtUserPhone());
            tv_email.setText(accountInfo.getCtGetUserAccountInfoResult().get_ctcommaccountitem().getStrCtUserMail());
            oldPwd = accountInfo.getCtGetUserAccountInfoResult().get_ctcommaccountitem().getStrCtUserBasePwd();
            // Approval state maps "2" to verified, "1" to under review, "0" to not verified and
            // "-1" to not passed. Any other value leaves tv_user as it was.
            if ("2".equals(accountInfo.getCtGetUserAccountInfoResult().get_ctcommaccountitem().getbIsApprove())) {
                tv_user.setText("已认证");
            } else if ("1".equals(accountInfo.getCtGetUserAccountInfoResult().get_ctcommaccountitem().getbIsApprove())) {
                tv_user.setText("审核中");
            } else if ("0".equals(accountInfo.getCtGetUserAccountInfoResult().get_ctcommaccountitem().getbIsApprove())) {
                tv_user.setText("未认证");
            } else if ("-1".equals(accountInfo.getCtGetUserAccountInfoResult().get_ctcommaccountitem().getbIsApprove())) {
                tv_user.setText("未通过");
            }
            tv_grade.setText(accountInfo.getCtGetUserAccountInfoResult().get_ctcommaccountitem().getStrCtVirtualCurrency());
            tv_trust.setText(accountInfo.getCtGetUserAccountInfoResult().get_ctcommaccountitem().getStrCtUserCreditValue());
            tv_business.setText(accountInfo.getCtGetUserAccountInfoResult().get_ctcommaccountitem().getStrCtUseBusVouchr());
        }
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that creates the
     * fragment. Only what == 1 is acted on, by passing msg.obj to initData.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    initData((AccountInfo) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reusable_left: //关闭当前页面显示上一个
                getFragmentManager().popBackStack();
                break;
            case R.id.rl_change_password:  //修改密码
                // Keeps the password screen closed before account data has loaded, or when the
                // reply gave no password.
                if (oldPwd != null && !oldPwd.isEmpty()) {
                    // ChangePassword replaces the content_parent container under the tag
                    // "ChangePassword" and goes on the back stack, so popping it returns to this
                    // screen.
                    getFragmentManager().beginTransaction().replace(R.id.content_parent, ChangePassword.newInstance(oldPwd), "ChangePassword").addToBackStack(null).commit();
                }
                break;
        }
    }

}
