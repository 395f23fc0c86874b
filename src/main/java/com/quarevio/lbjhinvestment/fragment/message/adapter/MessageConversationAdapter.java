package com.quarevio.lbjhinvestment.fragment.message.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 会话列表: 头像和名字取缓存(好友 id/id+"name", 群 "group"+id/"group"+id+"name"), 最后一条消息, 时间, 未读数
 */
public class MessageConversationAdapter extends CommonAdapter<Conversation> {

    public MessageConversationAdapter(Context context, List<Conversation> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, Conversation conversation, int position) {
        ImageView icon = holder.getView(R.id.riv_icon);
        if (conversation.getConversationType() == Conversation.ConversationType.SYSTEM) {
            icon.setImageResource(R.drawable.message_group_icon);
            holder.setText(R.id.tv_name, "群通知");
        } else {
            String key = (conversation.getConversationType() == Conversation.ConversationType.GROUP ? "group" : "") + conversation.getTargetId();
            ToolImageloader.ToolDisplayImage(mContext, (String) SPrefUtils.get(mContext, key, ""), icon, R.drawable.message_error_head);
            holder.setText(R.id.tv_name, (String) SPrefUtils.get(mContext, key + "name", ""));
        }
        String msg;
        switch (conversation.getObjectName()) {
            case "RC:ImgMsg":
                msg = "[图片]";
                break;
            case "RC:VcMsg":
                msg = "[语音]";
                break;
            case "RC:TopicMsg":
                msg = "[话题]";
                break;
            default:
                TextMessage text = (TextMessage) conversation.getLatestMessage();
                msg = "RC:TopicMsg".equals(text.getExtra()) ? "[话题]" : text.getContent();
                break;
        }
        holder.setText(R.id.tv_msg, msg);
        holder.setText(R.id.tv_time, DateFormat.format("MM-dd HH:mm", conversation.getSentTime()).toString());
        TextView unread = holder.getView(R.id.tv_unread);
        unread.setVisibility(conversation.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
        unread.setText(String.valueOf(conversation.getUnreadMessageCount()));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_conversation;
    }
}
