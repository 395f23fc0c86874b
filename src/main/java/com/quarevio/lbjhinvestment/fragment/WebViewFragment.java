/*
 * Hosts a WebView that loads a page chosen by its arguments, either by GET or by POST with a
 * Base64-encoded body. The factories store title, URL, mode and, as needed, a share id and image
 * or a page-finished callback in the arguments. initView reads them back and sets the title bar
 * and the right button (share popup or reload), and doBusiness configures the WebView and starts
 * the load. While loading, a progress bar tracks progress below 100; each finished page replaces
 * the title with the page title and runs the callback, if any, on the WebView. Back walks the
 * WebView history before popping the fragment.
 */
package com.quarevio.lbjhinvestment.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.utils.Base64Coder;
import com.quarevio.lbjhinvestment.utils.ToolSharePopWindow;

import java.io.Serializable;

/**
 * 通用的WebView fragment
 */
public class WebViewFragment extends BaseFragment {

    private String mTitle;
    private String mURL;
    private String id;
    private String resouce;
    private WebView pw_webview;
    private ProgressBar pb_progressbar;
    /**
     * Replaced from the arguments in initView; true means loadUrl, false means postUrl with
     * mParam.
     */
    private boolean isGet = false;
    private String mParam, mParamID;
    private boolean isNeedSHare;
    private LinearLayout content_parent;
    //页面加载完成后执行JS的操作
    private InvokWebViewOperation invokWebViewOperation;
    /**
     * POST方式加载的webview,参数经Base64编码
     */
    public static WebViewFragment newInstance(String title, String urlrequest, String info,
                                              InvokWebViewOperation invokWebViewOperation) {
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putString("mURL", urlrequest);
        args.putBoolean("isGet", false);
        args.putString("mParam", info);
        // The callback travels in the Bundle as a Serializable, which is why the interface extends
        // Serializable.
        args.putSerializable("invokWebViewOperation", invokWebViewOperation);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * GET方式加载的webview
     */
    public static WebViewFragment newInstanceGet(String title, String urlrequest) {
        // No isNeedSHare entry is stored, so getBoolean returns false and the right button becomes
        // Refresh.
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putString("mURL", urlrequest);
        args.putBoolean("isGet", true);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * GET方式加载的webview,可带分享
     */
    public static WebViewFragment newInstanceGet(String title, String urlrequest, String id, String resouce, boolean isNeedSHare) {
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putString("mURL", urlrequest);
        args.putBoolean("isGet", true);
        args.putBoolean("isNeedSHare", isNeedSHare);
        //分享的编号
        args.putString("id", id);
        //分享的图片
        args.putString("resouce", resouce);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_global_webview;
    }

    @Override
    public void initView(View view) {
        setIsshowLeftImgBtn(true);
        mTitle = getArguments().getString("mTitle");
        mURL = getArguments().getString("mURL");
        isGet = getArguments().getBoolean("isGet");
        //分享需要的id
        id = getArguments().getString("id");
        //分享的图片
        resouce = getArguments().getString("resouce");
        //请求的参数
        if (!isGet) {
            // For GET pages mParam stays null and is never used.
            mParam = getArguments().getString("mParam");
        }
        // The GET factories store no callback, so this is null for them and onPageFinished skips
        // the JS step.
        invokWebViewOperation = (InvokWebViewOperation) getArguments().getSerializable("invokWebViewOperation");
        setTitle(mTitle);
        content_parent=(LinearLayout) view.findViewById(R.id.content_parent);
        pb_progressbar = (ProgressBar) view.findViewById(R.id.pb_progressbar);
        pw_webview = (WebView) view.findViewById(R.id.pw_webview);

        pb_progressbar.setVisibility(View.GONE);
        // 进度条显示颜色设置
        ClipDrawable d = new ClipDrawable(new ColorDrawable(Color.rgb(53, 153, 253)), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        pb_progressbar.setProgressDrawable(d);
        isNeedSHare = getArguments().getBoolean("isNeedSHare");
        if (isNeedSHare) {
            // 需要分享时右侧按钮为分享
            setRightText("分享", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolSharePopWindow.getInstance().init(260,getActivity(), mContext, mTitle,
                            "拉帮结伙,让创业更简单,让连接更高效!",
                            "http://share.example/index.php?s=/Home/lbjh/index/id/"+id+"/tid/1", resouce, content_parent);
                }
            });
        } else {
            setRightText("刷新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads whatever page the WebView currently shows, which may differ from
                    // mURL after link navigation.
                    pw_webview.reload();
                }
            });
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        pw_webview.setVerticalScrollBarEnabled(false);
        pw_webview.setHorizontalScrollBarEnabled(false);
        pw_webview.getSettings().setJavaScriptEnabled(true);
        pw_webview.getSettings().setDomStorageEnabled(true);
        pw_webview.requestFocus();
        // 自适应屏幕
        pw_webview.getSettings().setUseWideViewPort(true);
        pw_webview.getSettings().setLoadWithOverviewMode(true);
        // 支持缩放
        pw_webview.getSettings().setSupportZoom(true);
        if (!isGet) {
            // The body is the bytes of the Base64 text of mParam, not of mParam itself.
            pw_webview.postUrl(mURL, Base64Coder.encodeString(mParam).getBytes());
        } else {
            pw_webview.loadUrl(mURL);
        }
        pw_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: progress 35 makes a hidden bar visible at 35; 100 hides it until the
                // next load reports less.
                if (newProgress == 100) {
                    pb_progressbar.setVisibility(View.GONE);
                } else {
                    if (pb_progressbar.getVisibility() == View.GONE)
                        pb_progressbar.setVisibility(View.VISIBLE);
                    pb_progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        //页面加载完成后执行的操作
        pw_webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs for every finished page, including history steps, so the title always
                // follows the current document.
                setTitle(pw_webview.getTitle());
                if(invokWebViewOperation!=null){
                    invokWebViewOperation.invokingJS(pw_webview);
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // A showing progress HUD is dismissed first, so Back never leaves it over the next screen.
        if (SVProgressHUD.isShowing(getContext()))
            SVProgressHUD.dismiss(getContext());
        // 回退到WebView的上一页
        if (pw_webview.canGoBack()) {
            pw_webview.goBack();
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
        // Always true, reporting the press as handled in both branches.
        return true;
    }

    /**
     * 页面加载完成后对WebView执行JS的接口
     */
    public interface InvokWebViewOperation extends Serializable{
        /**
         * Receives the WebView after each page finishes, so scripts run once the page has loaded.
         */
        void invokingJS(WebView pw_webview);
    }
}
