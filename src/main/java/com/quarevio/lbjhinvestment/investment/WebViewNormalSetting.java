package com.quarevio.lbjhinvestment.investment;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings shared by the app's web pages: JavaScript, DOM storage, wide view port and zoom.
 */
public class WebViewNormalSetting {

    public static WebView setting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        return webView;
    }
}
