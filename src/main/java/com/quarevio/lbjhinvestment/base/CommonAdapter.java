/*
 * Generic list adapter: it keeps a reference to the caller's list and draws one row per element.
 * getView takes a recycled or new ViewHolder for the subclass's layout and lets convert fill it.
 * Callers change mDatas in place and then call notifyDataSetChanged.
 */
package com.quarevio.lbjhinvestment.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over mDatas: each row is inflated from getItemLayoutId() once, cached in a
 * ViewHolder, and filled by convert().
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;

    public CommonAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, so getItem is never asked for a row.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row brings back the holder it was built with; otherwise a new row is
        // inflated.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, getItemLayoutId());
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public abstract int getItemLayoutId();
}
