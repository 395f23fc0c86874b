/*
 * A dialog with the title turned off that offers three invitation channels: QQ, WeChat and SMS.
 * Each button calls UMShareUtil.checkAction with the same invitation text, link and title, and
 * only the target platform differs; the dialog then dismisses itself. doBusiness is empty, so all
 * the work happens in onClick.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other;

import android.content.Context;
import android.view.View;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.utils.UMShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 描    述：邀请好友
 */
public class InvitationDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View view) {
        setIsTitle(false);
        view.findViewById(R.id.tv_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_wx).setOnClickListener(this);
        view.findViewById(R.id.tv_sms).setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_invitation_fragment;
    }

    @Override
    public void onClick(View v) {

        // The text and title are built on every click and shared by all three cases. The link
        // passed as a separate argument repeats the one at the end of the text.
        String info="跟我一起玩「拉帮结伙」吧，认识好项目、合伙人、好搭档、职场导师、创业资源、创业活动、投资人……拉帮结伙,让创业更简单，让链接更高效   http://www.share-site.example/index.php?s=/Home/Ap";
        String title="拉帮结伙";
        switch (v.getId()) {
            // In every case the fourth argument is null, and the platform comes from
            // SHARE_MEDIA.toSnsPlatform().
            case R.id.tv_qq:
                //分享到QQ
                UMShareUtil.checkAction(getActivity(),getContext(),info,null,SHARE_MEDIA.QQ.toSnsPlatform(),"http://www.share-site.example/index.php?s=/Home/Ap",title);
                // The dialog closes right after the share call returns, whichever channel was
                // chosen.
                dismiss();
                break;
            case R.id.tv_wx:
                //分享到微信
                UMShareUtil.checkAction(getActivity(),getContext(),info,null,SHARE_MEDIA.WEIXIN.toSnsPlatform(),"http://www.share-site.example/index.php?s=/Home/Ap",title);
                dismiss();
                break;
            case R.id.tv_sms:
                //短信邀请
                UMShareUtil.checkAction(getActivity(),getContext(),info,null,SHARE_MEDIA.SMS.toSnsPlatform(),"http://www.share-site.example/index.php?s=/Home/Ap",title);
                dismiss();
                break;
        }
    }
}
