/*
 * Settings screen that shows the app version and cache size and routes taps on its rows to logout,
 * about, agreement, password change, cache clearing, sharing and an update check. initView binds
 * the views and makes this activity the single click listener, doBusiness fills the labels, and
 * onClick dispatches on the view id. The update check posts to a remote service. When the server's
 * version string differs from ToolSysEnv.APP_VERSION, it offers an already downloaded package for
 * install, starts UpdateService to download one, or shows a download prompt, depending on the
 * connection type.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.GlobalApplication;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.config.Config;
import com.quarevio.lbjhinvestment.fragment.mine.setting.AboutLBJHActivity;
import com.quarevio.lbjhinvestment.fragment.mine.setting.AgreementActivity;
import com.quarevio.lbjhinvestment.fragment.update.UpdateBean;
import com.quarevio.lbjhinvestment.fragment.update.UpdateService;
import com.quarevio.lbjhinvestment.investment.other.ChangePasswordActivity;
import com.quarevio.lbjhinvestment.utils.DataCleanManager;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolFile;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolNetwork;
import com.quarevio.lbjhinvestment.utils.ToolSharePopWindow;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class InvSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * tv_version and tv_cache_num are filled in doBusiness, and tv_cache_num is reset to 0KB after
     * clearing; the others serve as click targets.
     */
    private TextView tv_about, tv_uppw, tv_version, tv_cache_num;
    private Button tv_exit;
    private LinearLayout content_parent;
    /**
     * The update prompt is created anew on each check that finds a different version, and its own
     * button listeners use this field to dismiss it.
     */
    private PopupwindowWapper popupwindowWapper;

    @Override
    public int bindLayout() {
        return R.layout.fragment_inv_setting;

    }

    @Override
    public void initView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(this, findViewById(R.id.view_topview), 0);
        tv_about = (TextView) view.findViewById(R.id.tv_about);
        tv_uppw = (TextView) view.findViewById(R.id.tv_uppw);
        tv_version = (TextView) view.findViewById(R.id.tv_version);
        tv_exit = (Button) view.findViewById(R.id.tv_exit);
        tv_cache_num = (TextView) view.findViewById(R.id.tv_cache_num);
        content_parent = (LinearLayout) view.findViewById(R.id.content_parent);
        // Every clickable view uses this activity as listener, so a new clickable id also needs a
        // case in onClick, or it falls to default and does nothing.
        tv_about.setOnClickListener(this);
        tv_uppw.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        view.findViewById(R.id.rl_update).setOnClickListener(this);
        view.findViewById(R.id.rl_agreement).setOnClickListener(this);
        view.findViewById(R.id.rl_clear_cache).setOnClickListener(this);
        view.findViewById(R.id.rl_share_apk).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setTitle("设置");
        setIsshowLeftImgBtn(true);
        try {
            // Shows the installed versionName with a v prefix, so 1.3 becomes v1.3. If the package
            // lookup fails, the label keeps its layout text and the error is only logged.
            tv_version.setText(String.format("v%s", GlobalApplication.gainContext().getPackageManager().
                    getPackageInfo(GlobalApplication.gainContext().getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //显示缓存
        try {
            // The size text comes from DataCleanManager; any exception leaves the label unchanged.
            tv_cache_num.setText(DataCleanManager.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_exit: //退出登录，清除保存的数据
                // Only these ten keys are removed, so any other stored value survives logout.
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
                // The IM connection is dropped before the login screen opens, and finish() takes
                // this screen off the stack so going back does not return to it.
                RongIMClient.getInstance().disconnect();
                intent = new Intent(this, LoginOnActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_about:
                intent = new Intent(this, AboutLBJHActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_agreement:
                Intent intent1 = new Intent(this, AgreementActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_uppw:
                Intent intentpw = new Intent(this, ChangePasswordActivity.class);
                startActivity(intentpw);
                break;
            case R.id.rl_clear_cache:
                // Clears the internal cache, then the image loader's disk and memory caches. The
                // label is then set to 0KB directly instead of recomputing the size.
                DataCleanManager.cleanInternalCache(getContext());
                ToolImageloader.onClearDiskClick(getContext());
                ToolImageloader.onClearMemoryClick(getContext());
                try {
                    tv_cache_num.setText("0KB");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SVProgressHUD.showSuccessWithStatus(getContext(), "清理缓存成功");
                break;
            case R.id.rl_update:
                upAppDate();
                break;
            case R.id.rl_share_apk:
                // Opens the share popup anchored to content_parent with a fixed title, description
                // and link; the first argument is passed to ToolSharePopWindow unchanged.
                ToolSharePopWindow.getInstance().init(257, this, getContext(), "拉帮结伙", "拉帮结伙绝对不是简单的创业工具，她是一款无边界创业社交软件,致力于通过全阶段创业场景构建,营造“热带雨林”式的创业生态，让全要素创业资源在无边界状态下自由组合、融合共生、协同创赢。", "http://www.app-share.example/index.php?s=/Home/Ap", null, content_parent);
                break;
            default:
                break;
        }
    }

    //app version update
    private void upAppDate() {
        // Shows a progress HUD that each callback path below either dismisses or replaces with an
        // info message.
        SVProgressHUD.showWithStatus(getContext(), "检测中...");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // All callbacks and button listeners below share this one Message instance; each path that
        // posts it sets what to 1 and sends it to mHandler delayed by 2 seconds.
        final Message msg = new Message();
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Ct_RomoteAppIsUpdate")
                .params(map)
                .post(new ResultCallback<UpdateBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network or parse failure dismisses the HUD and posts the delayed
                        // message, with no error text shown.
                        SVProgressHUD.dismiss(InvSettingActivity.this);
                        msg.what = 1;
                        mHandler.sendMessageDelayed(msg, 2 * 1000);
                    }

                    @Override
                    public void onResponse(final UpdateBean bean) {
                        // A null bean only dismisses the HUD and posts nothing.
                        if (bean == null) {
                            SVProgressHUD.dismiss(InvSettingActivity.this);
                        }
                        if (bean != null) {
                            // Any nonzero iCode goes to the service-failure info in the last else.
                            if (bean.Ct_RomoteAppIsUpdateResult.iCode == 0) {  //成功
                                SVProgressHUD.dismiss(InvSettingActivity.this);
                                // This compares the two version strings for equality only, so any
                                // difference counts as an update: APP_VERSION 1.2.0 against a
                                // server version of 1.1.9 still opens the prompt.
                                if (!ToolSysEnv.APP_VERSION.equals(bean.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentAppVer)) {
                                    //弹窗
                                    popupwindowWapper = new PopupwindowWapper(InvSettingActivity.this);
                                    popupwindowWapper.setContentView(View.inflate(InvSettingActivity.this, R.layout.pop_app_update, null));
                                    popupwindowWapper.hideClose();
                                    final TextView tv_number = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_number);
                                    tv_number.setText(bean.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentAppVer);
                                    // The server comment text may contain literal backslash-n
                                    // pairs, and the replace turns each one into a real line break
                                    // before display.
                                    String aa = bean.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strUpdateAppCmt;
                                    ((TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_info)).setText(aa.replace("\\n", "\n"));
                                    TextView tv_ok = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_ok);
                                    TextView tv_cancle = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_cancle);
                                    //返回网络类型
                                    if (ToolNetwork.getConnectedType(InvSettingActivity.this) == 1) {
                                        //wifi
                                        String filePath = Config.APP_DOWNLOAD_PATH + "ralvitia_" + bean.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentAppVer + ".apk";
                                        // The file name is built from the server version, so
                                        // version 2.0.1 gives ralvitia_2.0.1.apk under
                                        // APP_DOWNLOAD_PATH. If that file exists, the prompt
                                        // offers to install it instead of downloading.
                                        boolean isExsit = ToolFile.isExsit(filePath);
                                        if (isExsit) {
                                            tv_cancle.setText("稍后安装");
                                            tv_ok.setText("立即安装");
                                            tv_ok.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    popupwindowWapper.dismiss();
                                                    msg.what = 1;
                                                    mHandler.sendMessageDelayed(msg, 2 * 1000);
                                                    // Install rebuilds the file name from the same
                                                    // version string used for the existence check.
                                                    installApk(new File(Config.APP_DOWNLOAD_PATH, "ralvitia_" + bean.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentAppVer + ".apk"));
                                                }
                                            });
                                            tv_cancle.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    popupwindowWapper.dismiss();
                                                    msg.what = 1;
                                                    mHandler.sendMessageDelayed(msg, 2 * 1000);
                                                }
                                            });
                                            popupwindowWapper.showAtLocation(getTitleLayout(), Gravity.TOP | Gravity.LEFT, 0, 0);
                                        } else {
                                            // With no local package on connection type 1, the
                                            // download starts at once through UpdateService; no
                                            // prompt is shown and the delayed message is not
                                            // posted.
                                            String address = bean.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentNetAds;
                                            Intent mIntent = new Intent(InvSettingActivity.this, UpdateService.class);
                                            mIntent.putExtra("URL", address);
                                            mIntent.putExtra("NEWEST_VERCODE", bean.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentAppVer);
                                            startService(mIntent);
                                        }
                                    } else if (ToolNetwork.getConnectedType(InvSettingActivity.this) == 0) {
                                        //mobile
                                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                popupwindowWapper.dismiss();
                                                msg.what = 1;
                                                mHandler.sendMessageDelayed(msg, 2 * 1000);
                                            }
                                        });
                                        tv_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ToolToast.showShort("正在下载...");
                                                popupwindowWapper.dismiss();
                                                String address = bean.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentNetAds;
                                                Intent mIntent = new Intent(InvSettingActivity.this, UpdateService.class);
                                                mIntent.putExtra("URL", address);
                                                mIntent.putExtra("NEWEST_VERCODE", bean.Ct_RomoteAppIsUpdateResult._ctUserAppUpdateInfo.strCurrentAppVer);
                                                startService(mIntent);
                                                msg.what = 1;
                                                mHandler.sendMessageDelayed(msg, 2 * 1000);
                                            }
                                        });
                                        popupwindowWapper.showAtLocation(getTitleLayout(), Gravity.TOP | Gravity.LEFT, 0, 0);
                                    }
                                } else {
                                    // When the versions are equal, an info HUD is shown and then
                                    // the delayed message is posted.
                                    SVProgressHUD.showInfoWithStatus(InvSettingActivity.this, "当前是最新版本,无需更新");
                                    msg.what = 1;
                                    mHandler.sendMessageDelayed(msg, 2 * 1000);
                                }
                            } else {
                                // A nonzero iCode shows a service-failure info HUD and posts the
                                // delayed message.
                                SVProgressHUD.showInfoWithStatus(InvSettingActivity.this, "调用服务失败");
                                msg.what = 1;
                                mHandler.sendMessageDelayed(msg, 2 * 1000);
                            }
                        }
                    }
                });
    }

    /**
     * Asks the system to open the file through a file Uri as an Android package archive;
     * FLAG_ACTIVITY_NEW_TASK starts the handling activity in its own task.
     */
    private void installApk(File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        intent.setDataAndType(Uri.fromFile(file), type);
        startActivity(intent);
    }
}
