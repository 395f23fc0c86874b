/*
 * Main screen that wraps its content layout in a side menu drawer and, at startup, shows the main
 * pager, shows the login fragment with a logged-out dialog, or launches a separate login activity.
 * It connects the IM client with a stored token and fetches a fresh token over HTTP when the old
 * one is rejected. It plays a sound and rebroadcasts incoming chat messages, and it wipes the
 * stored session when the account is kicked offline. The drawer header is filled from preferences,
 * then refreshed from the server on every resume, and an app update check runs once per creation.
 * A broadcast toggles a rotating meeting indicator, and activity results are forwarded to
 * fragments chosen by request code. onCreate must attach the drawer before initView and
 * doBusiness, because both look up views inside the drawer's content and menu layouts.
 */
package com.quarevio.lbjhinvestment;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.base.BackHandledInterface;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.config.Config;
import com.quarevio.lbjhinvestment.fragment.login.LoginFragment;
import com.quarevio.lbjhinvestment.fragment.message.model.MessageTokenModel;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthSuccessActivity;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthenticationActivity;
import com.quarevio.lbjhinvestment.fragment.mine.model.CheckAuthModel;
import com.quarevio.lbjhinvestment.fragment.mine.other.InvitationDialogFragment;
import com.quarevio.lbjhinvestment.fragment.mine.setting.FeedbackActivity;
import com.quarevio.lbjhinvestment.fragment.project.MyProjectActivity;
import com.quarevio.lbjhinvestment.fragment.update.UpdateBean;
import com.quarevio.lbjhinvestment.fragment.update.UpdateService;
import com.quarevio.lbjhinvestment.getui.LoginExitDialogFragment;
import com.quarevio.lbjhinvestment.investment.InvConnectionActivity;
import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;
import com.quarevio.lbjhinvestment.investment.InvSettingActivity;
import com.quarevio.lbjhinvestment.investment.LoginOnActivity;
import com.quarevio.lbjhinvestment.investment.MainViewPagerFragment;
import com.quarevio.lbjhinvestment.investment.VoiceMeetingActivity;
import com.quarevio.lbjhinvestment.investment.model.MenuDataModel;
import com.quarevio.lbjhinvestment.investment.model.VideoMettingModel;
import com.quarevio.lbjhinvestment.investment.utils.MarketUtils;
import com.quarevio.lbjhinvestment.investment.videopro.MyVideoListActivity;
import com.quarevio.lbjhinvestment.utils.NavigationBarUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolFile;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolNetwork;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.quarevio.lbjhinvestment.weight.SelectableRoundedImageView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.simonvt.menudrawer.MenuDrawer;

/**
 * Implements BackHandledInterface so fragments can register themselves through
 * setSelectedFragment, and View.OnClickListener so the single onClick below handles the header
 * image and every drawer menu item.
 */
public class MainActivity extends FragmentActivity implements BackHandledInterface, View.OnClickListener {

    /**
     * Broadcast action that shows or hides the meeting indicator; the receiver below reads the
     * boolean extra "isRunning" that travels with it.
     */
    public static final String ACTION_METTING_STATE = "com.quarevio.lbjhinvestment.mettingstate.action";
    /**
     * Candidate values for the "openPage" intent extra; initView compares the extra only against
     * MainFragmentValue, so this one is not checked in this class.
     */
    public static final int LoginFragmentValue = 0x01;
    public static final int MainFragmentValue = 0x02;

    /**
     * Holds the fragment last looked up in onActivityResult; it is overwritten on every forwarded
     * result and is not read anywhere else here.
     */
    private Fragment currentFragment;

    /**
     * Fragment most recently registered through setSelectedFragment.
     */
    private BaseFragment mBackHandedFragment;
    private ImageView iv_metting_state;
    private FrameLayout fl_metting_state;
    private View view_bottom;
    private LinearLayout ll_mian_content;
    /**
     * Rotation animation for the meeting indicator, loaded again each time setMettingState(true)
     * runs.
     */
    private Animation animation;
    /**
     * Update popup kept as a field so the click listeners created inside the update callback can
     * dismiss it later.
     */
    private PopupwindowWapper popupwindowWapper;
    /**
     * Assigned only by initWindow; onCreate builds its own local tint manager instead of using
     * this field.
     */
    private SystemBarTintManager tintManager;

