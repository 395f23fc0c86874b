/*
 * Publishes a dynamic in the background. Each start reads a LabelBean from extra "label", makes
 * one progress entry per photo path and uploads the photos one by one over FTP on a worker thread.
 * Every status change is posted to the main-thread Handler, which updates the shared progress list
 * and broadcasts it while a listener has switched progress on. If every photo uploads, the joined
 * remote paths go to the add-dynamic endpoint. The outcome shows a toast, and on success a
 * feed-refresh broadcast; the running counter stops the service after the last job ends.
 */
package com.quarevio.lbjhinvestment;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;

import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.home.model.DynamicModel;
import com.quarevio.lbjhinvestment.fragment.home.release.LabelBean;
import com.quarevio.lbjhinvestment.fragment.home.release.UpLodaDynamicProgress;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.utils.ToolUploadImage;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Posts the dynamic DynamicActivity hands over in extra "label": FTPs the photos (user cttxdynamic),
 * then posts Cttx_Hm_UserNewAddDynamicInfo. Broadcasts the upload icon state, the per-file progress
 * (while DynamicProgressFragment asks for it) and finally the feed refresh.
 */
public class UploadImageService extends Service {
    /**
     * Entries from every start so far, in start order; it is changed and broadcast only on the
     * main thread.
     */
    private final ArrayList<UpLodaDynamicProgress> progress = new ArrayList<>();
    private final Handler mHandler = new Handler();
    /**
     * Set by the receiver; while false, sendProgress does nothing.
     */
    private boolean isShowProgress;
    /**
     * Number of starts whose post has not finished yet; onStartCommand adds one and finishOne
     * takes one away.
     */
    private int running;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Type 1 switches progress broadcasts on and any other value switches them off; the
            // current list is then sent at once, so a new listener gets the state without waiting
            // for the next change.
            isShowProgress = intent.getIntExtra("type", 0) == 1;
            sendProgress();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(receiver, new IntentFilter("com.quarevio.lbjhinvestment.dynamic.init.service"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final LabelBean bean = intent.getParcelableExtra("label");
        // Counting happens before the worker starts, so finishOne can never bring running to zero
        // while this job is still uploading.
        running++;
        sendIcon(500);
        final List<UpLodaDynamicProgress> items = new ArrayList<>();
        // One entry per picked path, all marked as waiting, so the listener sees the whole batch
        // before the first upload begins.
        for (String path : bean.mList) {
            Parcel p = Parcel.obtain();
            UpLodaDynamicProgress item = new UpLodaDynamicProgress(p);
            p.recycle();
            item.setFile(path);
            item.setState("ftp文件等待上传");
            items.add(item);
        }
        progress.addAll(items);
        sendProgress();
        // FTP uploads block, so they run off the main thread; results come back through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String images = "";
                boolean ok = true;
                for (UpLodaDynamicProgress item : items) {
                    setState(item, "ftp文件正在上传", 0);
                    // Each file goes into its own random folder, so two photos with the same file
                    // name do not overwrite each other on the server.
                    String dir = UUID.randomUUID() + "/";
                    File file = new File(item.getFile());
                    boolean done;
                    try {
                        // Only the reply "1" counts as success; a RuntimeException from the upload
                        // also counts as a failure rather than ending the thread.
                        done = "1".equals(ToolUploadImage.uploadImage(item.getFile(), dir, HttpConstant.FTP_IMG_UP_DYNAMIC));
                    } catch (RuntimeException e) {
                        done = false;
                    }
                    // On success the progress value is the file size in bytes; on failure it is 0.
                    setState(item, done ? "ftp文件上传成功" : "ftp文件上传失败", done ? file.length() : 0);
                    // The loop keeps going after a failure, but a single failed file makes the
                    // whole post fail.
                    ok &= done;
                    // Remote paths are joined with "￡"; two files give "uuidA/a.jpg￡uuidB/b.jpg",
                    // with no separator before the first.
                    images += (images.isEmpty() ? "" : "￡") + dir + file.getName();
                }
                final boolean allOk = ok;
                final String strDynamicImage = images;
                // Both the post and finishOne run on the main thread, so running and the progress
                // list are only touched there.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (allOk) {
                            postDynamic(bean, strDynamicImage);
                        } else {
                            finishOne(false);
                        }
                    }
                });
            }
        }).start();
        // If the process is killed, the service is not re-created with a null intent, so bean is
        // always read from a real start intent.
        return START_NOT_STICKY;
    }

    private void postDynamic(LabelBean bean, String images) {
        Map<String, String> map = new HashMap<>();
        map.put("strCtUserId", "" + SPrefUtils.get(this, "UID", ""));
        map.put("strCtDynamicCmt", bean.getContent() == null ? "" : bean.getContent());
        map.put("strDynamicImage", images);
        map.put("strCallFriendAry", bean.getDynamicFriend() == null ? "" : bean.getDynamicFriend());
        map.put("strDynamicLable", bean.getName() == null ? "" : bean.getName());
        map.put("strCurrLoc", bean.getLocation() == null ? "" : bean.getLocation());
        map.put("strMobType", ToolSysEnv.getPhoneType(this));
        // Empty strings stand in for a missing text, friend list, label or location; the user id
        // comes from the "UID" preference.
        new OkHttpRequest.Builder().url(HttpConstant.CTTX_HM_USERNEWADDDYNAMICINFO).params(map).post(new ResultCallback<DynamicModel>() {
            @Override
            public void onError(Request request, Exception e) {
                finishOne(false);
            }

            @Override
            public void onResponse(DynamicModel model) {
                // Success needs a result object whose code is 0; a missing result counts as
                // failure.
                finishOne(model.getCt_UserNewAddDynamicInfoResult() != null && model.getCt_UserNewAddDynamicInfoResult().getICode() == 0);
            }
        });
    }

    private void finishOne(boolean ok) {
        ToolToast.showShort(ok ? "动态发布成功" : "动态发布失败");
        if (ok) {
            Intent intent = new Intent("com.quarevio.lbjhinvestment.home.refresh.dynamic");
            intent.putExtra("refresh", true);
            sendBroadcast(intent);
        }
        // The icon broadcast and stopSelf happen only when the last pending job finishes; earlier
        // jobs just toast.
        if (--running == 0) {
            sendIcon(550);
            stopSelf();
        }
    }

    /**
     * Safe to call from the worker thread: the entry is changed and broadcast later, on the main
     * thread.
     */
    private void setState(final UpLodaDynamicProgress item, final String state, final long done) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                item.setState(state);
                item.setProgress(done);
                sendProgress();
            }
        });
    }

    private void sendProgress() {
        if (isShowProgress) {
            Intent intent = new Intent("com.quarevio.lbjhinvestment.dynamic.progress.updateUI");
            intent.putParcelableArrayListExtra("data", progress);
            sendBroadcast(intent);
        }
    }

    private void sendIcon(int isOff) {
        Intent intent = new Intent("com.quarevio.lbjhinvestment.home.progress.icon");
        intent.putExtra("isOff", isOff);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
