/*
 * Base popup whose constructor sets the shared behaviour: focus, touch, outside touch, size,
 * keyboard handling and animation. View binding, data loading and where the popup is shown are
 * left to subclasses.
 */
package com.quarevio.lbjhinvestment.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.quarevio.lbjhinvestment.R;

public abstract class BaseWindow extends PopupWindow{
    protected Context mContext;
    protected View mRootView;

    public BaseWindow(Context context) {
        // Defaults to full width and content height.
        this(context,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BaseWindow(Context context, int width, int height) {
        super(context);
        mContext=context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        setWidth(width);
        setHeight(height);
        // The popup resizes, rather than pans, when the soft keyboard appears.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.main_menu_animstyle_up_down);
    }

    /**
     * Not called here; each subclass must call it itself after inflating mRootView.
     */
    protected abstract void initView(View v);
    protected abstract void initData();

    protected abstract void show(View anchor);
}
