/*
 * Shows friends who can be invited to watch a roadshow, each with photo, name and a selection
 * icon. The adapter owns its list: it starts empty, and update replaces the contents in place and
 * redraws.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.content.Context;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.bean.FriendList;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请观看路演的好友列表, 选中的打勾
 */
public class InvFriendAdapter extends CommonAdapter<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity> {

    /**
     * Passes the base class its own empty list, which update later clears and refills.
     */
    public InvFriendAdapter(Context context) {
        super(context, new ArrayList<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity>());
    }

    /**
     * A null argument only clears the list; otherwise the new items are copied in after the clear,
     * so the caller's list is never held.
     */
    public void update(List<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity> items) {
        mDatas.clear();
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * The selection icon follows isSelect when the row is bound, so a changed flag appears only
     * after the next notifyDataSetChanged or update.
     */
    @Override
    public void convert(ViewHolder holder, FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity item, int position) {
        ToolImageloader.getImageLoader(mContext).displayImage(item.getCt_UserPhoto(), (ImageView) holder.getView(R.id.rv_img), ToolImageloader.getNorOption(R.drawable.message_error_head));
        holder.setText(R.id.tv_name, item.getCt_UserName());
        ((ImageView) holder.getView(R.id.iv_select)).setImageResource(item.isSelect ? R.drawable.rec_sel_on : R.drawable.rec_sel_off);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_friend;
    }
}
