/*
 * Shows a fixed web page in a WebView with JavaScript and zoom controls on and file access off. A
 * custom WebViewClient loads every link tapped inside the page in the same view. Both the title
 * bar's back arrow and the system back key first load about:blank, then close the activity.
 */
package com.quarevio.lbjhinvestment.fragment.mine.setting;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;

/**
 * @ClassName AboutLBJHActivity
 * @Description 关于拉帮结伙
 */
public class AboutLBJHActivity extends BaseActivity implements View.OnClickListener {
    private WebViewClient webViewClient;
    private WebView wv_about_lbjh;
    private ImageView iv_reusable_left;

    @Override
    public int bindLayout() {
        return R.layout.fragment_about_lbjh;
    }

    @Override
    public void initView(View view) {
        setTitle("关于拉帮结伙");
        // Passes the top spacer view and 0 to the status bar helper so the title bar lines up
        // under the system bar.
        SystemStatesBarUtils.setTopViewHeightColor(this, findViewById(R.id.view_topview), 0);
        wv_about_lbjh = (WebView) view.findViewById(R.id.wv_about_lbjh);
        iv_reusable_left = (ImageView) view.findViewById(R.id.iv_reusable_left);
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_left.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        WebSettings webSettings = wv_about_lbjh.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With file access off, pages in this view cannot read local files through file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        wv_about_lbjh.loadUrl("http://about.example/s/page");

        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        };
        wv_about_lbjh.setWebViewClient(webViewClient);
    }

    @Override
    public void onBackPressed() {
        // Loading a blank page replaces the current one, so its scripts and media stop before the
        // activity finishes.
        wv_about_lbjh.loadUrl("about:blank");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reusable_left:
                // Repeats the blank-page step from onBackPressed, because finish() here does not
                // go through onBackPressed.
                wv_about_lbjh.loadUrl("about:blank");
                finish();
                break;
        }
    }
}