    /**
     * Drawer that owns the activity's content view and menu view; it is created in onCreate, and
     * the views in both layouts are found through it.
     */
    private MenuDrawer mDrawer;

    private SelectableRoundedImageView riv_head;
    private TextView tv_nick;
    private TextView tv_sign;

    private TextView tv_menu_ctxm;
    private TextView tv_menu_project;
    private TextView tv_menu_tzrm;
    private TextView tv_menu_vip;
    private TextView tv_menu_tzph;
    private TextView tv_menu_tjhy;
    private TextView tv_menu_yjfk;
    private TextView tv_menu_zcpj;
    private TextView tv_menu_setting;

    /**
     * VIP badge in the drawer header, made visible only when the stored ISVIP value equals "2".
     */
    private ImageView iv_icon_vip;

    @Override
    public void setSelectedFragment(BaseFragment baseFragment) {
        // Called by fragments through BackHandledInterface; the latest call replaces any earlier
        // fragment.
        this.mBackHandedFragment = baseFragment;
    }

    /**
     * Lets fragments reach the drawer so they can open or close it.
     */
    public MenuDrawer getSlidingMenu() {
        return mDrawer;
    }

    /**
     * Receives the what=1 messages that upAppDate posts after a two second delay; handleMessage
     * passes them only to the base Handler, so nothing further happens for them in this class.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast instead of exiting.
     */
    private long lastPressback = 0;

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, so closing the menu never counts toward the
        // double-press exit.
        if (mDrawer.isMenuVisible()) {
            mDrawer.closeMenu(true);
        } else {
            long now = System.currentTimeMillis();
            // Double-press window: a toast at t=10000 ms followed by a press at t=11500 exits
            // (difference 1500, not above 2000), while a press at t=12500 only shows the toast
            // again and resets the timer.
            if (now - lastPressback > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastPressback = System.currentTimeMillis();
            } else {
                // System.exit ends the whole process rather than finishing just this activity.
                System.exit(0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the drawer header on every resume, so name, signature and photo changes made
        // in other screens appear when the user comes back.
        getMenuData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From KitKat onward the status and navigation bars become translucent and content draws
        // under them; the view_bottom spacer sized in doBusiness makes room for the navigation
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            setTranslucentStatus(true);
            tintManager.setStatusBarTintResource(R.color.transparent);
        }

        // The drawer must be attached before its content and menu layouts are set, and both must
        // be set before initView and doBusiness, which look up views inside them.
        mDrawer = MenuDrawer.attach(this);
        mDrawer.setContentView(R.layout.activity_main_inv);
        mDrawer.setMenuView(R.layout.layout_menu);
        initView();
        doBusiness(MainActivity.this);
    }

    @TargetApi(19)
    private void initWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            tintManager = new SystemBarTintManager(MainActivity.this);
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.transparent));
            tintManager.setStatusBarTintEnabled(true);
            tintManager.getConfig();
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed flags take effect only once the attributes are written back to the window.
        win.setAttributes(winParams);
    }


    /**
     * Starts the IM connection and the watermark copy first, then binds the meeting indicator,
     * then chooses which screen to show from the ONLYLOGIN preference and the "openPage" extra.
     */
    public void initView() {
        initRong();
        iv_metting_state = (ImageView) findViewById(R.id.iv_metting_state);
        fl_metting_state = (FrameLayout) findViewById(R.id.fl_metting_state);
        ll_mian_content = (LinearLayout) findViewById(R.id.ll_mian_content);
        view_bottom = findViewById(R.id.view_bottom);
        iv_metting_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Meeting details come from the application-wide store under "VOICE_MEET_NO"; they
                // must be stored before the indicator is tapped, because their fields are read
                // without a check.
                VideoMettingModel videoMettingModel = (VideoMettingModel) MApplication.gainData("VOICE_MEET_NO");
                Intent intent = new Intent(MainActivity.this, VoiceMeetingActivity.class);
                intent.putExtra("roomSno", videoMettingModel.roomSno);
                intent.putExtra("roomPw", videoMettingModel.roomPw);
                intent.putExtra("videoID", videoMettingModel.videoID);
                intent.putExtra("talkGroupID", videoMettingModel.talkGroupID);
                intent.putExtra("createrType", videoMettingModel.createrType);
                intent.putExtra("videoState", videoMettingModel.videoState);
                startActivity(intent);
            }
        });

        // When ONLYLOGIN is absent, the launching intent decides: only openPage equal to
        // MainFragmentValue puts the main pager into the content.
        if (!SPrefUtils.contains(MApplication.gainContext(), "ONLYLOGIN")) {
            if (getIntent().getIntExtra("openPage", 0) == MainFragmentValue) {
                // commitAllowingStateLoss lets the replace go ahead even after the activity state
                // has been saved, at the cost of the change being lost if that state is restored.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_parent, new MainViewPagerFragment(), "MainViewPagerFragment").commitAllowingStateLoss();
            } else {
                // Any other openPage value, including the default 0, opens the login activity on
                // top and leaves this content area empty beneath it.
                Intent intent = new Intent(this, LoginOnActivity.class);
                startActivity(intent);
            }
        } else {
            if (SPrefUtils.contains(MApplication.gainContext(), "ONLYLOGIN")) {
                // ONLYLOGIN is removed before the dialog is shown, so the logged-out dialog
                // appears only once each time the flag is set; the dialog receives the "ip" and
                // "addr" extras from the launching intent.
                SPrefUtils.remove(MApplication.gainContext(), "ONLYLOGIN");
                LoginExitDialogFragment.newInstance(getIntent().getStringExtra("ip"),
                        getIntent().getStringExtra("addr"))
                        .show(getSupportFragmentManager(), "");
                // Puts the login fragment in the content area behind the dialog.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_parent, new LoginFragment(), "LoginFragment").commitAllowingStateLoss();
            }
        }
    }

    /**
     * Connects with the token saved under RYTOKEN, or with an empty string if none is saved, and
     * then refreshes the watermark file whatever the outcome of the connection.
     */
    private void initRong() {
        //连接融云
        RongIMClient.connect((String) SPrefUtils.get(MainActivity.this, "RYTOKEN", ""), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                // On a rejected token, a new token is requested for the stored UID; a successful
                // reply saves it and calls initRong again, so the reconnect attempts continue
                // until the server returns a non-zero code, the request fails, or the connection
                // succeeds.
                Map<String, String> map = new HashMap<String, String>();
                map.put("", "");
                new OkHttpRequest.Builder().url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_GetUserRongCloudTokenByCtUserId?strCtUserId=" + SPrefUtils.get(MainActivity.this, "UID", "")).params(map).post(new ResultCallback<MessageTokenModel>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request only shows a toast; the client stays disconnected until
                        // the next initRong call.
                        ToolToast.showShort("调用服务失败");
                    }

                    @Override
                    public void onResponse(MessageTokenModel response) {
                        // Only iCode 0 counts as success; any other code is dropped without a
                        // message.
                        if (response.getICode() == 0) {
                            SPrefUtils.put(MainActivity.this, "RYTOKEN", response.getStrUserRongToken());
                            initRong();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(String s) {
                // Message and status listeners are registered only after a successful connect, and
                // onDestroy clears both.
                RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                    @Override
                    public boolean onReceived(io.rong.imlib.model.Message message, int i) {
                        // Only private, group, system and chat-room messages trigger the sound and
                        // the broadcast; every other conversation type is ignored.
                        if (message.getConversationType() == Conversation.ConversationType.PRIVATE || message.getConversationType() == Conversation.ConversationType.GROUP ||
                                message.getConversationType() == Conversation.ConversationType.SYSTEM || message.getConversationType() == Conversation.ConversationType.CHATROOM) {
                            //接听收消息语音
                            Ringtone r = RingtoneManager.getRingtone(MApplication.gainContext(),
                                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                            // Plays the device's default notification sound once for each
                            // qualifying message.
                            r.play();
                            // setPackage limits delivery to receivers inside this app; the
                            // broadcast carries the listener's int argument as "count" and the
                            // message object as "message".
                            Intent intent = new Intent("com.quarevio.ralvitia.fragment.message.receive");
                            intent.putExtra("count", i);
                            intent.putExtra("message", message);
                            intent.setPackage(getPackageName());
                            sendBroadcast(intent);
                        }
                        // The listener returns false for every message, whatever its conversation
                        // type.
                        return false;
                    }
                });


                RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {

                    // Of the statuses tested here, only KICKED_OFFLINE_BY_OTHER_CLIENT does
                    // anything; the other branches are empty.
                    @Override
                    public void onChanged(ConnectionStatus connectionStatus) {
                        /** 连接成功 */
                        if (connectionStatus == ConnectionStatus.CONNECTED) {
                        /** 网络不可用 */
                        } else if (connectionStatus == ConnectionStatus.NETWORK_UNAVAILABLE) {
                        /** 连接中 */
                        } else if (connectionStatus == ConnectionStatus.CONNECTING) {
                        /** 未连接成功 */
                        } else if (connectionStatus == ConnectionStatus.DISCONNECTED) {
                        /** 被踢下线 */
                        } else if (connectionStatus == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {

                            // Removing these keys logs the user out locally; because RYTOKEN is
                            // removed too, the next initRong call connects with an empty token and
                            // goes through the token refresh path.
                            SPrefUtils.remove(MApplication.gainContext(), "PHOTO");
                            SPrefUtils.remove(MApplication.gainContext(), "username");
                            SPrefUtils.remove(MApplication.gainContext(), "UID");
                            SPrefUtils.remove(MApplication.gainContext(), "POST");
                            SPrefUtils.remove(MApplication.gainContext(), "PHONE");
                            SPrefUtils.remove(MApplication.gainContext(), "PW");
                            SPrefUtils.remove(MApplication.gainContext(), "SIGN");
                            SPrefUtils.remove(MApplication.gainContext(), "ISVIP");
                            SPrefUtils.remove(MApplication.gainContext(), "NICK");
                            SPrefUtils.remove(MApplication.gainContext(), "RYTOKEN");

                            // The client is disconnected before the login screen opens; this
                            // activity is not finished, so it stays in the back stack below the
                            // login screen.
                            RongIMClient.getInstance().disconnect();
                            startActivity(new Intent(MainActivity.this, LoginOnActivity.class));
                            /** 需要向您的应用服务器重新获取 Token 或者其他错误 */
                        } else if (connectionStatus == ConnectionStatus.SERVER_INVALID) {
                        /** token 不正确 */
                        } else if (connectionStatus == ConnectionStatus.TOKEN_INCORRECT) {
                        }
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        // The watermark is rewritten each time initView runs, independent of the connection
        // result.
        initmarkWaterPng();
    }

    private void initmarkWaterPng() {
        // The old file is deleted first so the asset copy replaces it; if opening the asset then
        // fails, the exception is only printed and no watermark file remains.
        if (ToolFile.isExsit(Config.IMG_MARKWATER_PATH)) {
            ToolFile.deleteFile(new File(Config.IMG_MARKWATER_PATH));
        }
        try {
            InputStream is = getAssets().open("watermark.png");
            try {
                // The stream is closed in finally even if decoding or saving throws; an
                // IOException from opening or closing is caught below and only printed.
                ToolFile.saveAsPNG(BitmapFactory.decodeStream(is), Config.IMG_MARKWATER_PATH);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * true loads the rotation, shows the frame and displays the meeting head image from the
     * "VOICE_MEET_NO" data with a placeholder; false stops the rotation and hides the frame.
     */
    public void setMettingState(boolean isRunning) {
        if (isRunning) {
            animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
            LinearInterpolator lin = new LinearInterpolator();
            // A linear interpolator keeps the rotation at a constant speed instead of easing in
            // and out on each cycle.
            animation.setInterpolator(lin);
            fl_metting_state.setVisibility(View.VISIBLE);
            ToolImageloader.getImageLoader(this).displayImage(((VideoMettingModel) MApplication.gainData("VOICE_MEET_NO")).headImg, iv_metting_state, ToolImageloader.getNorOption(R.drawable.guangpan));
            // setAnimation attaches the rotation so it plays when the view is next drawn, rather
            // than starting it immediately.
            iv_metting_state.setAnimation(animation);
        } else {
            iv_metting_state.clearAnimation();
            fl_metting_state.setVisibility(View.GONE);
        }
    }


    /**
     * Registers the meeting receiver, wires up the drawer menu, fills the header from cached
     * preferences, sizes the navigation-bar spacer and starts the update check, in that order.
     */
    public void doBusiness(Context mContext) {

        {//注册广播
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_METTING_STATE);
            // This registration, made once per onCreate, is matched by the unregisterReceiver call
            // in onDestroy.
            registerReceiver(receiver, intentFilter);
        }

        View view = mDrawer.getMenuView();
        riv_head = (SelectableRoundedImageView) view.findViewById(R.id.riv_head);
        iv_icon_vip = (ImageView) view.findViewById(R.id.iv_icon_vip);
        tv_nick = (TextView) view.findViewById(R.id.tv_nick);
        tv_sign = (TextView) view.findViewById(R.id.tv_sign);
        tv_menu_ctxm = (TextView) view.findViewById(R.id.tv_menu_ctxm);
        tv_menu_project = (TextView) view.findViewById(R.id.tv_menu_project);
        tv_menu_tzrm = (TextView) view.findViewById(R.id.tv_menu_tzrm);
        tv_menu_vip = (TextView) view.findViewById(R.id.tv_menu_vip);
        tv_menu_tzph = (TextView) view.findViewById(R.id.tv_menu_tzph);
        tv_menu_tjhy = (TextView) view.findViewById(R.id.tv_menu_tjhy);
        tv_menu_yjfk = (TextView) view.findViewById(R.id.tv_menu_yjfk);
        tv_menu_zcpj = (TextView) view.findViewById(R.id.tv_menu_zcpj);
        tv_menu_setting = (TextView) view.findViewById(R.id.tv_menu_setting);

        riv_head.setOnClickListener(this);
        tv_menu_ctxm.setOnClickListener(this);
        tv_menu_project.setOnClickListener(this);
        tv_menu_tzrm.setOnClickListener(this);
        tv_menu_vip.setOnClickListener(this);
        tv_menu_tzph.setOnClickListener(this);
        tv_menu_tjhy.setOnClickListener(this);
        tv_menu_yjfk.setOnClickListener(this);
        tv_menu_zcpj.setOnClickListener(this);
        tv_menu_setting.setOnClickListener(this);

        // Cached values are concatenated with "" so any stored type becomes text; an empty photo
        // value falls back to the placeholder. getMenuData overwrites these fields with server
        // values once its response arrives.
        ToolImageloader.getImageLoader(MainActivity.this).displayImage(SPrefUtils.get(MainActivity.this, "PHOTO", "") + "", riv_head, ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        tv_nick.setText(SPrefUtils.get(MainActivity.this, "NICK", "") + "");
        tv_sign.setText(SPrefUtils.get(MainActivity.this, "SIGN", "") + "");

        // The string comparison means only the exact value "2" shows the badge; a missing key
        // yields "" and keeps it hidden.
        if ("2".equals(SPrefUtils.get(MainActivity.this, "ISVIP", ""))) {
            iv_icon_vip.setVisibility(View.VISIBLE);
        }

        // Runs only on devices with a navigation bar; elsewhere the spacer keeps its
        // layout-defined height.
        if (NavigationBarUtils.checkDeviceHasNavigationBar(getApplicationContext())) {
            int currentVisibility = getWindow().getDecorView().getSystemUiVisibility();
            // A starting visibility of 2 or 6 collapses the spacer to 0; any other starting value
            // makes it as tall as the navigation bar.
            if (currentVisibility == 2 || currentVisibility == 6) {
                LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                view_bottom.setLayoutParams(LayoutParams);
            } else {
                int navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(getApplicationContext());
                LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, navigationBarHeight);
                view_bottom.setLayoutParams(LayoutParams);
            }
            View decorView = getWindow().getDecorView();
            // Keeps the spacer in step with later visibility changes: 0 restores the bar height,
            // and every other value, including 2 and 6, collapses it to 0. This differs from the
            // initial check above, where values other than 2 and 6 get the bar height.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if (visibility == 2 || visibility == 6) {
                        LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                        view_bottom.setLayoutParams(LayoutParams);
                    } else if (visibility == 0) {
                        int navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(getApplicationContext());
                        LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, navigationBarHeight);
                        view_bottom.setLayoutParams(LayoutParams);
                    } else {
                        LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                        view_bottom.setLayoutParams(LayoutParams);
                    }
                }
            });
        }

        // The update check runs once per activity creation, unlike getMenuData, which runs on
        // every resume.
        upAppDate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code to the fragment registered under the matching tag;
        // codes 6 and 7 both go to "EditResouce", codes 13 and 14 both go to
        // "AddSpaceAddrFragment", and codes outside 1 to 14 are ignored. The target fragment must
        // be present under its tag when the result arrives, because it is called without a check.
        switch (requestCode) {
            case 1:
                currentFragment = getSupportFragmentManager().findFragmentByTag("MsgFragment");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 2:
                currentFragment = getSupportFragmentManager().findFragmentByTag("DynamicActivity");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 3:
                currentFragment = getSupportFragmentManager().findFragmentByTag("MineFragment");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 4:
                currentFragment = getSupportFragmentManager().findFragmentByTag("AchtiveDetailUi");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 5:
                currentFragment = getSupportFragmentManager().findFragmentByTag("AddResouce");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 6:
                currentFragment = getSupportFragmentManager().findFragmentByTag("EditResouce");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 7:
                currentFragment = getSupportFragmentManager().findFragmentByTag("EditResouce");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 8:
                currentFragment = getSupportFragmentManager().findFragmentByTag("ResouceAddTeacherFragment");

                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 9:
                currentFragment = getSupportFragmentManager().findFragmentByTag("ResouceEditTeacherFragment");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 10:
                currentFragment = getSupportFragmentManager().findFragmentByTag("AddProjectFragment");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 11:
                currentFragment = getSupportFragmentManager().findFragmentByTag("AddMemberFragment");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 12:
                currentFragment = getSupportFragmentManager().findFragmentByTag("EditMemeberFragment");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 13:
                currentFragment = getSupportFragmentManager().findFragmentByTag("AddSpaceAddrFragment");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 14:
                currentFragment = getSupportFragmentManager().findFragmentByTag("AddSpaceAddrFragment");
                currentFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Built for every click, although only the preference item uses it.
        String paramUid = "uid=" + SPrefUtils.get(this, "UID", "");
        switch (v.getId()) {
            case R.id.riv_head:
                // The profile page gets the stored UID as both uid and fid, so a stored UID of 42
                // gives "uid=42&fid=42".
                String params = "uid=" + SPrefUtils.get(this, "UID", "") + "&fid=" + SPrefUtils.get(this, "UID", "");
                // The web screen receives a title, an address, two boolean flags, the parameter
                // string and a rightType value through extras.
                Intent personalIntent = new Intent(MainActivity.this, InvMainWebViewActivity.class);
                personalIntent.putExtra("mTitle", "");
                personalIntent.putExtra("mURL", "http://investhub.example/index.php?s=/Home/Personal/index.html");
                personalIntent.putExtra("isGet", false);
                personalIntent.putExtra("isRight", false);
                personalIntent.putExtra("mParam", params);
                personalIntent.putExtra("rightType", 0);
                startActivity(personalIntent);
                break;
            case R.id.tv_menu_ctxm:
                Intent projectIntent = new Intent(this, MyProjectActivity.class);
                startActivity(projectIntent);
                break;
            case R.id.tv_menu_project:
                //我的视频项目
                Intent videoListIntent = new Intent(this, MyVideoListActivity.class);
                startActivity(videoListIntent);
                break;
            case R.id.tv_menu_tzrm:
                Intent connectionIntent = new Intent(this, InvConnectionActivity.class);
                startActivity(connectionIntent);
                break;
            case R.id.tv_menu_vip:
                // The VIP item opens no screen directly; getCheckAuth picks the screen from the
                // audit state returned by the server.
                getCheckAuth();
                break;
            case R.id.tv_menu_tzph:
                Intent preferenceIntent = new Intent(this, InvMainWebViewActivity.class);
                preferenceIntent.putExtra("mTitle", "");
                preferenceIntent.putExtra("mURL", "http://www.investhub.example/index.php?s=/Home/Preference/index.html");
                preferenceIntent.putExtra("isGet", false);
                preferenceIntent.putExtra("isRight", false);
                preferenceIntent.putExtra("mParam", paramUid);
                startActivity(preferenceIntent);
                break;
            case R.id.tv_menu_tjhy:
                // The drawer is closed before the invitation dialog is shown.
                mDrawer.closeMenu();
                new InvitationDialogFragment().show(getSupportFragmentManager(), "InvitationDialogFragment");
                break;
            case R.id.tv_menu_yjfk:
                Intent feedbackIntent = new Intent(this, FeedbackActivity.class);
                startActivity(feedbackIntent);
                break;
            case R.id.tv_menu_zcpj:
                //跳转到应用市场
                MarketUtils.launchAppDetail(getPackageName(), "");
                break;
            case R.id.tv_menu_setting:
                Intent settingIntent = new Intent(this, InvSettingActivity.class);
                startActivity(settingIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the header data for the stored UID; errors are ignored, so the header keeps the
     * cached preference values.
     */
    private void getMenuData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Hm_GetUserPersonZomeLeftbyCtUserId?strCtUserId=" + SPrefUtils.get(this, "UID", "")).params(map).post(new ResultCallback<MenuDataModel>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(MenuDataModel response) {
                // Updates only the visible header for a non-null response with iCode 0; the new
                // values are not written back to preferences, so the next creation shows the
                // cached ones again until this call returns.
                if (response != null && response.getICode() == 0) {
                    ToolImageloader.getImageLoader(MainActivity.this).displayImage(response.get_ctpersonzoomleftinfo().getStrCtUserLogonUrl(), riv_head, ToolImageloader.getNorOption(R.drawable.placeholder_photo));
                    tv_nick.setText(response.get_ctpersonzoomleftinfo().getStrCtUserName());
                    tv_sign.setText(response.get_ctpersonzoomleftinfo().getStrCtUserPersonSig());
                }
            }
        });
    }

    /**
     * Audit states "2", "1" and "-1" open the success screen and "0" opens the authentication
     * screen; any other state does nothing. A failed request, a null response or a non-zero code
     * shows the failure HUD.
     */
    private void getCheckAuth() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Rg_UserValiedStatusByCtUserId?strCtUserId=" + SPrefUtils.get(this, "UID", "")).params(map).post(new ResultCallback<CheckAuthModel>() {

            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.showInfoWithStatus(MainActivity.this, "调用服务失败");
            }

            @Override
            public void onResponse(CheckAuthModel response) {
                if (response != null && response.getICode() == 0) {
                    String state = response.getCtusercertificaOper().getStrCtUserAuditStat();
                    if ("2".equals(state) || "1".equals(state) || "-1".equals(state)) {
                        Intent authSuccessIntent = new Intent(MainActivity.this, VipAuthSuccessActivity.class);
                        startActivity(authSuccessIntent);
                    } else if ("0".equals(state)) {
                        Intent authIntent = new Intent(MainActivity.this, VipAuthenticationActivity.class);
                        startActivity(authIntent);
                    }
                } else {
                    SVProgressHUD.showInfoWithStatus(MainActivity.this, "调用服务失败");
                }
            }
        });
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to ACTION_METTING_STATE; a missing "isRunning" extra reads as false and
            // hides the indicator.
            if (intent.getAction().equals(
                    ACTION_METTING_STATE)) {
                MainActivity.this.setMettingState(intent.getBooleanExtra("isRunning", false));
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in doBusiness and clears both IM listeners so their
        // callbacks no longer reach this activity; the IM connection itself is left open.
        this.unregisterReceiver(receiver);
        RongIMClient.setOnReceiveMessageListener(null);
        RongIMClient.setConnectionStatusListener(null);
        super.onDestroy();
    }

    /**
     * Asks the server for the latest version and compares it with the running one; depending on
     * the network type, it offers an install, starts a download or asks before downloading.
     */
    private void upAppDate() {
        // One Message object is shared by every later path that posts what=1 to mHandler after a
        // two second delay.
        final Message msg = new Message();
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Ct_RomoteAppIsUpdate").params(map).post(new ResultCallback<UpdateBean>() {

            @Override
            public void onError(Request request, Exception e) {
                msg.what = 1;
                mHandler.sendMessageDelayed(msg, 2000);
            }

            @Override
            public void onResponse(final UpdateBean response) {
                // A null response leads to nothing, not even the delayed message.
                if (response != null) {
                    if (response.Ct_RomoteAppIsUpdateResult.iCode == 0) {
                        // The versions are compared for exact string equality, so any difference
                        // counts as an update: "1.2.0" against "1.2.1" shows the prompt, while
                        // "1.2.1" against "1.2.1" only posts the delayed message.
                        if (!ToolSysEnv.APP_VERSION.equals(response.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentAppVer)) {
                            popupwindowWapper = new PopupwindowWapper(MainActivity.this);
                            popupwindowWapper.setContentView(View.inflate(MainActivity.this, R.layout.pop_app_update, null));
                            popupwindowWapper.hideClose();
                            ((TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_number)).setText(response.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentAppVer);
                            // The server text contains literal backslash-n pairs, which are turned
                            // into real line breaks before being shown.
                            String appCmt = response.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strUpdateAppCmt;
                            ((TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_info)).setText(appCmt.replace("\\n", "\n"));
                            // The buttons get their labels and listeners below, according to the
                            // network type.
                            TextView tv_ok = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_ok);
                            TextView tv_cancle = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_cancle);
                            // On connection type 1, an APK already downloaded for this version is
                            // offered for install through the popup; otherwise the download
                            // service starts straight away with no popup.
                            if (ToolNetwork.getConnectedType(MainActivity.this) == 1) {//WIFI
                                // The file name is built from the download directory, a fixed
                                // prefix and the server version; version "1.2.1" gives
                                // "ralvitia_1.2.1.apk", and installApk rebuilds the same path.
                                String filePath = Config.APP_DOWNLOAD_PATH + "ralvitia_" + response.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentAppVer + ".apk";
                                boolean isExsit = ToolFile.isExsit(filePath);
                                if (isExsit) {
                                    tv_cancle.setText("稍后安装");
                                    tv_ok.setText("立即安装");
                                    tv_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The popup is dismissed and the delayed message
                                            // posted before the installer opens.
                                            popupwindowWapper.dismiss();
                                            msg.what = 1;
                                            mHandler.sendMessageDelayed(msg, 2000);
                                            installApk(new File(Config.APP_DOWNLOAD_PATH, "ralvitia_" + response.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentAppVer + ".apk"));
                                        }
                                    });
                                    tv_cancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            popupwindowWapper.dismiss();
                                            msg.what = 1;
                                            mHandler.sendMessageDelayed(msg, 2000);
                                        }
                                    });
                                    // The popup is anchored to the main content layout at its
                                    // top-left corner with no offset.
                                    popupwindowWapper.showAtLocation(ll_mian_content, Gravity.LEFT | Gravity.TOP, 0, 0);
                                } else {
                                    String address = response.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentNetAds;
                                    Intent mIntent = new Intent(MainActivity.this, UpdateService.class);
                                    mIntent.putExtra("URL", address);
                                    mIntent.putExtra("NEWEST_VERCODE", response.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentAppVer);
                                    // The version goes to the service along with the download
                                    // address.
                                    startService(mIntent);
                                }
                            } else if (ToolNetwork.getConnectedType(MainActivity.this) == 0) {//手机流量
                                // On connection type 0, the user must confirm before the download
                                // starts; any other connection type shows no popup and starts no
                                // download.
                                tv_cancle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popupwindowWapper.dismiss();
                                        msg.what = 1;
                                        mHandler.sendMessageDelayed(msg, 2000);
                                    }
                                });
                                tv_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // After confirmation, the popup closes, the service starts
                                        // with the address and version, and the delayed message is
                                        // posted.
                                        ToolToast.showShort("正在下载...");
                                        popupwindowWapper.dismiss();
                                        String address = response.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentNetAds;
                                        Intent mIntent = new Intent(MainActivity.this, UpdateService.class);
                                        mIntent.putExtra("URL", address);
                                        mIntent.putExtra("NEWEST_VERCODE", response.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentAppVer);
                                        startService(mIntent);
                                        msg.what = 1;
                                        mHandler.sendMessageDelayed(msg, 2000);
                                    }
                                });
                                popupwindowWapper.showAtLocation(ll_mian_content, Gravity.LEFT | Gravity.TOP, 0, 0);
                            }
                        } else {
                            // The running version already matches the server, so only the delayed
                            // message is posted.
                            msg.what = 1;
                            mHandler.sendMessageDelayed(msg, 2000);
                        }
                    } else {
                        // A non-zero server code also ends with only the delayed message.
                        msg.what = 1;
                        mHandler.sendMessageDelayed(msg, 2000);
                    }
                }

            }
        });
    }


    // 打开APK文件进行安装
    private void installApk(File file) {
        // Asks the system to open the file as an Android package archive, which hands it to the
        // package installer; FLAG_ACTIVITY_NEW_TASK starts that screen in its own task.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        intent.setDataAndType(Uri.fromFile(file), type);
        startActivity(intent);
    }

}
