/*
 * Binds each topic row for the list in TopicListActivity: avatar, comment text, label, user name,
 * time, comment count and a flag icon. Comments longer than 130 characters are cut with an
 * ellipsis and get a toggle label that switches between the full and the cut text.
 */
package com.quarevio.lbjhinvestment.investment.topic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.List;

public class TopicListAdapter extends CommonAdapter<TopicModel.InfoarEntity> {

    public TopicListAdapter(Context context, List<TopicModel.InfoarEntity> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_topic_list;
    }

    @Override
    public void convert(ViewHolder holder, final TopicModel.InfoarEntity entiy, int position) {
        ToolImageloader.getImageLoader(mContext).displayImage(entiy.getStrUserPhoto(), (ImageView) holder.getView(R.id.rv_head_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        final TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        final TextView tv_qw = (TextView) holder.getView(R.id.tv_qw);
        // Example: a 200-character comment shows characters 0 to 129 plus "...", and the toggle
        // appears with its expand label.
        if (entiy.getStrTopicComment().length() > 130) {
            tv_content.setText(String.format("%s...", entiy.getStrTopicComment().substring(0, 130)));
            tv_qw.setVisibility(View.VISIBLE);
            // Label and listener are set on every bind, so a row always starts collapsed when it
            // is bound.
            tv_qw.setText("全文");
            tv_qw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label text holds the state: the expand label means collapsed, so the
                    // click shows the whole comment and swaps in the collapse label; otherwise it
                    // cuts back to 130 characters.
                    if(tv_qw.getText().equals("全文")){
                        tv_content.setText(entiy.getStrTopicComment());
                        tv_qw.setText("收起");
                    }else{
                        tv_content.setText(String.format("%s...", entiy.getStrTopicComment().substring(0, 130)));
                        tv_qw.setText("全文");
                    }
                }
            });
        } else {
            tv_content.setText(entiy.getStrTopicComment());
            // Short comments need no toggle, so it is hidden.
            tv_qw.setVisibility(View.GONE);
        }

        // An empty label hides the label view; otherwise it is shown with a leading #.
        if ("".equals(entiy.getStrTopicLabInfo()))
            holder.getView(R.id.tv_lab).setVisibility(View.GONE);
        else {
            holder.getView(R.id.tv_lab).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_lab, "#" + entiy.getStrTopicLabInfo());
        }
        holder.setText(R.id.tv_name, entiy.getStrUserName());
        holder.setText(R.id.tv_time, entiy.getStrUserTime());
        holder.setText(R.id.tv_comms, entiy.getStrCommentNum());
        ImageView iv_tag = (ImageView) holder.getView(R.id.iv_tag);
        // Flag 1 shows the topic_hot image and flag 0 the topic_top image; any other value hides
        // the icon.
        if ("1".equals(entiy.getStrTopicFlag())) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.drawable.topic_hot);
        } else if ("0".equals(entiy.getStrTopicFlag())) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.drawable.topic_top);
        } else {
            iv_tag.setVisibility(View.GONE);
        }
    }
}
