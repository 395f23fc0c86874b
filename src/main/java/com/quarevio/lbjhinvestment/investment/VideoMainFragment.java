/*
 * Shows a roadshow page in a WebView inside a fragment. The URL arrives through newInstance and
 * initParms, and initView sends it as a POST whose body carries the stored uid. The WebViewClient
 * records load errors and, when a load finishes, swaps the loading overlay for either the page or
 * an error image. Links tapped in the page open in a separate InvMainWebViewActivity instead of
 * navigating in place. Page JavaScript can call the "lbjh" bridge to open VoiceMeetingActivity,
 * but only after a load has finished without error. onDestroy tears down the WebView and deletes
 * its databases.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;

/**
 * 路演
 */
public class VideoMainFragment extends BaseFragment{

    /**
     * Overlay that covers the WebView until onPageFinished either hides it or turns it into the
     * error view.
     */
    private RelativeLayout loadView;
    private WebView pw_webview;
    private String mUrl;
    private ImageView iv_wev_error;
    private RelativeLayout rl_loadview;

    /**
     * Set to true only after a load finishes without error and never set back to false; it gates
     * the JavaScript bridge.
     */
    private boolean canClick = false;

    private boolean canReLoad = false;

    /**
     * Set by the error callbacks and read in onPageFinished, which still fires after a failed
     * load.
     */
    private boolean isLoadErrored = false;

    @Override
    public int bindLayout() {
        return R.layout.fragment_project_main;
    }

    /**
     * Stores the URL under the "url" key that initParms reads; mUrl must be set before initView
     * posts it, or postUrl receives null.
     */
    public static VideoMainFragment newInstance(String mUrl) {

        Bundle args = new Bundle();
        args.putString("url", mUrl);

        VideoMainFragment fragment = new VideoMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParms(Bundle parms) {
        mUrl = parms.getString("url");
    }

    /**
     * Keeps the overlay visible, shows the error image and hides the loading layout. It also
     * clears the flag, so a later load that finishes cleanly hides the overlay instead.
     */
    private void setLoadErroredView(){
        isLoadErrored = false;
        loadView.setVisibility(View.VISIBLE);
        iv_wev_error.setVisibility(View.VISIBLE);
        rl_loadview.setVisibility(View.GONE);
    }

    @Override
    public void initView(View view) {
        setTitle("路演");
        setLeftImgBtnImageRes(R.drawable.thiree_white);
        setLeftImgBtnEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).getSlidingMenu().openMenu(true);
            }
        });
        setRightImgBtnImageRes(R.drawable.icon_add_project_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid comes from preferences and defaults to an empty string, so a missing
                // value gives the bare body "uid=".
                String mParam = "uid="+SPrefUtils.get(getContext(),"UID","");
                Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                intent.putExtra("mTitle","创建路演");
                intent.putExtra("mURL","http://app.example/index.php?s=/Home/roadshow/establishrs");
                intent.putExtra("isGet",false);
                intent.putExtra("isRight",false);
                intent.putExtra("mParam",mParam);
                getActivity().startActivity(intent);
            }
        });
        loadView = (RelativeLayout) view.findViewById(R.id.loadView);
        iv_wev_error = (ImageView) view.findViewById(R.id.iv_wev_error);
        rl_loadview = (RelativeLayout) view.findViewById(R.id.rl_loadview);
        // The helper returns the configured WebView, and that returned instance is the one kept
        // and used from here on.
        pw_webview = WebViewNormalSetting.setting((WebView)view.findViewById(R.id.pw_webview));
        // Registered under "lbjh", the name that onDestroy later removes.
        pw_webview.addJavascriptInterface(new PayJavaScriptInterface(), "lbjh");
        pw_webview.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                canReLoad = true;
                Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                intent.putExtra("mTitle","");
                intent.putExtra("mURL",url);
                intent.putExtra("isGet",true);
                intent.putExtra("isRight",false);
                getActivity().startActivity(intent);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This callback runs even after an error, so the flag set by the error callbacks
                // decides which view is shown.
                if (isLoadErrored){
                    setLoadErroredView();
                }else{
                    canClick = true;
                    // The page's own title replaces the fixed title set at the top of initView.
                    setTitle(view.getTitle());
                    loadView.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadErrored = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                isLoadErrored = true;
            }
        });
        String mParam = "uid="+SPrefUtils.get(getContext(),"UID","");
        // The body is sent form-encoded; for example, a stored uid of 42 gives the bytes of
        // "uid=42".
        pw_webview.postUrl(mUrl,mParam.getBytes());

        //添加点击阻断  防止点击穿透
        view.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onDestroy() {
        // Loading empty HTML first stops the current page. The interface is then removed and
        // stored data cleared before destroy, and the field is cleared afterwards.
        pw_webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        pw_webview.removeJavascriptInterface("lbjh");
        pw_webview.clearFormData();
        pw_webview.clearCache(true);
        pw_webview.clearHistory();
        pw_webview.removeAllViews();
        pw_webview.destroyDrawingCache();
        pw_webview.destroy();
        pw_webview = null;
        getActivity().deleteDatabase("webview.db");
        getActivity().deleteDatabase("webviewCache.db");

        super.onDestroy();
    }

    final class PayJavaScriptInterface {
        PayJavaScriptInterface() {
        }

        /**
         * 进入路演，params 为以 & 分隔的 9 个字段
         */
        @JavascriptInterface
        public void jsFunction_intoVoipRoom(String params) {
            // split drops trailing empty strings, so a string ending in "&" yields fewer than nine
            // parts and is ignored. Exactly eight separators are needed, and a field that itself
            // contains "&" shifts the count.
            String[] paramsL = params.split("&");
            if (paramsL.length != 9)
                return;
            // Calls arriving before the first successful load are ignored.
            if (!canClick)
                return;
            Intent intent = new Intent(getActivity(), VoiceMeetingActivity.class);
            // Each part is passed by position: index 0 is crMeetId and index 8 is videoName.
            intent.putExtra("crMeetId",paramsL[0]);
            intent.putExtra("headImg",paramsL[1]);
            intent.putExtra("roomSno",paramsL[2]);
            intent.putExtra("roomPw",paramsL[3]);
            intent.putExtra("videoID",paramsL[4]);
            intent.putExtra("talkGroupID",paramsL[5]);
            intent.putExtra("createrType",paramsL[6]);
            intent.putExtra("videoState",paramsL[7]);
            intent.putExtra("videoName",paramsL[8]);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jsFunction_exitVoipRoom() {

        }

    }

}
