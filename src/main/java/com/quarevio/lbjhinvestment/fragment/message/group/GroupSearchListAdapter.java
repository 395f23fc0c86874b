/*
 * Binds each group entry to a list row showing its logo, name and description. The row's action
 * button becomes join or chat depending on the entry's flags. Taps go to the OnClickEvent given at
 * construction, together with the row position and the entry.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.message.model.GroupList;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.List;

/**
 * 群组列表的adapter
 */
public class GroupSearchListAdapter extends CommonAdapter<GroupList.CtMsGroupInfoAryEntity> {

    /**
     * Receiver for button taps; it is called without a null check.
     */
    private OnClickEvent onClickEvent;

    public GroupSearchListAdapter(Context context, List<GroupList.CtMsGroupInfoAryEntity> datas, OnClickEvent onClickEvent) {
        super(context, datas);
        this.onClickEvent = onClickEvent;
    }

    /**
     * Runs for each displayed row. Row views can be recycled, so the button's visibility, text,
     * colour and listener are set again on each call.
     */
    @Override
    public void convert(ViewHolder holder, final GroupList.CtMsGroupInfoAryEntity entiy, final int position) {
        //群头像
        ToolImageloader.getImageLoader(mContext).displayImage(entiy.getStrMsGroupLogUrl(), (ImageView) holder.getView(R.id.rv_head_img)
                , ToolImageloader.getNorOption(R.drawable.group_icon));
        holder.setText(R.id.tv_group_name, entiy.getStrMsGroupName());//群名称
        holder.setText(R.id.tv_desc, entiy.getStrMsGroupDesc());//群描述
        final TextView join = (TextView) holder.getView(R.id.tv_join);
        join.setVisibility(View.VISIBLE);//加入按钮默认显示
        // Join flag "0" means not joined and shows a green join button. Its action depends on the
        // public flag: "0" joins directly and "1" asks for a password first. Any other join flag,
        // including null, shows a blue chat button.
        if ("0".equals(entiy.getBIsJoinFlag())) {//用户是否加入该群0=否
            join.setText("加入");
            join.setBackgroundColor(mContext.getResources().getColor(R.color.green));
            // A public flag other than "0" or "1" sets no listener in this call.
            if ("0".equals(entiy.getBIsPublicFlag()))//0=公开直接加入
                join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickEvent.joinGroup(position, entiy);
                    }
                });
            else if ("1".equals(entiy.getBIsPublicFlag()))//1=需输入密码加入
                join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickEvent.joinGroupWithPW(position, entiy);
                    }
                });
        } else {
            join.setText("聊天");
            join.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
            join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickEvent.joinChat(position, entiy);
                }
            });
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_group_list;
    }

    /**
     * Row actions the host screen implements; position is the row's index in the adapter's list.
     */
    public interface OnClickEvent {
        void joinGroup(int position, GroupList.CtMsGroupInfoAryEntity entiy);

        void joinGroupWithPW(int position, GroupList.CtMsGroupInfoAryEntity entiy);

        void joinChat(int position, GroupList.CtMsGroupInfoAryEntity entiy);
    }
}
