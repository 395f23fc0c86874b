/*
 * Binds each grid entry to item_more_group_per. Entries flagged isNotUser are action tiles: they
 * show a local drawable with an empty name and route taps by their type to the OnClickEvent given
 * at construction. Every other entry is a real member, whose photo is loaded by URL and whose name
 * is shown.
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

public class GroupMemberAdapter extends CommonAdapter<GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity> {

    private OnClickEvent onClickEvent;

    public GroupMemberAdapter(Context context, List<GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity> datas,OnClickEvent onClickEvent) {
        super(context, datas);
        this.onClickEvent = onClickEvent;
    }

    @Override
    public void convert(final ViewHolder holder, final GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity userInfoEntity, final int mPosition) {
        // Because the same holder may show a tile in one bind and a member in another, each branch
        // sets the image, the name and the click handling explicitly.
        if(userInfoEntity.isNotUser){
            ((ImageView) holder.getView(R.id.rv_head_img)).setImageResource(userInfoEntity.img);
            holder.setText(R.id.tv_name, "");

            holder.getView(R.id.rv_head_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 maps to add and type 2 to the second action. Any other type makes a
                    // tap do nothing.
                    if(userInfoEntity.type==1){
                        onClickEvent.OnAddClick();
                    }else if(userInfoEntity.type==2){
                        onClickEvent.OnJClick();
                    }
                }
            });
        }else{
            // The photo is loaded asynchronously, with placeholder_photo passed in as the option's
            // drawable.
            ToolImageloader.getImageLoader(mContext).displayImage(userInfoEntity.getStrCtUserPhoto(), (ImageView) holder.getView(R.id.rv_head_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
            holder.setText(R.id.tv_name, userInfoEntity.getStrCtUserName());
            // Clears what the tile branch may have set on a reused view. Setting a listener makes
            // a view clickable, so both calls are needed to stop a member cell from firing a tile
            // action.
            holder.getView(R.id.rv_head_img).setOnClickListener(null);
            holder.getView(R.id.rv_head_img).setClickable(false);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_more_group_per;
    }


    //监听
    public interface OnClickEvent {
        /**
         * Called for type 1 tiles. OnJClick below is called for type 2 tiles.
         */
        void OnAddClick();
        void OnJClick();
    }


}
