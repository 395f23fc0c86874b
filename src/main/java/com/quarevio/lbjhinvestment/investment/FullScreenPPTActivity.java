/*
 * Shows a single web page full screen, taking its URL from the intent extra mUrl, with a loading
 * view over it until the page finishes. initParms reads the URL. initView applies the shared
 * WebView settings, installs a client that hides the loader, and then starts loading.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.investment.widget.loadingview.LoadingView;

public class FullScreenPPTActivity extends BaseActivity {

    private WebView full_webview;
    private String mUrl;
    private LoadingView loadView;

    @Override
    public int bindLayout() {
        return R.layout.inv_ppt_webview;
    }

    @Override
    protected void initParms() {
        // mUrl must be set before initView runs, since loadUrl uses it there; a missing extra
        // leaves it null.
        mUrl = getIntent().getStringExtra("mUrl");
    }

    @Override
    public void initView(View view) {
        loadView = (LoadingView)view.findViewById(R.id.loadView);
        full_webview = (WebView) view.findViewById(R.id.full_webview);
        WebViewNormalSetting.setting(full_webview);
        full_webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                //页面完成去掉
                loadView.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }
        });
        full_webview.loadUrl(mUrl);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
