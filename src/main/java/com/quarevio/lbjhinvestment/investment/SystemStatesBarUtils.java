/*
 * Sizes a placeholder view to the status bar height and screen width, and paints it only when a
 * color other than NONECOLOR is given.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SystemStatesBarUtils {
    public static void setTopViewHeightColor(Context context, View view_topview, int backgroundColor) {
        ViewGroup.LayoutParams linearParams = view_topview.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = ScreenUtils.getStatusHeight(context);// 控件的高设为状态栏高度
        linearParams.width = ScreenUtils.getScreenWidth(context);// 控件的宽设为屏幕宽度
        view_topview.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        // NONECOLOR is 0, so passing 0 keeps the view's current background; a fully transparent
        // color cannot be set through this method.
        if (backgroundColor != NONECOLOR) {
            view_topview.setBackgroundColor(backgroundColor);
        }
    }

    public static final int NONECOLOR = 0;
}
