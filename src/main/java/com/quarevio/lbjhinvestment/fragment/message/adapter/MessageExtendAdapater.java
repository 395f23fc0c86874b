/*
 * Fills each row of the chat extension grid from a MessageExtendBean. The bean's drawable resource
 * id goes into iv_icon and its label into tv_icon_name, inside the item_group_type row layout.
 */
package com.quarevio.lbjhinvestment.fragment.message.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.message.model.MessageExtendBean;

import java.util.List;

/**
 * 聊天"+"扩展(图片、拍照)
 */
public class MessageExtendAdapater extends CommonAdapter<MessageExtendBean> {

    public MessageExtendAdapater(Context context, List<MessageExtendBean> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, MessageExtendBean bean, int position) {
        ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(bean.image);
        holder.setText(R.id.tv_icon_name, bean.name);
    }

    @Override
    public int getItemLayoutId() {
        // Whatever layout is returned here must contain iv_icon and tv_icon_name, because convert
        // looks both up by id and casts the first to ImageView.
        return R.layout.item_group_type;
    }
}
