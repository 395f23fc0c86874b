/*
 * Fills each row of item_my_video_list from one meeting entry: the logo through the shared image
 * loader with a placeholder, the name, the time after a label, and two status badges. The audit
 * badge is always visible, with separate images for -1, 1 and 2 and a default image for any other
 * value. The live badge is hidden for 0 and shows an image for 1 or 2.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.weight.SelectableRoundedImageView;

import java.util.List;

/**
 * 我的视频路演列表适配器
 */

public class MyVideoListAdapter extends CommonAdapter<VideoListModel.CtCrtInvestMeetInfoAryEntity> {


    public MyVideoListAdapter(Context context, List<VideoListModel.CtCrtInvestMeetInfoAryEntity> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, VideoListModel.CtCrtInvestMeetInfoAryEntity entiy, int position) {
        // The placeholder drawable is shown until the logo URL loads, or if it does not.
        ToolImageloader.getImageLoader(mContext).displayImage(entiy.getStrMeetLogon(), (SelectableRoundedImageView) holder.getView(R.id.srv_logo), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        holder.setText(R.id.tv_name, entiy.getStrMeetName());
        // The time is shown as the raw server string after a fixed label, with no date formatting.
        holder.setText(R.id.tv_time, "时间:" + entiy.getStrMeetTime());
        ImageView tv_check_state = holder.getView(R.id.tv_check_state);
        // Every branch sets the badge visible, so this view is never hidden. For example, an audit
        // status of 0 falls to the last branch and shows the none image.
        if (entiy.getIMeetAuditStatus() == -1) {
            tv_check_state.setVisibility(View.VISIBLE);
            tv_check_state.setImageResource(R.drawable.video_state_ref);
        } else if (entiy.getIMeetAuditStatus() == 1) {
            tv_check_state.setVisibility(View.VISIBLE);
            tv_check_state.setImageResource(R.drawable.video_state_checking);
        } else if (entiy.getIMeetAuditStatus() == 2) {
            tv_check_state.setVisibility(View.VISIBLE);
            tv_check_state.setImageResource(R.drawable.video_state_success);
        } else {
            tv_check_state.setVisibility(View.VISIBLE);
            tv_check_state.setImageResource(R.drawable.video_state_none);
        }
        ImageView tv_video_state = holder.getView(R.id.tv_video_state);
        // Live status values other than 0, 1 and 2 change nothing on this view.
        if (entiy.getIMeetLiveStatus() == 0) {
            tv_video_state.setVisibility(View.GONE);
        } else if (entiy.getIMeetLiveStatus() == 1) {
            tv_video_state.setVisibility(View.VISIBLE);
            tv_video_state.setImageResource(R.drawable.video_ing_blue);
        } else if (entiy.getIMeetLiveStatus() == 2) {
            tv_video_state.setVisibility(View.VISIBLE);

            tv_video_state.setImageResource(R.drawable.video_finish);
        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_video_list;
    }

}
