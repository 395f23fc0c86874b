/*
 * Binds each group invitation to item_group_notify, showing the group name and an invitation line.
 * The join flag decides the row's state. Flag "1" shows a grey, inert 已同意 label. Any other flag
 * shows an orange 同意 view that calls join and a second view that calls cancle, both passing the
 * bound row position.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.message.model.GroupNotfiy;

import java.util.List;

public class GroupNotifyAdapter extends CommonAdapter<GroupNotfiy.CtmsgroupnotificalaryEntity> {

    private OnClickEvent onClickEvent;

    public GroupNotifyAdapter(Context context, List<GroupNotfiy.CtmsgroupnotificalaryEntity> datas, OnClickEvent onClickEvent) {
        super(context, datas);
        this.onClickEvent = onClickEvent;
    }

    @Override
    public void convert(ViewHolder holder, final GroupNotfiy.CtmsgroupnotificalaryEntity ctmsgroupnotificalaryEntity, final int mPosition) {
        holder.setText(R.id.tv_group_name, ctmsgroupnotificalaryEntity.getStrGroupName());
        // The description is the group name followed by the fixed invitation text.
        holder.setText(R.id.tv_desc, ctmsgroupnotificalaryEntity.getStrGroupName() + "邀请您加入群聊");

        // Only the exact string "1" counts as accepted, and every other value takes the unanswered
        // branch.
        if (ctmsgroupnotificalaryEntity.getStrJoinFlag().equals("1")){
            holder.getView(R.id.tv_join).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tv_cancle)).setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            ((TextView) holder.getView(R.id.tv_cancle)).setText("已同意");
            // Clears the listener that an unanswered bind may have left on a reused row.
            holder.getView(R.id.tv_cancle).setOnClickListener(null);
        }else{
            // Both branches set visibility, colour, text and listeners, so a recycled row never
            // keeps the previous row's state.
            holder.getView(R.id.tv_join).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_cancle)).setTextColor(mContext.getResources().getColor(R.color.orange));
            ((TextView) holder.getView(R.id.tv_cancle)).setText("同意");
            holder.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tv_cancle view carries the 同意 label and calls join. The activity sends
                    // flag "1" for it.
                    onClickEvent.join(mPosition);
                }
            });
            holder.getView(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tv_join view calls cancle, for which the activity sends flag "0".
                    onClickEvent.cancle(mPosition);
                }
            });
        }
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_group_notify;
    }

    //监听
    public interface OnClickEvent {
        /**
         * Both methods receive the adapter position captured when the row was bound.
         */
        void cancle(int position);
        void join(int position);
    }


}
