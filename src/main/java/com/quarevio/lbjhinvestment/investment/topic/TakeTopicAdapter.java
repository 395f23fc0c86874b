/*
 * Binds each TopicDetail.TakeTopic comment into an item_topic_take row, showing the commenter's
 * photo with a placeholder, then the name, comment text and time.
 */
package com.quarevio.lbjhinvestment.investment.topic;

import android.content.Context;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.List;

public class TakeTopicAdapter extends CommonAdapter<TopicDetail.TakeTopic> {
    public TakeTopicAdapter(Context context, List<TopicDetail.TakeTopic> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, TopicDetail.TakeTopic entiy, int position) {
        // CommonAdapter calls this for each row with the item at that position. All four views are
        // set every time, so a reused row keeps nothing from its previous item.
        ToolImageloader.getImageLoader(mContext).displayImage(entiy.getStrCmtUserPhoto(), (ImageView) holder.getView(R.id.rv_head_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        holder.setText(R.id.tv_name, entiy.getStrCmtUserName());
        holder.setText(R.id.tv_content, entiy.getStrUserComment());
        holder.setText(R.id.tv_time, entiy.getStrCmtUserTime());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_topic_take;
    }
}
