/*
 * Binds notification items to list rows. The icon shows whether an item has been read
 * (isIsWriteFlag). Title, body and a reformatted time fill the three text views. Rows are reused
 * through CommonAdapter's ViewHolder, using the layout id given to the constructor.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other;

import android.content.Context;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.fragment.mine.other.bean.Notices;
import com.quarevio.lbjhinvestment.utils.ToolData;
import com.quarevio.lbjhinvestment.utils.ToolLocalImage.CommonAdapter;
import com.quarevio.lbjhinvestment.utils.ToolLocalImage.ViewHolder;

import java.util.List;

public class NoticeAdapter extends CommonAdapter<Notices.CtGetUserNotificationInfoListResultEntity.CtUserNotificationInfoItemEntity> {

    @Override
    public void convert(ViewHolder helper, Notices.CtGetUserNotificationInfoListResultEntity.CtUserNotificationInfoItemEntity item) {
        // Both branches set an image, so a reused row never keeps the icon of the item it showed
        // before.
        if (item.isIsWriteFlag()) {
            ((ImageView) helper.getView(R.id.iv_notice_icon)).setImageResource(R.drawable.notice_lod);
        } else {
            ((ImageView) helper.getView(R.id.iv_notice_icon)).setImageResource(R.drawable.notice_new);
        }
        helper.setText(R.id.tv_notice_title, item.getStrNotifiTitle());
        helper.setText(R.id.tv_notice_info, item.getStrNotifiTitleCmt());
        // The raw time string goes through ToolData.timeLogic before it is displayed.
        helper.setText(R.id.tv_notice_time, ToolData.timeLogic(item.getStrNotifiTitleTime()));
    }

    /**
     * itemLayoutId is the row layout the base adapter inflates for each item.
     */
    public NoticeAdapter(Context context, List<Notices.CtGetUserNotificationInfoListResultEntity.CtUserNotificationInfoItemEntity> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }
}
