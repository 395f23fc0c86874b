/*
 * Dialog fragment with a cancel button and a confirm button. initView wires both buttons to
 * onClick, which reports only the confirm button to the listener and closes the dialog for either
 * one.
 */
package com.quarevio.lbjhinvestment.fragment.project;

import android.content.Context;
import android.view.View;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;

/**
 * Tells an unverified user that verification is needed. "去认证" hands Integer 1 to the listener.
 */
public class AuthenticationDialog extends BaseDialogFragment implements View.OnClickListener {

    public static AuthenticationDialog newInstance(DialogFragmentListener dialogFragmentListener) {
        AuthenticationDialog fragment = new AuthenticationDialog();
        // The listener is set directly on the instance, so onClick relies on the dialog having
        // been made through newInstance.
        fragment.mDialogFragmentListener = dialogFragmentListener;
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_authentication;
    }

    @Override
    public void initView(View view) {
        setIsTitle(false);
        view.findViewById(R.id.tv_auth_cancle).setOnClickListener(this);
        view.findViewById(R.id.tv_auth_sure).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onClick(View v) {
        // Cancel calls nothing on the listener and only dismisses.
        if (v.getId() == R.id.tv_auth_sure) {
            mDialogFragmentListener.doSomething(1);
        }
        dismiss();
    }
}
