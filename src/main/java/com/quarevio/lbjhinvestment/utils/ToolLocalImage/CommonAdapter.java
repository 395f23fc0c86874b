package com.quarevio.lbjhinvestment.utils.ToolLocalImage;

import android.content.Context;

import java.util.List;

/**
 * Variant of base.CommonAdapter taking the row layout in the constructor and binding rows without
 * their position.
 */
public abstract class CommonAdapter<T> extends com.quarevio.lbjhinvestment.base.CommonAdapter<T> {

    private final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        super(context, datas);
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    @Override
    public void convert(com.quarevio.lbjhinvestment.base.ViewHolder holder, T item, int position) {
        convert(new ViewHolder(holder), item);
    }

    public abstract void convert(ViewHolder helper, T item);
}
