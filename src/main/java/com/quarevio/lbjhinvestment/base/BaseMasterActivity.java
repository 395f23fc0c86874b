/*
 * Base activity that, on creation, registers a receiver for two custom broadcast actions, makes
 * the status and navigation bars translucent on KitKat and later, and wraps its context with
 * Calligraphy. The first action reopens MainActivity with the broadcast's "ip" and "addr" extras
 * while the app is in the foreground. The second raises a "NEWFRIEND" counter in shared
 * preferences and shows it on an attached MainViewPagerFragment. The lifecycle hooks report a "1"
 * or "0" run state to a remote service through AppRunState, and the isExc flag, shared by
 * onResume, onPause and onStop, decides when a report goes out.
 */
package com.quarevio.lbjhinvestment.base;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.investment.MainViewPagerFragment;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseMasterActivity extends FragmentActivity {

    /**
     * Action strings matched in the receiver: ACTION_1 is routed to doAction1 and ACTION_2 to
     * doAction2.
     */
    public static final String ACTION_1 = "com.quarevio.lbjhinvestment.onlylogin.action";
    public static final String ACTION_2 = "com.quarevio.lbjhinvestment.newfriend.action";
    /** Held only by apps signed like this one: receivers registered with it ignore other apps' broadcasts. */
    public static final String BROADCAST_PERMISSION = "com.quarevio.ralvitia.permission.BROADCAST";

    /**
     * Per-instance gate for run-state reports, starting true. onPause sends "0" only while it is
     * set and then clears it, and onStop sets it again only once the app has left the foreground.
     * So after one pause, later pauses stay silent until a stop finds the app in the background.
     */
    protected boolean isExc = true;

    private Timer mTimer = null;
    private SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /****单点登录*****/
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_1);
        intentFilter.addAction(ACTION_2);
        // With the permission argument, only senders holding BROADCAST_PERMISSION reach the
        // receiver, and the null handler runs onReceive on the main thread. This registration must
        // stay paired with the unregisterReceiver call in onDestroy.
        registerReceiver(receiver, intentFilter, BROADCAST_PERMISSION, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // 创建状态栏的管理实例
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            // Enable transparent status bar
            setTranslucentStatus(true);//只要不想让Activity的布局占用状态栏空间就要设置此选项
            tintManager.setStatusBarTintResource(R.color.transparent);
        }
        // Runs after the block above and ORs in the same flags a second time, which leaves them
        // unchanged. It also builds the tint manager kept in the field.
        initWindow();
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWindow() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
//			  磨砂效果的代码。注意：TRANSLUCENT_STATUS要在setContentView前设置
            //设置透明状态栏（注意：全透明状态栏在4.4以下版本无效,android 4.4以上版本才可使用沉浸式状态栏）
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            tintManager = new SystemBarTintManager(this);

            tintManager.setStatusBarTintColor(getResources().getColor(R.color.transparent));//设置了状态栏的颜色

            // 激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            // 获取底部虚拟导航栏的设置对象
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only the FLAG_TRANSLUCENT_STATUS bit changes: on ORs it in, off ANDs with its
        // complement, and every other window flag keeps its value. The edited attributes take
        // effect only through setAttributes below.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_1)) {
                doAction1(intent);
            } else if (action.equals(ACTION_2)) {
                doAction2(intent);
            }
        }
    };

    public void doAction1(Intent intent) {
        // Acts only while the app is in the foreground; otherwise the broadcast is dropped. The
        // "ip" and "addr" string extras are copied to the new MainActivity intent and are null
        // there when the broadcast lacks them.
        if(ToolSysEnv.isAppOnForeground(getApplicationContext())){
            //程序处于前台运行
            Intent intent1 = new Intent(MApplication.gainContext(), MainActivity.class);
            intent1.putExtra("ip", intent.getStringExtra("ip"));
            intent1.putExtra("addr", intent.getStringExtra("addr"));
            startActivity(intent1);
        }
    }

    private void doAction2(Intent intent) {
        // A missing counter starts at 1. A present one is read, turned into text, parsed and
        // incremented, so a stored 3 becomes 4. The count is saved before any fragment is looked
        // up, so it persists even when nothing shows it.
        if (SPrefUtils.contains(MApplication.gainContext(), "NEWFRIEND")) {
            int msgCount = Integer.parseInt("" + SPrefUtils.get(MApplication.gainContext(), "NEWFRIEND", 0));
            msgCount++;
            SPrefUtils.put(MApplication.gainContext(), "NEWFRIEND", msgCount);
        } else {
            SPrefUtils.put(MApplication.gainContext(), "NEWFRIEND", 1);
        }
        if (getSupportFragmentManager().findFragmentByTag("MessageFragment") != null) {
        }

        // An attached fragment with this tag gets the just-saved count as a string; the default 1
        // applies only if the key is missing.
        if (getSupportFragmentManager().findFragmentByTag("MainViewPagerFragment") != null) {
            ((MainViewPagerFragment) getSupportFragmentManager().findFragmentByTag("MainViewPagerFragment")).setMsgRedHint("" + SPrefUtils.get(MApplication.gainContext(), "NEWFRIEND", 1));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ToolLog.d("个推", "onResume_BaseMasterActivity走了");
        ToolLog.d("个推ClassName",ToolSysEnv.getCurrentActivityName(MApplication.gainContext()));
        // Sends "1" in two cases: the app is in the foreground and isExc is still set, or the
        // current activity name equals one of the two listed class names, whatever isExc holds.
        if (ToolSysEnv.isAppOnForeground(MApplication.gainContext()) && isExc) {
            AppRunState("1");
            ToolLog.d("个推isAppOnForeground----------->>    ", "1");

        } else if ("com.quarevio.lbjhinvestment.MainInvActivity".equals(ToolSysEnv.getCurrentActivityName(MApplication.gainContext()))
                || "com.quarevio.lbjhinvestment.fragment.discover.DiscoverCommonListActivity".equals(ToolSysEnv.getCurrentActivityName(MApplication.gainContext()))) {
            ToolLog.d("getCurrentActivityName----------->>    ","1");
            AppRunState("1");
        }

        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isExc) {
            AppRunState("0");
            isExc = false;
        }
        ToolLog.d("AppState", ToolSysEnv.isAppOnForeground(MApplication.gainContext()) + "");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Re-arms isExc only when the whole app has left the foreground, not when the app is still
        // in front, so the next pause can report "0" again.
        if (!ToolSysEnv.isAppOnForeground(MApplication.gainContext()))
            isExc = true;
        ToolLog.d("AppState--stop", ToolSysEnv.isAppOnForeground(MApplication.gainContext()) + "");
    }

    protected void AppRunState(final String str) {
        // Posts the state asynchronously, with the "UID" preference (empty when absent) and the
        // state both placed in the query string. The response is only logged and errors are
        // ignored, so callers get no result back.
        ToolLog.d("AppState--state>>", str);
        Map<String, String> map = new HashMap<>();
        map.put("", " ");
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_My_UserDisposeBehavior?strCtUserId="
                        + SPrefUtils.get(this, "UID", "") + "&strCtAppStatus="
                        + str).params(map);
        builder.post(new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                ToolLog.d("AppState-->>", response);
            }

        });
    }

}
