/*
 * Shows a full-screen popup with a grid of four share targets. init stores the share data in
 * static fields, inflates the layout, wires the listeners, fills the grid and shows the window.
 * Tapping the background only dismisses the popup. Tapping a grid cell dismisses it and passes the
 * stored data to UMShareUtil_update.checkAction with the platform at that position. A dismiss
 * listener clears the static window and view references, and dismissBoard closes whatever popup is
 * current.
 */
package com.quarevio.lbjhinvestment.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;

public class ToolSharePopWindow {
    /**
     * Icon order must match the labels below and the switch positions in onItemClick: 0 QQ, 1
     * Qzone, 2 WeChat, 3 Moments.
     */
    private static List<Integer> listImage = Arrays.asList(
            R.drawable.selector_share_qq,
            R.drawable.selector_share_qqzone,
            R.drawable.selector_share_wx,
            R.drawable.selector_share_wxf);
    /**
     * Read by position in convert, so it must keep the same length and order as listImage.
     */
    private static List<String> listString = Arrays.asList("QQ", "QQ空间", "微信", "朋友圈");
    /**
     * Current popup; set by each init and reset to null when that same popup is dismissed.
     */
    private static PopupWindow mWindow;
    /**
     * The share fields are overwritten by every init and are read only when a grid cell is tapped.
     */
    private static int mType;
    private static String mTitle;
    private static String mInfo;
    private static String mTargrtUrl;
    private static String mResouce;

    //单例
    private ToolSharePopWindow() {
    }

    //获得实例
    private static ToolSharePopWindow instance = null;

    /**
     * Creates the instance lazily once and returns the same object afterwards; the popup itself is
     * driven by the static methods.
     */
    public static ToolSharePopWindow getInstance() {
        if (instance == null) {
            synchronized (ToolSharePopWindow.class) {
                if (instance == null) {
                    instance = new ToolSharePopWindow();
                }
            }
        }
        return instance;
    }

    /**
     * Views of the current popup; set in init and cleared by the dismiss listener.
     */
    private static GridView gv_share;
    private static RelativeLayout rl_root;

    /**
     * 初始化
     * @param mContext Activity上下文
     * @param view     需要打开pop的view
     */
    public static void init(final int type, final Activity activity, final Context mContext, String title, String info, String targetUrl, String resouce, View view) {
        // Each call creates a new window and replaces the static reference.
        mWindow = new PopupWindow(mContext);
        // Captured so the dismiss listener clears the static fields only if they still belong to
        // this popup, not to one opened by a later init.
        final PopupWindow window = mWindow;
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mWindow == window) {
                    mWindow = null;
                    gv_share = null;
                    rl_root = null;
                }
            }
        });
        // MATCH_PARENT in both directions lets rl_root cover the screen, so a tap anywhere outside
        // the grid reaches its click listener.
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置背景占位
        mWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));

        // Inflated with no parent; the view becomes the window's content below.
        View parentView = View.inflate(mContext, R.layout.pop_share_head_news, null);

        mType = type;

        gv_share = (GridView) parentView.findViewById(R.id.gv_share);
        rl_root = (RelativeLayout) parentView.findViewById(R.id.rl_root);

        mTitle = title;
        mResouce = resouce;
        mInfo = info;
        mTargrtUrl = targetUrl;

        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background closes the popup without sharing.
                mWindow.dismiss();
            }
        });
        gv_share.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first runs the listener that nulls the window and views, but the
                // share fields stay set for the call below.
                mWindow.dismiss();
                // Positions outside 0 to 3 only close the popup.
                switch (position) {
                    case 0:

                        UMShareUtil_update.checkAction(mType, activity, mContext, mTitle, mInfo, mTargrtUrl, mResouce, null, SHARE_MEDIA.QQ.toSnsPlatform());
                        break;
                    case 1:
                        UMShareUtil_update.checkAction(mType, activity, mContext, mTitle, mInfo, mTargrtUrl, mResouce, null, SHARE_MEDIA.QZONE.toSnsPlatform());
                        break;
                    case 2:
                        UMShareUtil_update.checkAction(mType, activity, mContext, mTitle, mInfo, mTargrtUrl, mResouce, null, SHARE_MEDIA.WEIXIN.toSnsPlatform());
                        break;
                    case 3:
                        UMShareUtil_update.checkAction(mType, activity, mContext, mTitle, mInfo, mTargrtUrl, mResouce, null, SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform());
                        break;
                }
            }
        });

        mWindow.setContentView(parentView);

        //设置可以获取焦点
        mWindow.setFocusable(true);
        // Lets the popup gain focus and adjust for a soft keyboard.
        mWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        //设置GridView的适配器
        setViewAdapter(mContext, listImage, listString);
        //显示PopupWindow
        openPop(view);

    }

    /**
     * Each grid cell takes the drawable id at its position as its icon and the label at the same
     * position from listString.
     */
    private static void setViewAdapter(Context mContext, final List<Integer> list, final List<String> listString) {
        CommonAdapter sellerAdapter = new CommonAdapter<Integer>(mContext, list) {
            @Override
            public void convert(ViewHolder holder, Integer integer, int mPosition) {
                ImageView iv_image = holder.getView(R.id.iv_image);
                iv_image.setImageResource(integer);
                holder.setText(R.id.tv_name, listString.get(mPosition));
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.pop_share_item;
            }
        };

        //设置Adapter
        gv_share.setAdapter(sellerAdapter);
    }

    /**
     * 传入View 打开PopupWindow
     * @param view
     */
    public static void openPop(View view) {
        //设置动画
        mWindow.setAnimationStyle(R.style.main_menu_animstyle_up_down);
        // Requires init to have created mWindow first. The popup is placed at offset 0,0 at the
        // top left of the window that holds view.
        mWindow.showAtLocation(view, Gravity.LEFT | Gravity.TOP, 0, 0);
    }

    //关闭PopupWindow
    public void dismissBoard() {
        // The dismiss listener may already have set mWindow to null, so the check avoids a
        // NullPointerException.
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }

}
