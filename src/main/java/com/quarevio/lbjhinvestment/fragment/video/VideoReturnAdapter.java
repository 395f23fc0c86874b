/*
 * Binds each playback entry to one inv_item_video_return row, loading the avatar and the entry
 * picture through the shared image loader and filling the name, time, company, title and
 * playback-time texts. mContext comes from the CommonAdapter base, and the ViewHolder handed to
 * convert resolves the row's child views by id.
 */
package com.quarevio.lbjhinvestment.fragment.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.List;

public class VideoReturnAdapter extends CommonAdapter<VideoReturn.CtPlayBackMeetInfoAryEntity> {
    public VideoReturnAdapter(Context context, List<VideoReturn.CtPlayBackMeetInfoAryEntity> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, VideoReturn.CtPlayBackMeetInfoAryEntity entiy, int position) {
        // Both images pass placeholder_photo to the loader through getNorOption.
        ToolImageloader.getImageLoader(mContext).displayImage(
                entiy.getStrUserLogon(), (ImageView) holder.getView(R.id.rv_heade_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        ToolImageloader.getImageLoader(mContext).displayImage(
                entiy.getStrMeetLogon(), (ImageView) holder.getView(R.id.sri_pro_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        holder.setText(R.id.tv_name, entiy.getStrUserName());
        holder.setText(R.id.tv_time, entiy.getStrMeetCrtTime());
        holder.setText(R.id.tv_compy, entiy.getStrCompany());
        // Name and description are joined with a colon, e.g. name A and description B show as A:B;
        // a null part appears as the text null under Java string concatenation.
        holder.setText(R.id.tv_pro_name, entiy.getStrMeetName() + ":" + entiy.getStrMeetDesc());
        holder.setText(R.id.tv_video_time, "路演时间:" + entiy.getStrMeetPlayBackTime());
        // The state section is hidden on every row of this list.
        holder.getView(R.id.ll_video_state).setVisibility(View.GONE);
        // Each branch sets the marker explicitly, so a recycled row that showed a flagged entry
        // does not keep the marker when bound to an unflagged one.
        if (entiy.isbIsEntrcpyFlag()) {
            holder.getView(R.id.iv_video_jiami).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_video_jiami).setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.inv_item_video_return;
    }
}
