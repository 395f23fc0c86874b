/*
 * Builds the same topic row as TopicListAdapter through a plain BaseAdapter, but decides whether
 * to cut the comment by rendered line count rather than by character count. Each getView call
 * inflates a new row from item_topic_list, fills it from the item at that position and waits for
 * the first draw pass to measure the comment.
 */
package com.quarevio.lbjhinvestment.investment.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.List;

public class TopicListBaseAdapter extends BaseAdapter {
    /**
     * Kept by reference, so getCount and getItem follow changes the owner makes to the list.
     */
    private List<TopicModel.InfoarEntity> datas;
    private Context context;

    public TopicListBaseAdapter(Context context, List<TopicModel.InfoarEntity> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public TopicModel.InfoarEntity getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when rows are added or removed before
        // it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The passed convertView is replaced with a fresh inflation on every call, so each row
        // starts with no leftover state.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_topic_list, null);
        ToolImageloader.getImageLoader(context).displayImage(getItem(position).getStrUserPhoto(), (ImageView) convertView.findViewById(R.id.rv_head_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        final TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        tv_content.setText(getItem(position).getStrTopicComment());
        final TextView tv_qw = (TextView) convertView.findViewById(R.id.tv_qw);
        // Line count is only known once the text has been laid out, so the check waits for the
        // pre-draw callback instead of running here.
        tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the check runs once per row and later redraws, including the
                // one after setMaxLines, don't repeat it.
                tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                // Example: text that lays out to 8 lines is limited to 5 and the toggle appears;
                // tapping it lifts the limit, with no way back to 5 lines.
                if (tv_content.getLineCount() > 5) {
                    tv_content.setMaxLines(5);
                    tv_qw.setVisibility(View.VISIBLE);
                    tv_qw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_content.setMaxLines(Integer.MAX_VALUE);
                        }
                    });
                } else {
                    tv_qw.setVisibility(View.GONE);
                }
                // Returning false cancels this drawing pass, so the frame is drawn again with the
                // new line limit and toggle visibility.
                return false;
            }
        });

        // Same label, flag and field rules as TopicListAdapter.
        if ("".equals(getItem(position).getStrTopicLabInfo()))
            convertView.findViewById(R.id.tv_lab).setVisibility(View.GONE);
        else {
            convertView.findViewById(R.id.tv_lab).setVisibility(View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.tv_lab)).setText("#" + getItem(position).getStrTopicLabInfo());
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getStrUserName());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(getItem(position).getStrUserTime());

        ((TextView) convertView.findViewById(R.id.tv_comms)).setText(getItem(position).getStrCommentNum());

        ImageView iv_tag = (ImageView) convertView.findViewById(R.id.iv_tag);
        if ("1".equals(getItem(position).getStrTopicFlag())) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.drawable.topic_hot);
        } else if ("0".equals(getItem(position).getStrTopicFlag())) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.drawable.topic_top);
        } else {
            iv_tag.setVisibility(View.GONE);
        }
        return convertView;
    }
}
