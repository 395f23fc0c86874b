/*
 * Wraps a full-screen PopupWindow whose content is a fixed frame with a close icon, a dismiss
 * background and an inner container with the id content, into which the caller's own view is
 * placed. The one-argument constructor builds the window and the frame. The layout and view
 * constructors chain to it and then add the content view. setText and getContentView depend on a
 * content view set by those constructors or by setContentView. Showing, dismissing and listeners
 * are passed straight to the inner PopupWindow.
 */
package com.quarevio.lbjhinvestment.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;

/**
 * PopupWindow封装
 */
public class PopupwindowWapper {

	private final Context mContext;
	private final PopupWindow mWindow;
	private View mContentView;
	private final View view;
	private RelativeLayout rl_bg_dismiss;

	private ImageView close;

	public PopupwindowWapper(Context context) {
		mContext = context;

		// Popupwindow基本配置
		mWindow = new PopupWindow(mContext);
		// MATCH_PARENT in both directions makes the popup cover the whole window, so the frame's
		// background area surrounds the content.
		mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		mWindow.setBackgroundDrawable(new ColorDrawable(context.getResources()
				.getColor(R.color.float_dialog_bg)));

		view = View.inflate(mContext, R.layout.popupwindow_float_dialog, null);
		rl_bg_dismiss = (RelativeLayout) view.findViewById(R.id.rl_bg_dismiss);

		mWindow.setContentView(view);
		// Focusable lets the popup take key events, so the back key can dismiss it while it is
		// showing.
		mWindow.setFocusable(true);
		// Allows the soft keyboard to open for input fields inside the content view.
		mWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		close = (ImageView) view.findViewById(R.id.iv_close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mWindow.dismiss();
			}
		});
	}

	public void setBack(Drawable back) {
		mWindow.setBackgroundDrawable(back);
	}

	public void setPopAnimationStyle(int resId) {
		mWindow.setAnimationStyle(resId);
	}

	/**
	 * 弹框背景是否可以点击消失
	 * 
	 * @param canclick
	 */
	public void canClickBg(boolean canclick) {
		// Passing false does not remove a listener that an earlier true call installed.
		if (canclick) {
			rl_bg_dismiss.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mWindow.dismiss();
				}
			});
		}
	}

	public void setText(int viewId,String text){
        // Searches inside mContentView, so calling this before any content view is set, or with an
        // id that is not in it, throws NullPointerException.
        TextView tv_content=(TextView)getContentView().findViewById(viewId);
        tv_content.setText(text);
    }
	/**
	 * 
	 * @param context
	 * @param layoutId
	 *            指定contentview布局文件
	 */
	public PopupwindowWapper(Context context, int layoutId) {
		this(context, View.inflate(context, layoutId, null));
	}

	/**
	 * 
	 * @param context
	 * @param contentView
	 *            指定contentview实例
	 */
	public PopupwindowWapper(Context context, View contentView) {
		this(context);
		mContentView = contentView;
		// R.id.content is looked up in the frame layout, not in the caller's view; the caller's
		// view becomes its child.
		ViewGroup vg = (ViewGroup) view.findViewById(R.id.content);
		vg.addView(mContentView);
	}

	public View getContentView() {
		return mContentView;
	}

	/**
	 * 可单独更换contentView
	 * 
	 * @param contentView
	 */
	public void setContentView(View contentView) {
		mContentView = contentView;
		ViewGroup vg = (ViewGroup) view.findViewById(R.id.content);
		// Clearing first means the container holds only the new view; update refreshes the window
		// if it is already showing.
		vg.removeAllViews();
		vg.addView(contentView);
		mWindow.update();
	}

	public void hideClose() {
		close.setVisibility(View.GONE);
	}

	public boolean isShowing() {
		return mWindow.isShowing();
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		mWindow.showAtLocation(parent, gravity, x, y);
	}

	public void showAsDropDown(View anchor) {
		mWindow.showAsDropDown(anchor);
	}

	public void showAsDropDown(View anchor, int xoff, int yoff) {
		mWindow.showAsDropDown(anchor, xoff, yoff);
	}

	public void dismiss() {
		mWindow.dismiss();
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		mWindow.setOnDismissListener(listener);
	}

}
