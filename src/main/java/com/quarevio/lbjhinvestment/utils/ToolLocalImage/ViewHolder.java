/*
 * Wraps a base.ViewHolder for ToolLocalImage.CommonAdapter rows. The package-private constructor
 * means only this package creates it, and setText returns this so calls chain.
 */
package com.quarevio.lbjhinvestment.utils.ToolLocalImage;

import android.view.View;

/**
 * Row view access for ToolLocalImage.CommonAdapter, backed by a base.ViewHolder.
 */
public class ViewHolder {

    private final com.quarevio.lbjhinvestment.base.ViewHolder mHolder;

    ViewHolder(com.quarevio.lbjhinvestment.base.ViewHolder holder) {
        mHolder = holder;
    }

    public View getView(int viewId) {
        return mHolder.getView(viewId);
    }

    public ViewHolder setText(int viewId, String text) {
        mHolder.setText(viewId, text);
        return this;
    }
}
