/*
 * Shows a customer-service chat page in a WebView under a titled top bar with a back button.
 * doBusiness enables JavaScript, loads the page and installs a client that deletes the webview.db
 * and webviewCache.db databases whenever a page starts or finishes loading. onDestroy blanks,
 * clears and destroys the WebView, then deletes those databases once more.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;

public class MessageOfficialActivity extends BaseActivity {


    private WebView wb_official;

    @Override
    public int bindLayout() {
        return R.layout.fragment_message_official;
    }

    @Override
    public void initView(View v) {
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), v.findViewById(R.id.view_topview), 0);
        setTitle("小帮客服");
        setIsshowLeftImgBtn(true);
        wb_official = (WebView) v.findViewById(R.id.wb_official);
    }

    @Override
    public void doBusiness(Context mContext) {

        wb_official.getSettings().setJavaScriptEnabled(true);
        wb_official.loadUrl("http://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SYS_NUM");
        wb_official.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning the default lets this WebView follow links itself instead of handing
                // them to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                deleteDatabase("webview.db");
                deleteDatabase("webviewCache.db");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                deleteDatabase("webview.db");
                deleteDatabase("webviewCache.db");
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading an empty document replaces the chat page before the form data, cache, history
        // and view are cleared. The field is nulled afterwards, so nothing may touch wb_official
        // after onDestroy.
        wb_official.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        wb_official.clearFormData();
        wb_official.clearCache(true);
        wb_official.clearHistory();
        wb_official.removeAllViews();
        wb_official.destroyDrawingCache();
        wb_official.destroy();
        wb_official = null;
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");

    }

}
