/*
 * Binds each meeting entry to a row of the inv_item_video_public layout for a list adapter built
 * on CommonAdapter. convert fills the images, text labels and state icons from the entry, and
 * attaches click listeners that pass the row position to the OnClickEvent supplied at
 * construction. Share and ring taps are not acted on here; the adapter's owner decides what they
 * do.
 */
package com.quarevio.lbjhinvestment.fragment.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.List;

public class VideoPublicAdapter extends CommonAdapter<VideoPublic.CtGetVcProjVedionInfoListResultEntity.CtCrtInvestMeetInfoAryEntity> {
    /**
     * Receiver for share and ring taps, fixed at construction and called directly on each tap.
     */
    private OnClickEvent onClickEvent;

    public VideoPublicAdapter(Context context, List<VideoPublic.CtGetVcProjVedionInfoListResultEntity.CtCrtInvestMeetInfoAryEntity> datas, OnClickEvent onClickEvent) {
        super(context, datas);
        this.onClickEvent = onClickEvent;
    }

    @Override
    public void convert(ViewHolder holder, VideoPublic.CtGetVcProjVedionInfoListResultEntity.CtCrtInvestMeetInfoAryEntity entiy, final int position) {
        ToolImageloader.getImageLoader(mContext).displayImage(entiy.getStrUserLogon(), (ImageView) holder.getView(R.id.rv_heade_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        ToolImageloader.getImageLoader(mContext).displayImage(entiy.getStrMeetLogon(), (ImageView) holder.getView(R.id.sri_pro_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        holder.setText(R.id.tv_name, entiy.getStrUserName());
        holder.setText(R.id.tv_time, entiy.getStrCreateTime());
        holder.setText(R.id.tv_compy, entiy.getStrCompany());
        // Name and description are joined by a colon in a single label.
        holder.setText(R.id.tv_pro_name, entiy.getStrMeetName()+":"+entiy.getStrMeetDesc());
        holder.setText(R.id.tv_video_time, "路演时间:" + entiy.getStrMeetTime());
        holder.setText(R.id.tv_pernum, "参与人数:" + entiy.getStInvolvemenNum());
        // The state strip is shown when the live status is 1 or the flag is set, and inside it
        // each icon is shown only for its own condition. Example: status 0 with the flag set shows
        // the strip with only iv_video_jiami visible.
        if (entiy.getIMeetLiveStatus() == 1 || entiy.isBIsEntrcpyFlag()) {
            holder.getView(R.id.ll_video_state).setVisibility(View.VISIBLE);
            if (entiy.getIMeetLiveStatus() == 1) {
                holder.getView(R.id.iv_video_looking).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_video_looking).setVisibility(View.GONE);
            }
            if (entiy.isBIsEntrcpyFlag()) {
                holder.getView(R.id.iv_video_jiami).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_video_jiami).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.ll_video_state).setVisibility(View.GONE);
        }
        // The tip flag picks the ring icon. Below it, the share count is blank for 0, shown as-is
        // up to 999 and capped as 999+ above that (1500 shows 999+). Then the share area and the
        // ring icon get their click listeners.
        if (entiy.isBIsTipFlag()) {
            ((ImageView) holder.getView(R.id.iv_ring)).setImageResource(R.drawable.video_lock_on);
        } else {
            ((ImageView) holder.getView(R.id.iv_ring)).setImageResource(R.drawable.video_lock_off);
        }
        ((TextView) holder.getView(R.id.tv_sharennum)).setText(entiy.getIShareNum() == 0 ? "" : entiy.getIShareNum() > 999 ? "999+" : "" + entiy.getIShareNum());
        ((RelativeLayout) holder.getView(R.id.rl_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured when the row was bound, so the callback
                // receives that row's index.
                onClickEvent.share(position);
            }
        });
        holder.getView(R.id.iv_ring).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEvent.ring(position);
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.inv_item_video_public;
    }

    /**
     * Implemented by the adapter's owner; each method receives the index of the tapped row.
     */
    public interface OnClickEvent {
        void share(int position);

        void ring(int position);
    }
}
