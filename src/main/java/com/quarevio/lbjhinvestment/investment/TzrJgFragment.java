/*
 * Loads the address passed in the arguments into a WebView with a POST body carrying the stored
 * user id. Every link the user follows opens in InvMainWebViewActivity instead of navigating in
 * place, and the loading overlay is hidden when a page finishes.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;

public class TzrJgFragment extends BaseFragment {

    private RelativeLayout loadView;
    private WebView mWebView;

    public static TzrJgFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        TzrJgFragment fragment = new TzrJgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.inv_tzrjg_fragment;
    }

    private String mUrl;

    @Override
    public void initParms(Bundle parms) {
        // The key "url" must match the one newInstance writes.
        mUrl = this.getArguments().getString("url");
    }

    @Override
    public void initView(View view) {
        loadView = (RelativeLayout) view.findViewById(R.id.loadView);
        mWebView = (WebView) view.findViewById(R.id.webview);
        // Uses the WebView returned by the shared settings helper as the field.
        mWebView = WebViewNormalSetting.setting(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels navigation in this WebView, so the fragment keeps showing
                // its list page while the target opens in a new activity.
                mWebView.clearCache(true);
                Intent intent = new Intent(getContext(),InvMainWebViewActivity.class);
                intent.putExtra("mTitle","");
                intent.putExtra("mURL", url);
                intent.putExtra("isGet",true);
                intent.putExtra("isRight",false);
                startActivity(intent);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each finished page, including the first POST load from doBusiness.
                loadView.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) throws PackageManager.NameNotFoundException {
        // Form-style body; with no stored UID it becomes "uid=". getBytes uses the platform
        // default charset, which is UTF-8 on Android.
        String params = "uid=" + SPrefUtils.get(getContext(), "UID", "");
        // Needs initView to have created mWebView, and initParms to have set mUrl, before this
        // call.
        mWebView.postUrl(mUrl, params.getBytes());
    }
}
