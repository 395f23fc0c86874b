/*
 * Renders each group member row with a photo, a name and a tick icon, and forwards taps on the
 * icon to the OnClickEvent callback. The adapter never changes a selection itself. A tap calls
 * OnCancleClick when the entry is already selected and OnSelectClick otherwise, and the owner
 * updates isSelect and refreshes the list.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.message.model.GroupMember;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.List;

public class GroupDeleteMemberAdapter extends CommonAdapter<GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity> {
    private OnClickEvent onClickEvent;

    public GroupDeleteMemberAdapter(Context context, List<GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity> datas, OnClickEvent onClickEvent) {
        super(context, datas);
        this.onClickEvent = onClickEvent;
    }

    @Override
    public void convert(ViewHolder holder, final GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity userInfoEntity, final int mPosition) {
        // Loads the member photo into rv_img with the normal display options built around
        // placeholder_photo.
        ToolImageloader.getImageLoader(mContext).displayImage(userInfoEntity.getStrCtUserPhoto(), (ImageView)holder.getView(R.id.rv_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        holder.setText(R.id.tv_name, userInfoEntity.getStrCtUserName());

        // The icon is set from isSelect on every bind, so a reused row view never shows another
        // member's tick.
        if (userInfoEntity.isSelect) {
            ((ImageView)holder.getView(R.id.iv_select)).setImageResource(R.drawable.rec_sel_on);
        } else {
            ((ImageView)holder.getView(R.id.iv_select)).setImageResource(R.drawable.rec_sel_off);
        }

        // A new listener on each bind captures this row's entry and position, so the callback
        // always gets the item the row currently shows.
        holder.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoEntity.isSelect) {
                    onClickEvent.OnCancleClick(mPosition);
                } else {
                    onClickEvent.OnSelectClick(mPosition);
                }
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_friend;
    }

    /**
     * Implemented by the owning screen, which keeps isSelect and its own selection list in step.
     */
    public interface OnClickEvent {
        void OnSelectClick(int position);
        void OnCancleClick(int position);
    }
}
