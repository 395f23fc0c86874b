/*
 * Binds meeting entries to list rows through CommonAdapter: convert fills one row from one entry,
 * loading its picture by address and setting its name, date and time texts. getItemLayoutId names
 * the row layout the base class inflates.
 */
package com.quarevio.lbjhinvestment.fragment.video;

import android.content.Context;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.List;

public class VideoInvAdapter extends CommonAdapter<VideoInv.CtCrtInvestMeetInfoAryEntity> {

    public VideoInvAdapter(Context context, List<VideoInv.CtCrtInvestMeetInfoAryEntity> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, VideoInv.CtCrtInvestMeetInfoAryEntity entiy, int position) {
        // The entry's strInviteMeetLogon is handed to the shared image loader as the image source
        // for the row, with a placeholder drawable passed in the display options.
        ToolImageloader.getImageLoader(mContext).displayImage(entiy.getStrInviteMeetLogon(), (ImageView) holder.getView(R.id.sri_pro_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        holder.setText(R.id.tv_date, entiy.getStrInviteMeetStartTimed());
        holder.setText(R.id.tv_time, entiy.getStrInviteMeetStartTimet());
        holder.setText(R.id.tv_video_name, entiy.getStrInviteMeetName());
    }

    @Override
    public int getItemLayoutId() {
        // Row layout whose ids sri_pro_img, tv_date, tv_time and tv_video_name must exist for
        // convert to find its views.
        return R.layout.inv_video_item_yaoqing;
    }
}
