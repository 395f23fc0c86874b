/*
 * Backs a friends list. update replaces the rows with the given items and redraws, and getView
 * binds each friend's avatar, name, description and role into a recycled row. While binding, it
 * also writes the friend's photo URL and name to shared preferences under the friend id.
 * GroupChattAdapter reads that photo key as an avatar fallback.
 */
package com.quarevio.lbjhinvestment.fragment.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.bean.FriendList;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.weight.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人Adapter
 */
public class ContactAdapter extends BaseAdapter {

    /**
     * The adapter keeps its own list. update copies the elements into it, so the caller's list is
     * not held.
     */
    private ArrayList<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity> items = new ArrayList<>();
    private Context context;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    public void update(List<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it changes when rows are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        // A row is inflated only when there is no recycled view. Its holder is kept in the tag,
        // and later binds reuse it.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_yx_friend_list, null);
            holder.imageView = (SelectableRoundedImageView) convertView.findViewById(R.id.friend_icon_head);
            holder.textView = (TextView) convertView.findViewById(R.id.friend_name);
            holder.tv_msg_friend_desc = (TextView) convertView.findViewById(R.id.tv_msg_friend_desc);
            holder.tv_msg_friend_role = (TextView) convertView.findViewById(R.id.tv_msg_friend_role);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity item = getItem(position);
        //缓存头像和名字用
        SPrefUtils.put(context, item.Ct_UserCtId, item.Ct_UserPhoto);
        SPrefUtils.put(context, item.Ct_UserCtId + "name", item.Ct_UserName);

        ToolImageloader.ToolDisplayImage(context, item.Ct_UserPhoto, holder.imageView, R.drawable.message_error_head);//加载头像
        holder.textView.setText(item.Ct_UserName);//设置名字
        holder.tv_msg_friend_desc.setText(item.Ct_UserDesc);//设置简介
        holder.tv_msg_friend_role.setText(item.Ct_UserRule);//设置角色
        return convertView;
    }

    public static class Holder {
        SelectableRoundedImageView imageView;
        TextView textView, tv_msg_friend_desc, tv_msg_friend_role;
    }

}
