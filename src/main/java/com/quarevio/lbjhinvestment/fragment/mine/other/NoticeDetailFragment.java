/*
 * Shows one notification in full. newInstance stores the entity as a Parcelable in the arguments
 * bundle. initView reads it back and looks up the views, and doBusiness then writes the title, the
 * sender with the time, and the body. doBusiness uses both the entity and the views, so it depends
 * on initView having run first, and on the fragment having been built through newInstance or given
 * arguments under the same key.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.fragment.mine.other.bean.Notices;

/**
 * 描  述：通知详情
 */
public class NoticeDetailFragment extends BaseFragment {

    private TextView tv_notice_detail_title, tv_notice_detail_pandtime, tv_notice_detail_info;
    private Notices.CtGetUserNotificationInfoListResultEntity.CtUserNotificationInfoItemEntity mCtUserNotificationInfoItemEntity;

    public static NoticeDetailFragment newInstance(Notices.CtGetUserNotificationInfoListResultEntity.CtUserNotificationInfoItemEntity mCtUserNotificationInfoItemEntity) {
        Bundle args = new Bundle();
        // This key must match the one read back in initView.
        args.putParcelable("mCtUserNotificationInfoItemEntity", mCtUserNotificationInfoItemEntity);
        NoticeDetailFragment fragment = new NoticeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_notice_detail;
    }

    @Override
    public void initView(View view) {
        // getArguments() returns null when no arguments were set, so creating the fragment without
        // newInstance fails here.
        mCtUserNotificationInfoItemEntity = getArguments().getParcelable("mCtUserNotificationInfoItemEntity");
        tv_notice_detail_title = (TextView) view.findViewById(R.id.tv_notice_detail_title);
        tv_notice_detail_pandtime = (TextView) view.findViewById(R.id.tv_notice_detail_pandtime);
        tv_notice_detail_info = (TextView) view.findViewById(R.id.tv_notice_detail_info);

    }

    @Override
    public void doBusiness(Context mContext) {
        setTitle("通知详情");
        setIsshowLeftImgBtn(true);
        tv_notice_detail_title.setText(mCtUserNotificationInfoItemEntity.getStrNotifiTitle());
        // Sender and time share one view, each with its own label, split by a newline, for example
        // "发件人:Li\n时间:2 hours ago".
        tv_notice_detail_pandtime.setText("发件人:" + mCtUserNotificationInfoItemEntity.getStrSendUserName() + "\n" + "时间:" + mCtUserNotificationInfoItemEntity.getStrNotifiTitleTime());
        tv_notice_detail_info.setText(mCtUserNotificationInfoItemEntity.getStrNotifiTitleCmt());
    }


}
