/*
 * Shows a web page inside a WebView. The launch intent's extras decide whether the page is loaded
 * by POST with a parameter string or by GET, and which title-bar buttons appear. A JavaScript
 * bridge named "lbjh" lets the page push person and project details into fields that the share and
 * follow-up actions read later. Links the page navigates to open a new instance of this activity
 * unless the intent turns that off. File inputs in the page go through take(), whose chooser
 * result onActivityResult hands to whichever upload callback the WebChromeClient stored. Load
 * errors set a flag that onPageFinished turns into an error view; otherwise a handler message
 * hides the loading overlay.
 */
package com.quarevio.lbjhinvestment.investment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.bean.NormalModel;
import com.quarevio.lbjhinvestment.fragment.home.release.DynamicActivity;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolSharePopWindow;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.utils.ToolUnit;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvMainWebViewActivity extends BaseActivity implements View.OnClickListener {
    private WebView mWebView;
    /**
     * Holds the "mURL" extra; initView calls contains on it before anything else, so the extra
     * must be present.
     */
    private String TMP_URL = "";
    private String mTitle;
    private boolean isGet;
    private String mParam;
    /**
     * When true (the default), each link the page navigates to opens a new activity instead of
     * loading in place.
     */
    private boolean noOnlyWebView = true;
    private boolean isRight;
    private ImageView iv_wev_error;
    private RelativeLayout rl_loadview;
    private RelativeLayout loadView;
    private LinearLayout content_parent;
    private ProgressBar pb_progressbar;
    /**
     * -1 when the extra is absent; 0 shows an edit button and 1 shows an add button, and both are
     * handled by onClick.
     */
    private int rightType;
    /**
     * Both message codes hide the loading overlay; onPageFinished sends 0 only when no load error
     * was flagged.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    loadView.setVisibility(View.GONE);
                    break;
                case 1:
                    loadView.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * The array callback is set by onShowFileChooser and the single-Uri one by the openFileChooser
     * overloads; each is cleared after it receives one value.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * File Uri prepared by take(); onActivityResultAboveL returns it when the chooser reports OK
     * but delivers no intent.
     */
    private Uri imageUri;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Ignores the result when no page upload is waiting.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            // Null when the user cancelled or no intent came back.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback goes first, and onActivityResultAboveL reads the intent itself
            // rather than using result.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                Log.e("result",result+"");
                // Both branches deliver a value and clear the field; delivering null tells the
                // WebView the choice was cancelled, so later file inputs can open the chooser
                // again.
                if (result!=null){
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }else {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                    Log.e("imageUri",imageUri+"");
                }

            }
        }
    }
    /**
     * Builds the Uri array for the array-style callback. Multiple picks come from ClipData, but a
     * non-null data string then replaces that array with a single Uri. For example, two clip items
     * plus a data string yield an array of one.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Either way the callback is used exactly once and then cleared; null signals a cancel to
        // the page.
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }
    /**
     * Prepares a timestamped path such as IMG_<millis>.jpg in a fixed folder under the public
     * pictures directory and stores it in imageUri. It then starts a chooser for an image content
     * request under FILECHOOSER_RESULTCODE.
     */
    private void take() {
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES)
                , "拉帮结伙");
        // Creates the folder on first use.
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(imageStorageDir + File.separator + "IMG_"
                + String.valueOf(System.currentTimeMillis())
                + ".jpg");
        imageUri = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList<Intent>();

        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");

        Intent chooserIntent = Intent.createChooser(galleryIntent, "选择文件");

        // The list is passed as extra initial intents, which the chooser shows alongside the
        // content-request targets.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        // The request code is matched in onActivityResult to route the picked file back to the
        // page.
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }
    /**
     * Project fields, filled by jsFunction_ProjectDetail and read by the popup's share item and by
     * genjin().
     */
    private String mProjectId = "";
    private String mProIcon = "";
    private String mProName = "";
    private String mProDesc = "";
    /**
     * Person sharing fields, filled by jsFunction_PersonShareParams; the personal-page share
     * button does nothing while mUid is empty.
     */
    private String mUid = "";
    private String mFid = "";
    private String mShareImg = "";
    private String mUserName = "";
    private String mUserDesc = "";
    /**
     * Set by the error callbacks during a load; consumed at page finish and reset by
     * setLoadErroredView.
     */
    private boolean isLoadErrored = false;
    /**
     * Exposed to page scripts under the name "lbjh". Its methods only store strings. WebView calls
     * them on its own background thread, so the fields are written off the UI thread and read
     * later by click handlers.
     */
    final class PayJavaScriptInterface {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void jsFunction_PersonShareParams(final String mmUid, final String mmFid, final String mmShareImg, final String mmUserName, final String mmUserDesc) {
            mUid = mmUid;
            mFid = mmFid;
            mShareImg = mmShareImg;
            mUserName = mmUserName;
            mUserDesc = mmUserDesc;

        }

        @JavascriptInterface
        public void jsFunction_ProjectDetail(String projectId, String proIcon, String proName, String proDesc) {
            mProjectId = projectId;
            mProIcon = proIcon;
            mProName = proName;
            mProDesc = proDesc;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_global_webview;
    }

    @Override
    public void onClick(View v) {
        // The user id comes from shared preferences under "UID", defaulting to empty.
        String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "");
        switch (v.getId()) {
            case R.id.iv_reusable_right:
                switch (rightType) {
                    case 0:
                        Intent intent = new Intent(this, InvMainWebViewActivity.class);
                        intent.putExtra("mTitle", "");
                        intent.putExtra("mURL", "http://portal.example/index.php?s=/Home/Personal/edit.html");
                        intent.putExtra("isGet", false);
                        intent.putExtra("isRight", false);
                        intent.putExtra("mParam", paramUid);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(this, DynamicActivity.class);
                        startActivity(intent1);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Shows the error image inside the overlay and hides its spinner part; resetting the flag lets
     * the next load start without an error.
     */
    private void setLoadErroredView() {
        isLoadErrored = false;
        loadView.setVisibility(View.VISIBLE);
        iv_wev_error.setVisibility(View.VISIBLE);
        rl_loadview.setVisibility(View.GONE);
    }
    @Override
    public void initView(View view) {
        setIsshowLeftImgBtn(true);
        loadView = (RelativeLayout) view.findViewById(R.id.loadView);
        content_parent = (LinearLayout) view.findViewById(R.id.content_parent);
        mTitle = getIntent().getStringExtra("mTitle");
        TMP_URL = getIntent().getStringExtra("mURL");
        isGet = getIntent().getBooleanExtra("isGet", false);
        isRight = getIntent().getBooleanExtra("isRight", false);
        rightType = getIntent().getIntExtra("rightType", -1);
        noOnlyWebView = getIntent().getBooleanExtra("noOnlyWebView", true);
        // The URL pattern picks the button: project detail pages get a "more" popup with share and
        // follow-up items, and the personal index page gets a share button.
        if (TMP_URL.contains("/Case/details/strProjId/")) {
            setRightImgBtnImageRes(R.drawable.icon_activity_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View viewType = View.inflate(getContext(), R.layout.pop_projectdetail_right_top, null);
                    // The popup is 150dp wide, sized to its content and focusable.
                    PopupWindow popupWindow = new PopupWindow(viewType, ToolUnit.dipTopx(150), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    // 取得popup窗口的view对象
                    popupWindow.getContentView().findViewById(R.id.tv_share).setOnClickListener(new PopupWindowOnClickLisenter(popupWindow));
                    popupWindow.getContentView().findViewById(R.id.tv_ri_edit).setOnClickListener(new PopupWindowOnClickLisenter(popupWindow));
                    // Hides the mileage item and its divider, leaving share and follow-up.
                    popupWindow.getContentView().findViewById(R.id.tv_ri_mileage).setVisibility(View.GONE);
                    popupWindow.getContentView().findViewById(R.id.tv_line).setVisibility(View.GONE);
                    popupWindow.setFocusable(true);
                    // Gives the popup a translucent dark background; a non-null background also
                    // lets it close on an outside touch on older Android versions.
                    ColorDrawable dw = new ColorDrawable(0xb0000000);
                    popupWindow.setBackgroundDrawable(dw);
                    // An x offset of the screen width minus 100dp places the popup toward the
                    // right edge, under the title bar.
                    popupWindow.showAsDropDown(getTitleLayout(), ToolSysEnv.SCREEN_WIDTH - ToolUnit.dipTopx(100), 0);
                }
            });
        } else if (TMP_URL.contains("http://portal.example/index.php?s=/Home/Personal/index.html")) {
            setRightImgBtnImageRes(R.drawable.sharewhite, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing waits until the page has sent person parameters; the share link
                    // combines fid and uid.
                    if (!TextUtils.isEmpty(mUid)) {
                        ToolSharePopWindow.getInstance().init(260, InvMainWebViewActivity.this, getContext(), "拉帮结伙_" + mUserName, mUserDesc, "http://portal.example/index.php?s=Home/Fx/index/fid/" + mFid + "/uid/" + mUid, mShareImg, content_parent);
                    }
                }
            });
        }

        // mParam is read only for POST loads, where its bytes become the request body.
        if (!isGet) {
            mParam = getIntent().getStringExtra("mParam");
        }
        if (rightType != -1) {
            switch (rightType) {
                case 0:
                    setRightImgBtnImageRes(R.drawable.edit, this);
                    break;
                case 1:
                    setRightImgBtnImageRes(R.drawable.icon_add_project_image, this);
                    break;
                default:
                    break;
            }
        }

        setTitle(mTitle);
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), findViewById(R.id.view_topview), 0);
        loadView = (RelativeLayout) view.findViewById(R.id.loadView);
        iv_wev_error = (ImageView) view.findViewById(R.id.iv_wev_error);
        rl_loadview = (RelativeLayout) view.findViewById(R.id.rl_loadview);
        mWebView = (WebView) findViewById(R.id.pw_webview);
        pb_progressbar = (ProgressBar) findViewById(R.id.pb_progressbar);
        // A horizontal, left-aligned ClipDrawable shows only the part of the blue color matching
        // the progress level, so the bar fills from left to right.
        ClipDrawable d = new ClipDrawable(new ColorDrawable(Color.rgb(53, 153, 253)), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        pb_progressbar.setProgressDrawable(d);
        // POST sends mParam encoded with the platform default charset; GET loads the URL as given.
        if (!isGet) {
            mWebView.postUrl(TMP_URL, mParam.getBytes());
        } else {
            mWebView.loadUrl(TMP_URL);
        }
        mWebView.addJavascriptInterface(new PayJavaScriptInterface(), "lbjh");
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setAppCacheEnabled(false);
        // Caching is switched off so each load fetches fresh content.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean b = true;
                mWebView.clearCache(true);
                if (noOnlyWebView == true) {
                    Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                    intent.putExtra("mTitle", "");
                    intent.putExtra("mURL", url);
                    intent.putExtra("isGet", true);
                    intent.putExtra("isRight", false);
                    startActivity(intent);
                } else {
                    b = super.shouldOverrideUrlLoading(view, url);
                }
                return b;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // The flag is copied first because setLoadErroredView resets it. The copy decides
                // whether to hide the overlay: after an error, errored stays true and the overlay
                // keeps showing the error image.
                boolean errored = isLoadErrored;
                if (isLoadErrored) {
                    setLoadErroredView();
                }
                String pageTitle = mWebView == null ? "" : mWebView.getTitle();
                // A page with this exact title marks a successful creation, so the screen shows a
                // toast and closes.
                if ("项目路演创建成功".equals(pageTitle)) {
                    Toast.makeText(getContext(), "路演创建成功,请等待审核", Toast.LENGTH_SHORT).show();
                    finish();
                }
                if (!errored) {
                    mHandler.sendEmptyMessage(0);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only records the error; the view changes when the page finishes.
                isLoadErrored = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the request; the error is then flagged like any
                // other load error.
                super.onReceivedSslError(view, handler, error);
                isLoadErrored = true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            // For Android 5.0+
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // Stores the callback for onActivityResultAboveL; returning true promises the
                // WebView that it will be called.
                mUploadCallbackAboveL = filePathCallback;
                take();
                return true;
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Uses the view's current title for the screen title.
                setTitle(view.getTitle());
            }
            // These overloads carry no @Override because older WebView versions call them as
            // hidden methods; the three signatures cover the variants those versions use.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                take();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it again and updates its level.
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
    }
    @Override
    public void doBusiness(Context mContext) {
        // Adds a refresh text button that reloads the current page when the "isRight" extra is
        // true.
        if (isRight) {
            setRightText("刷新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWebView.reload();
                }
            });
        }
    }
    @Override
    public void destroy() {
        super.destroy();
        // Loading empty content stops the current page before the WebView is torn down.
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        // Removing the bridge before destroy keeps page scripts from reaching the activity's
        // fields.
        mWebView.removeJavascriptInterface("lbjh");
        mWebView.clearFormData(); // 清除自动补全的表单数据
        mWebView.clearCache(true); // 清除缓存
        mWebView.clearHistory();// 清空历史记录
        mWebView.removeAllViews();
        mWebView.destroyDrawingCache();
        mWebView.destroy();
        // Clearing the field lets onPageFinished's null check skip a late callback.
        mWebView = null;
        // Also removes the WebView database files stored under these names.
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
    }
    /**
     * Sends a follow-up request for the current project, with the saved user id and mProjectId in
     * the query string. The toast reports the result: iCode 0 means success, -2 means already
     * followed, and any other code or a network error means failure.
     */
    private void genjin() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_My_PersonVcProjectFollowUp?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strProjectId=" + mProjectId)
                .params(params).post(new ResultCallback<NormalModel<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolToast.showShort("跟进失败");
            }

            @Override
            public void onResponse(NormalModel<String> response) {
                if (response.getICode() == 0) {
                    ToolToast.showShort("跟进成功");
                } else if (response.getICode() == -2) {
                    ToolToast.showShort("已跟进");
                } else {
                    ToolToast.showShort("跟进失败");
                }

            }
        });
    }
    /**
     * Handles the project popup's items and keeps the popup so it can be dismissed.
     */
    class PopupWindowOnClickLisenter implements View.OnClickListener {
        private PopupWindow popupWindow;

        public PopupWindowOnClickLisenter(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_share:
                    // Share closes the popup and opens the share window with the page's project
                    // name, description and icon, plus a link built from the project id and the
                    // saved user id.
                    popupWindow.dismiss();
                    ToolSharePopWindow.init(260, InvMainWebViewActivity.this,
                            getContext(), mProName, mProDesc, "http://share.example/index.php?s=/Home/fx/items/strProjId/" + mProjectId + "/uid/" + SPrefUtils.get
                                    (getContext(), "UID", ""), mProIcon, content_parent);
                    break;
                case R.id.tv_ri_edit:
                    // Follow-up sends the request first and then closes the popup.
                    genjin();
                    popupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
