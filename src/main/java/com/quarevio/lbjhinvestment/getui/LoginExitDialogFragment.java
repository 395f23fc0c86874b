/*
 * Shows a dialog that cannot be cancelled, listing the login IP and address passed to newInstance,
 * and performs a local logout when its single button is pressed. newInstance stores both strings
 * in the fragment arguments. initView binds the three text views, and doBusiness then reads the
 * arguments, fills the labels and wires the button. Pressing the button dismisses the dialog,
 * deletes six stored preference keys (login info, VoIP credentials, avatar, username and UID) and
 * pops the whole back stack of the fragment manager.
 */
package com.quarevio.lbjhinvestment.getui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;

public class LoginExitDialogFragment extends BaseDialogFragment {


    private TextView tv_ip;
    private TextView tv_addr;
    private TextView tv_click_sure;

    private String ip;
    private String addr;

    public static LoginExitDialogFragment newInstance(String ip,
                                                      String addr) {
        Bundle args = new Bundle();
        args.putString("ip", ip);
        args.putString("addr", addr);
        // Each call returns a new instance, and the click handler dismisses the instance it
        // belongs to.
        LoginExitDialogFragment fragment = new LoginExitDialogFragment();
        // With cancelling turned off, back presses and outside taps do not close the dialog, so
        // the confirm button is the only way out.
        fragment.setCancelable(false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The arguments are read here rather than in initView, and the labels set below rely on
        // initView having already bound tv_ip and tv_addr.
        ip = getArguments().getString("ip");
        addr = getArguments().getString("addr");
        tv_ip.setText("登陆IP为:" + ip);
        tv_addr.setText("登陆地址为:" + addr);

        tv_click_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginExitDialogFragment.this.dismiss();
                SPrefUtils.remove(MApplication.gainContext(), "loginInfo");
                SPrefUtils.remove(MApplication.gainContext(), "voip");
                SPrefUtils.remove(MApplication.gainContext(), "voippwd");
                SPrefUtils.remove(MApplication.gainContext(), "avatar");
                SPrefUtils.remove(MApplication.gainContext(), "username");
                SPrefUtils.remove(MApplication.gainContext(), "UID");
                // A null name combined with POP_BACK_STACK_INCLUSIVE pops every entry, so no
                // earlier fragment transaction stays on this manager's back stack.
                getFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
    }

    @Override
    public void initView(View view) {
        setIsTitle(false);
        tv_ip = (TextView) view
                .findViewById(R.id.tv_ip);
        tv_addr = (TextView) view
                .findViewById(R.id.tv_addr);
        tv_click_sure = (TextView) view
                .findViewById(R.id.tv_click_sure);
    }

    @Override
    public int bindLayout() {
        return R.layout.pop_only_login;
    }
}
