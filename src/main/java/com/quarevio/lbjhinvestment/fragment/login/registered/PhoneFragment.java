/*
 * Password step of registration: the user types a password twice, and once both entries pass the
 * checks, the password and the incoming "phone" argument are handed to MsgFragment.newInstance.
 */
package com.quarevio.lbjhinvestment.fragment.login.registered;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;

public class PhoneFragment extends BaseFragment implements View.OnClickListener {

    private EditText mEditTextCode;
    private EditText mEditTextPwd;
    /**
     * Holds the text of et_phone_pwd, the second entry.
     */
    private String mPwd;
    /**
     * Holds the text of et_phone_code, the first entry.
     */
    private String mPwd1;
    private LinearLayout ll_phone_fragment;
    private ImageView iv_reusable_left;

    @Override
    public int bindLayout() {
        return R.layout.fragment_phone;
    }

    @Override
    public void initView(View v) {
        setTitle("注册");
        v.findViewById(R.id.bt_phone_next).setOnClickListener(this);
        ll_phone_fragment = (LinearLayout) v.findViewById(R.id.ll_phone_fragment);
        ll_phone_fragment.setOnClickListener(this);
        iv_reusable_left = (ImageView) v.findViewById(R.id.iv_reusable_left);
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_left.setOnClickListener(this);
        mEditTextCode = (EditText) v.findViewById(R.id.et_phone_code);
        mEditTextPwd = (EditText) v.findViewById(R.id.et_phone_pwd);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reusable_left:
                // Goes back to the previous fragment in the back stack.
                getFragmentManager().popBackStack();
                break;
            case R.id.ll_phone_fragment:
                // Tapping the background hides the soft keyboard.
                KeyBoardUtils.dismissSoftKeyboard(getContext());
                break;
            case R.id.bt_phone_next:
                mPwd1 = mEditTextCode.getText().toString().trim();
                mPwd = mEditTextPwd.getText().toString().trim();
                // The checks run in order: both entries non-empty, then both in format, then equal
                // to each other.
                if (!mPwd1.isEmpty() && !mPwd.isEmpty()) {
                    // Allows 6 to 16 ASCII letters or digits. "abc123" passes, while "abc12" (too
                    // short) and "abc_123" (underscore) fail.
                    if (mPwd1.matches("^[A-Za-z0-9]{6,16}$") && mPwd.matches("^[A-Za-z0-9]{6,16}$")) {
                        if (mPwd1.equals(mPwd)) {
                            // Needs a "phone" argument on this fragment; null arguments would
                            // throw here. The back stack entry lets MsgFragment return to this
                            // step.
                            this.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ll_splash_guide,
                                    MsgFragment.newInstance(mPwd,getArguments().getString("phone")), "MsgFragment").addToBackStack(null).commit();
                        } else {
                            // Dismisses any HUD that is showing before the mismatch error is
                            // shown.
                            SVProgressHUD.dismiss(getContext());
                            SVProgressHUD.showErrorWithStatus(getContext(), "两次密码输入不一致");
                        }
                    }else {
                        SVProgressHUD.showErrorWithStatus(getContext(), "密码格式不正确");
                    }
                } else {
                    SVProgressHUD.showErrorWithStatus(getContext(), "密码输入不能为空");
                }
                break;

        }
    }
}
