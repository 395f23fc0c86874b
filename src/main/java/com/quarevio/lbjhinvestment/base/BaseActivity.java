/*
 * Abstract base for the app's activities; it fixes the startup order and supplies shared title-bar
 * helpers. onCreate does the following in order: it casts the application to MApplication and
 * calls the initParms hook, then starts the push SDK and inflates bindLayout() as the content
 * root. Next it registers a weak reference to itself with the application, then runs initView and
 * doBusiness. onDestroy runs the destroy hook and then unregisters that same reference. The title
 * helpers search the inflated root by fixed view IDs, so they work only after onCreate has
 * inflated it, and only for layouts that contain those IDs.
 */
package com.quarevio.lbjhinvestment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.igexin.sdk.PushManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseActivity extends BaseMasterActivity implements IBaseActivity {

    /**
     * Set in onCreate by casting the application context, so the manifest's application class must
     * be MApplication or a subclass.
     */
    private MApplication mApplication = null;
    /**
     * Created once in onCreate. The same object goes to pushTask and removeTask, so the
     * application can match it on removal.
     */
    private WeakReference<Activity> mContextWR = null;
    /**
     * Root of the layout from bindLayout(). Every title helper looks views up here, and each one
     * throws NullPointerException if it is called before onCreate sets this field.
     */
    private ViewGroup mContextView = null;

    /**
     * Uses the runtime class, so log lines name the concrete subclass rather than BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Built during field initialisation, so it is bound to the Looper of the thread that
     * constructs the activity.
     */
    public Handler mHandler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "BaseActivity-->onCreate()");
        mApplication = (MApplication) getApplicationContext();
        // initParms runs before the layout is inflated, so an override must not touch views.
        initParms();
        PushManager.getInstance().initialize(this.getApplicationContext());
        // Inflating with a null parent means the layout params on the layout's root element are
        // not applied.
        mContextView = (ViewGroup) LayoutInflater.from(this).inflate(bindLayout(), null);
        setContentView(mContextView);
        mContextWR = new WeakReference<Activity>(this);
        // Registration happens before initView and doBusiness, so the application already tracks
        // the activity while subclass setup runs.
        mApplication.pushTask(mContextWR);
        initView(mContextView);
        // If doBusiness throws NameNotFoundException, the stack trace is printed and onCreate
        // carries on with the remaining setup.
        try {
            doBusiness(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("GetuiSdkDemo", "initializing sdk...");

        //开启调试模式
        com.umeng.socialize.utils.Log.LOG = true;

        //启用数据加密
        AnalyticsConfig.enableEncrypt(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI after the superclass handles it, so the share SDK
        // receives the results of the screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty hook for subclasses; see the order in onCreate.
     */
    protected void initParms() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "BaseActivity-->onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "BaseActivity-->onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "BaseActivity-->onResume()");
        // The analytics onResume here pairs with the onPause call below. The resume() hook runs
        // after both the framework and analytics calls.
        MobclickAgent.onResume(this);
        resume();
    }

    public void resume() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Log.d(TAG, "BaseActivity-->onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "BaseActivity-->onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "BaseActivity-->onDestroy()");
        // The subclass destroy() hook runs before the activity is removed from the application's
        // task list.
        destroy();
        mApplication.removeTask(mContextWR);
    }

    public void destroy() {
    }


    /**
     * Returns null before onCreate creates the reference, or once the referenced activity has been
     * collected.
     */
    public Activity getContext() {
        return mContextWR != null ? mContextWR.get() : null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // 公共标题处理
    public final int RIGHTTEXTID = R.id.iv_reusable_right_text;
    public final int RIGHTIMAGEVIEWID = R.id.iv_reusable_right;

    public View getTitleLayout() {
        return mContextView.findViewById(R.id.rl_title_parent);
    }

    public void setTitleLayouyColor(int colorID) {
        mContextView.findViewById(R.id.rl_title_parent).setBackgroundColor(colorID);
    }

    public void setTitle(String title) {
        ((TextView) mContextView.findViewById(R.id.tv_reusable_title)).setText(title);
    }


    /**
     * Defaults to true; subclasses override it to change the answer.
     */
    public boolean isNotshowActionTitle() {
        return true;
    }

    /**
     * With true, the left button shows and finishes the activity. With false, it turns INVISIBLE,
     * keeping its space in the layout, and keeps any listener set earlier.
     */
    public void setIsshowLeftImgBtn(boolean isshowLeftImgBtn) {
        if (isshowLeftImgBtn) {
            mContextView.findViewById(R.id.iv_reusable_left).setVisibility(View.VISIBLE);
            mContextView.findViewById(R.id.iv_reusable_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            mContextView.findViewById(R.id.iv_reusable_left).setVisibility(View.INVISIBLE);
        }
    }

    public void setLeftImgBtnImageRes(int resourseID) {
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.iv_reusable_left);
        imageView.setImageResource(resourseID);
    }

    /**
     * Replaces the finish-on-click behaviour of setIsshowLeftImgBtn(true) with the given listener
     * and also makes the button visible.
     */
    public void setLeftImgBtnEvent(View.OnClickListener onClickListener) {
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.iv_reusable_left);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(onClickListener);
    }

    //是否显示RightImgBtn 值为false的地方可以不用显示
    public boolean showRightImgBtn() {
        return false;
    }

    public void setRightImgBtnImageRes(int resourseID) {
        mContextView.findViewById(R.id.iv_reusable_right).setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.iv_reusable_right);
        imageView.setImageResource(resourseID);
    }

    /**
     * A null listener leaves any earlier click listener on the right button in place.
     */
    public void setRightImgBtnImageRes(int resourseID, View.OnClickListener onClickListener) {
        mContextView.findViewById(R.id.iv_reusable_right).setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.iv_reusable_right);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(resourseID);
        if (onClickListener != null) {
            imageView.setOnClickListener(onClickListener);
        }
    }

    public void setRightImgBtnEvent(View.OnClickListener onClickListener) {
        ImageView imageView = (ImageView) mContextView.findViewById(R.id.iv_reusable_right);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(onClickListener);
    }

    /**
     * Shows the text even when it is empty. A null listener keeps the previous one.
     */
    public void setRightText(String str, View.OnClickListener lisenter) {
        TextView textView = (TextView) mContextView.findViewById(R.id.iv_reusable_right_text);
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        if (lisenter != null) {
            textView.setOnClickListener(lisenter);
        }
    }

    private boolean isServiceRunning = true;
    private static final int ADDTAG = 100;
    private static final int VERSION = 101;
    private static final int SILENTTIME = 102;
    private static final int EXIT = 103;
    private static final int GETCLIENTID = 106;
    private static final String MASTERSECRET = "YOUR_MASTER_SECRET";
    private String appkey = "";
    private String appsecret = "";
    private String appid = "";


    private SystemBarTintManager tintManager;
    private SimpleDateFormat formatter;
    private Date curDate;
    private TextView textView;
    private Button notifactionBtn;
    private Button transmissionBtn;
    private Context context;

}
