/*
 * Fills each row of the user's group list with the group's logo, name and description, using the
 * item_group_list row layout.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.message.model.GroupList;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.List;

/**
 * 我的群组列表(点击条目进入群聊)
 */
public class GroupListAdapter extends CommonAdapter<GroupList.CtMsGroupInfoAryEntity> {

    public GroupListAdapter(Context context, List<GroupList.CtMsGroupInfoAryEntity> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, GroupList.CtMsGroupInfoAryEntity entity, int position) {
        // Loads the logo URL into rv_head_img, with the group_icon drawable passed as the display
        // option.
        ToolImageloader.getImageLoader(mContext).displayImage(entity.getStrMsGroupLogUrl(), (ImageView) holder.getView(R.id.rv_head_img),
                ToolImageloader.getNorOption(R.drawable.group_icon));
        holder.setText(R.id.tv_group_name, entity.getStrMsGroupName());
        holder.setText(R.id.tv_desc, entity.getStrMsGroupDesc());
        // Hidden on every bind, so a recycled row never shows the join button even if the layout
        // makes it visible by default.
        holder.getView(R.id.tv_join).setVisibility(View.GONE);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_group_list;
    }
}
