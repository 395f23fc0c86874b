/*
 * Wraps a KSYStreamer live push in a RelativeLayout: it inflates a camera preview with shoot,
 * camera-switch, flash and timer controls, builds the streamer configuration, and starts or stops
 * pushing when the shoot button is tapped. Streamer status callbacks arrive off the main thread in
 * mOnErrorListener, which posts them to mHandler. The handler then updates the button icon, the
 * chronometer and toasts. Unlisted failure codes with a message schedule one reconnect job on a
 * single-threaded executor, and that job retries startStream while the host is resumed. The host
 * must call onCreate with the push URL before the controls work, forward onResume, onPause, onStop
 * and onDestroy, and may call setPushTime to get a countdown and a timeout callback.
 */
package com.quarevio.lbjhinvestment.fragment.ksyunvideo.pushvideo;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.config.Config;
import com.quarevio.lbjhinvestment.utils.ToolData;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.ksy.recordlib.service.core.KSYStreamer;
import com.ksy.recordlib.service.core.KSYStreamerConfig;
import com.ksy.recordlib.service.stats.OnLogEventListener;
import com.ksy.recordlib.service.streamer.OnPreviewFrameListener;
import com.ksy.recordlib.service.streamer.OnStatusListener;
import com.ksy.recordlib.service.util.audio.OnNoiseSuppressionListener;
import com.ksy.recordlib.service.util.audio.OnProgressListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The view keeps recordingTime, the total milliseconds already pushed, so the chronometer resumes
 * from that total after each stop and restart instead of from zero.
 */
public class PushVideoClient extends RelativeLayout {

    private final static String TAG = PushVideoClient.class.getSimpleName();
    private KSYStreamer mStreamer;
    private GLSurfaceView mCameraPreview;
    private KSYStreamerConfig.Builder mBuilder;
    private View mSwitchCameraView, mFlashView;

    private final ButtonObserver mObserverButton = new ButtonObserver();
    private ImageView mShootingText;
    /**
     * Volatile because the reconnect job sets it on the executor thread while the shoot button
     * reads it on the main thread.
     */
    private volatile boolean recording = false;
    private boolean isFlashOpened = false;
    private boolean startAuto = false;
    private boolean audio_mix = false;
    /**
     * Volatile for the same reason: onResume and onPause write it on the main thread and the
     * reconnect loop polls it.
     */
    private volatile boolean mAcitivityResumed = false;
    private KSYStreamerConfig.ENCODE_METHOD encode_method = KSYStreamerConfig.ENCODE_METHOD.SOFTWARE;
    private Chronometer chronometer;
    private Timer timer;

    private String serverTime, endTime;
    private TextView tv_will_finish;
    private RelativeLayout rl_push_parentcontent;

    private String mPushUrl = "";
    private boolean testSWFilterInterface;
    private int frameCount;


    private View mView;
    private Context mContext;
    /**
     * Every constructor stores the context and inflates the layout at once, so the child views
     * exist before any other method runs; the streamer itself is only created later in onCreate.
     */
    public PushVideoClient(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public PushVideoClient(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public PushVideoClient(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    public PushVideoClient(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView(context);
    }

    private ImageView iv_full_screen;
    /**
     * Inflates layout_push_video with a null parent, then adds it as this view's child and looks
     * up every control from that inflated tree.
     */
    private void initView(Context mContext) {
        mView = View.inflate(mContext, R.layout.layout_push_video, null); // 定义在xml中的视图
        addView(mView);
        iv_full_screen = (ImageView) mView.findViewById(R.id.iv_full_screen); // 全屏的设置
        mCameraPreview = (GLSurfaceView) mView.findViewById(R.id.camera_preview);
        rl_push_parentcontent = (RelativeLayout) mView.findViewById(R.id.rl_push_parentcontent);
        tv_will_finish = (TextView) mView.findViewById(R.id.tv_will_finish);
        mShootingText = (ImageView) mView.findViewById(R.id.click_to_shoot);
        mSwitchCameraView = mView.findViewById(R.id.switch_cam);
        mFlashView = mView.findViewById(R.id.flash);
        chronometer = (Chronometer) mView.findViewById(R.id.chronometer);
    }

    private OnTimeOutLisenter mOnTimeOutLisenter;
    /**
     * The tick listener runs only while the chronometer ticks, which starts once status 0 reaches
     * the handler; both times are parsed on every tick with the pattern yyyy/MM/dd HH:mm:ss.
     */
    public void setPushTime(final String serverTime, final String endTime, final OnTimeOutLisenter mOnTimeOutLisenter) {
        this.serverTime = serverTime;
        this.endTime = endTime;
        this.mOnTimeOutLisenter = mOnTimeOutLisenter;

        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            public void onChronometerTick(Chronometer chronometer) {
                long base = chronometer.getBase();
                ToolLog.d("计时", " --- " + (SystemClock.elapsedRealtime() - chronometer.getBase()));
                // 以下是使用后台时间来设置:
                long longServerTime = ToolData.millionSeconds(serverTime, "yyyy/MM/dd HH:mm:ss");
                long longEndTime = ToolData.millionSeconds(endTime, "yyyy/MM/dd HH:mm:ss");
                //  / 1000 代表的是秒
                long time = (longEndTime - longServerTime - (SystemClock.elapsedRealtime() - chronometer.getBase())) / 1000;
               // Once the remainder reaches zero the callback is called again on every later tick
               // unless the chronometer is stopped, so the listener may fire more than once.
               if (time <= 0) {
                   mOnTimeOutLisenter.timeOut();
               } else if (time == 30) {
                   tv_will_finish.setVisibility(View.VISIBLE);
                   tv_will_finish.setText("距结束还有\n"+time+"S");
               }
            }

        });
    }

    /**
     * Exposes the full-screen icon so the host can attach its own click handling; this class sets
     * no listener on it.
     */
    public ImageView getFullSrceenImage() {
        return iv_full_screen;
    }

    /**
     * The same fresh LayoutParams object goes to the preview and its container, so both get the
     * given size and lose any layout rules from the XML.
     */
    public void setPushContent(int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        mCameraPreview.setLayoutParams(params);
        rl_push_parentcontent.setLayoutParams(params);
    }

    /**
     * Must be called on the main thread: the no-argument Handler binds to the calling thread's
     * Looper, and the handler touches views. It also has to run before the shoot button works,
     * since init attaches its click listener.
     */
    public void onCreate(String pushUrl) {
        mPushUrl = pushUrl;
        mBuilder = new KSYStreamerConfig.Builder();
        // 创建Handler
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Messages with a null obj are dropped here; the default branch of onStatus
                // forwards the streamer's msg, which may be null.
                if (msg != null && msg.obj != null) {
                    String content = msg.obj.toString();
                    switch (msg.what) {
                        case -2001:
                        case -2002:
                            Toast.makeText(mContext, content, Toast.LENGTH_LONG).show();
                            break;
                        // These codes stop the chronometer and save the elapsed time like a user
                        // stop, but leave recording unchanged, so the next tap still follows the
                        // recording flag.
                        case -1003:
                        case -1006:
                        case -1007:
                            Toast.makeText(mContext, content, Toast.LENGTH_LONG).show();
                            chronometer.stop();
                            recordingTime = SystemClock.elapsedRealtime() - chronometer.getBase();
                            mShootingText.setImageResource(R.drawable.push_player);
                            mShootingText.postInvalidate();
                            break;
                        // Unlike the cases above, this one also clears recording, so the next tap
                        // calls startStream.
                        case -1002:
                            chronometer.stop();
                            recordingTime = SystemClock.elapsedRealtime() - chronometer.getBase();
                            recording = false;
                            mShootingText.setImageResource(R.drawable.push_player);
                            mShootingText.postInvalidate();
                            Toast.makeText(mContext, content, Toast.LENGTH_LONG).show();
                            break;
                        // Rebuilding the base from recordingTime continues the count. Example: a
                        // first push of 45000 ms stored 45000, so the new base is now minus 45000
                        // and the chronometer reads 00:45 and keeps counting.
                        case 0:
                            // 推流成功  开始计时
                            chronometer.setBase(SystemClock.elapsedRealtime() - recordingTime);
                            chronometer.start();
                            mShootingText.setImageResource(R.drawable.push_pause);
                            mShootingText.postInvalidate();
                            break;
                        // Re-enables the shoot button that init disables when startAuto is set,
                        // and starts pushing at once only in that case.
                        case 1000: // 初始化完成
                            if (mShootingText != null) {
                                mShootingText.setEnabled(true);
                            }
                            Toast.makeText(mContext, "初始化完成", Toast.LENGTH_SHORT).show();
                            //if Streamer.ENCODE_METHOD = MediaCodec: initDone表示初始化成功，可以进行录制；
                            // 如果= SOFTWARE, initDone表示创建录制线程成功，在按录制按钮时真正进行编码器初始化
                            Log.e(TAG, "---------KSYVIDEO_INIT_DONE");

                            if (startAuto) {
                                if (mStreamer.startStream()) {
                                    mShootingText.setImageResource(R.drawable.push_pause);
                                    mShootingText.postInvalidate();
                                    recording = true;
                                }
                            }
                            break;
                        default:
                            Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                            break;
                    }

                }
            }
        };
        // init runs after the handler exists, because status callbacks may arrive as soon as the
        // listener is registered and they read mHandler.
        init(mPushUrl);
    }

    /**
     * Only the handler's thread may touch views; onStatus copies this field to a local before each
     * use because onDestroy sets it to null.
     */
    private Handler mHandler; // 用于把推流回调切换到主线程


    /**
     * Builds the KSYStreamerConfig from fixed values, creates the streamer bound to the preview,
     * registers listeners and wires the buttons. Each call creates a new streamer, so calling
     * onCreate twice replaces mStreamer.
     */
    private void init(String mPushUrl) {

        /*添加URL地址*/
        if (!TextUtils.isEmpty(mPushUrl)) {
            mBuilder.setmUrl(mPushUrl);
        }
        // 设置默认的帧率
        int frame_rate = 15;
        if (frame_rate > 0) {
            mBuilder.setFrameRate(frame_rate);
        }

        /*设置视频质量*/
        int videoQuality = 800;
        if (videoQuality > 0) {
            // The initial bitrate of 500 lies between the floor of 200 and the ceiling of 800 set
            // here.
            mBuilder.setMaxAverageVideoBitrate(videoQuality);
            mBuilder.setMinAverageVideoBitrate(200);
            mBuilder.setInitAverageVideoBitrate(500);
        }

        /*设置音频比特率*/
        int audioQuality = 32;
        if (audioQuality > 0) {
            mBuilder.setAudioBitrate(audioQuality);
        }
        /*设置视频分辨率*/
        int res_type = 3;
        mBuilder.setVideoResolution(res_type);

        /*设置编码方式*/
        encode_method = KSYStreamerConfig.ENCODE_METHOD.SOFTWARE;
        mBuilder.setEncodeMethod(encode_method);

        /*计算安全签名*/
        String timeSeconds = String.valueOf(System.currentTimeMillis() / 1000);
        String secretKeyFinal = "YOUR_SECRET_KEY" + timeSeconds;
        // The signature is the lowercase 32-character MD5 hex of the key string followed by
        // timeSeconds.
        String skSign = md5(secretKeyFinal);

        /*设置APP ID， 安全秒拍（Token安全验证非防盗链）时，需要设置*/
        mBuilder.setAppId("YOUR_APP_ID");

        /*设置 Access Key， 安全秒拍（Token安全验证非防盗链）时，需要设置*/
        mBuilder.setAccessKey("YOUR_ACCESS_KEY");

        /*设置安全签名， 安全秒拍（Token安全验证非防盗链）时，需要设置*/
        mBuilder.setSecretKeySign(skSign);

        /*设置安全时间戳， 安全秒拍（Token安全验证非防盗链）时，需要设置*/
        mBuilder.setTimeSecond(timeSeconds);

        /*设置音频采样率*/
        mBuilder.setSampleAudioRateInHz(44100);

        /*设置流状态统计*/
        mBuilder.setEnableStreamStatModule(true);

        /*设置是否默认横屏，Android默认为竖屏*/
        mBuilder.setDefaultLandscape(false);

        /*设置是否屏蔽麦克风*/
        mBuilder.setMuteAudio(false);

        /*设置是否开始时自动录制*/
        startAuto = false;

        /*是否使用后台混音*/
        audio_mix = false;

        /*设置是否前摄像头镜像*/
        mBuilder.setFrontCameraMirror(false);

        /* 是否测试Streamer的setPreviewFrameInterface接口
          设置此项开关，setPreviewFrameInterface会修改截取到的视频帧的下半部分
          */
        testSWFilterInterface = false;

        /* 是否开启手动对焦功能*/
        mBuilder.setManualFocus(true);
        // Config, preview surface and listeners are all set before any stream starts; status
        // callbacks from here on go to mOnErrorListener.
        mStreamer = new KSYStreamer(mContext);
        mStreamer.setConfig(mBuilder.build());
        mStreamer.setDisplayPreview(mCameraPreview);
        // 注册具体事件的回调监听器
        /*注册onError回调*/
        mStreamer.setOnStatusListener(mOnErrorListener);
        mStreamer.setOnLogListener(mOnLogListener);
        mStreamer.setOnNoiseSuppressionListener(mOnNsListener);
        mStreamer.enableDebugLog(true);

        mStreamer.setBeautyFilter(19);
        mStreamer.showWaterMarkLogo(Config.IMG_MARKWATER_PATH,30,60,96,96,0.8f);
        mStreamer.showWaterMarkTime(10,40,0xffff0000,16,1.0f);
        // testSWFilterInterface is set to false above, so this listener is not registered as init
        // stands.
        if (testSWFilterInterface) {
            /* 注册预览帧的回调监听 */
            mStreamer.setOnPreviewFrameListener(new OnPreviewFrameListener() {
                @Override
                public void onPreviewFrame(byte[] data, int width, int height, boolean isRecording) {
                    frameCount ++;
                    if (isRecording) {
                        /* 下半部分的画面，直接填充 */
                        Arrays.fill(data, width*height, data.length, (byte)0x80);
                    }
                    // frameCount counts every frame, so the log line appears once per 60 frames.
                    if (frameCount % 60 == 0) {
                        Log.e(TAG, "setOnPreviewFrameListener" + isRecording);
                    }
                }
            });
        }
        if (encode_method == KSYStreamerConfig.ENCODE_METHOD.SOFTWARE) {
            mStreamer.setBeautyFilter(19);
        }

        mShootingText.setClickable(true); // 开始的时候设置状态
        mShootingText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                /*开始和停止推流*/
                if (recording) {
                    // Any pending reconnect job is cancelled first so it cannot restart the stream
                    // after the user has stopped it.
                    cancelReconnect();
                    // If the call returns false, flags, icon and chronometer stay as they were and
                    // only a log line is written; the same holds for startStream below.
                    if (mStreamer.stopStream()) {
                        if (audio_mix) {
                            mStreamer.stopMixMusic();
                        }
                        chronometer.stop();
                        // Saving the elapsed time here lets status 0 resume the chronometer from
                        // this total on the next start.
                        recordingTime = SystemClock.elapsedRealtime() - chronometer.getBase();
                        mShootingText.setImageResource(R.drawable.push_player);
                        mShootingText.postInvalidate();
                        recording = false;
                    } else {
                        Log.e(TAG, "操作太频繁");
                    }
                } else {
                    // Starting here does not start the chronometer; that waits for status 0 from
                    // the streamer, which the handler turns into chronometer.start.
                    if (mStreamer.startStream()) {
                        mShootingText.setImageResource(R.drawable.push_pause);
                        mShootingText.postInvalidate();
                        recording = true;
                        mStreamer.setEnableReverb(true);
                        mStreamer.setReverbLevel(4);
                    } else {
                        Log.e(TAG, "操作太频繁");
                    }
                }
            }

        });

        // 设置开始状态
        if (startAuto) {
            mShootingText.setEnabled(false);
        }
        // 设置摄像头
        mSwitchCameraView.setOnClickListener(mObserverButton);
        mSwitchCameraView.setEnabled(true);
        // 设置闪光灯
        mFlashView.setOnClickListener(mObserverButton);
        mFlashView.setEnabled(true);
    }

    public void onStop() {
        if (mStreamer != null) {
            // recordingTime is reset to 0, so the next push counts from zero and the countdown
            // computed in setPushTime starts over.
            mStreamer.stopStream(true);
        }
        chronometer.stop();
        recordingTime = 0;
        recording = false;
    }

    public void onResume() {
        if (null != mStreamer) {
            // The flag set below is what the reconnect loop checks before each retry, so retries
            // wait while the host is paused.
            mStreamer.onResume();
        }
        mAcitivityResumed = true;
    }

    public void onPause() {
        if (null != mStreamer) {
            mStreamer.onPause();
        }
        mAcitivityResumed = false;
    }

    public void onDestroy() {
        if (null != mStreamer) {
            mStreamer.onDestroy();
        }
        // shutdownNow interrupts a sleeping reconnect job, which then leaves its loop; the
        // executor is created once per view and never replaced, so afterwards onStatus sees
        // isShutdown and schedules nothing.
        executorService.shutdownNow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // Clearing the handler stops pending messages from reaching the views after destroy.
            // That is why onStatus checks it for null.
            mHandler = null;
        }

        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * A single-threaded executor runs at most one reconnect job at a time; mReconnectFuture holds
     * the latest job so it can be checked and cancelled.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private volatile Future<?> mReconnectFuture;

    private void cancelReconnect() {
        // The volatile field is read once into a local so the null check and the cancel act on the
        // same future even if onStatus replaces it meanwhile.
        Future<?> future = mReconnectFuture;
        if (future != null) {
            future.cancel(true);
        }
    }
    /*注册onError回调*/
    public OnStatusListener mOnErrorListener = new OnStatusListener() {
        @Override // 在异步线程中回调，这里用来处理状态和错误事件
        public void onStatus(int what, int arg1, int arg2, String msg) {
            // Copying mHandler once keeps the null checks and sends consistent even if onDestroy
            // clears the field while this callback runs on the streamer's thread.
            final Handler handler = mHandler;
            switch(what) {
                case -1002:
                    Log.d(TAG, "认证失败且超过编码上限");
                    if (handler != null) {
                        handler.obtainMessage(what, "认证失败且超过编码上限").sendToTarget();
                    }
                    break;
                // Codes that are only logged here never reach the handler, so its -1003 branch is
                // not triggered from this listener.
                case -1003: //  编码失败
                    Log.e(TAG, "---------编码失败");
                    break;
                case -1001:
                    Log.d(TAG, "认证失败");
                    break;
                case -2001:
                case -2002: // 打开摄像头错误
                    if (handler != null) {
                        handler.obtainMessage(what, "打开摄像头失败").sendToTarget();
                    }
                    break;
                // These codes are dropped with no message and no reconnect.
                case -1008:
                case 3002:
                case 3003:
                    break;
                case 0:
                    Log.d("TAG", "KSYVIDEO_OPEN_STREAM_SUCC");
                    if (handler != null) {
                        handler.obtainMessage(what, "start stream succ").sendToTarget();
                    }
                    break;
                case 1000:
                    if (handler != null) {
                        handler.obtainMessage(what, "初始化完成").sendToTarget();
                    }
                    break;
                case 3001:
                    if (handler != null) {
                        handler.obtainMessage(what, "当前网络较差").sendToTarget();
                    }

                    break;
                // Every code not listed above, including -1006 and -1007 that the handler acts on,
                // lands here; a non-null msg schedules a reconnect before the message is
                // forwarded.
                default:
                    if (msg != null) {
                        if (!TextUtils.isEmpty(mPushUrl)) {
                            // Reapplies mPushUrl to the streamer before the retry is scheduled.
                            mStreamer.updateUrl(mPushUrl);
                        }
                        // A new job is submitted only if the executor is alive and the previous
                        // job is absent or finished. Example: two errors 1 s apart produce one
                        // job, because the first is still sleeping when the second arrives.
                        if (!executorService.isShutdown()
                                && (mReconnectFuture == null || mReconnectFuture.isDone())) {
                            // Only one reconnect job is pending at a time. It retries every 3 s
                            // until the activity is resumed and startStream succeeds. Cancelling
                            // it, or the shutdownNow in onDestroy, interrupts the sleep and ends
                            // the loop.
                            mReconnectFuture = executorService.submit(new Runnable() { // 直播重连的功能。
                                @Override
                                public void run() {
                                    boolean doReconnect = true;
                                    while (doReconnect) {
                                        try {
                                            // Example: a failure at 0 s while paused and a resume
                                            // at 7 s give skipped checks at 3 s and 6 s and a
                                            // startStream call at 9 s.
                                            Thread.sleep(3000);
                                            if (mAcitivityResumed && !Thread.currentThread().isInterrupted()
                                                    && mStreamer.startStream()) {
                                                // The job sets recording but not the icon or the
                                                // chronometer; those change only if status 0 later
                                                // reaches the handler.
                                                recording = true;
                                                doReconnect = false;
                                            }
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                            break;
                                        }
                                    }
                                }
                            });
                        }
                    }
                    if (handler != null) {
                        handler.obtainMessage(what, msg).sendToTarget();
                    }
                    break;


            }
        }
    };

    private OnProgressListener mListener = new OnProgressListener() {

        @Override
        public void onMusicProgress(long curTimeMsec, long MusicTotalMsec) {
            Log.d(TAG, "当前音乐播放的进度:" + curTimeMsec + " 进度:" + MusicTotalMsec);
        }

        @Override
        public void onMusicStopped() {
            Log.d(TAG, "结束播放当前音乐");
        }

        @Override
        public void onMusicError(int err) {
            Log.e(TAG, "播放出错: " + err );
        }

    };


    /**
     * Registered in init; each streamer log event is written to logcat at debug level.
     */
    private OnLogEventListener mOnLogListener = new OnLogEventListener() {
        @Override
        public void onLogEvent(StringBuffer singleLogContent) {
            Log.d(TAG, "***onLogEvent : " + singleLogContent.toString());
        }
    };

    private OnNoiseSuppressionListener mOnNsListener = new OnNoiseSuppressionListener() {

        @Override
        public short[]  OnFilterNosie(short[] data, int nReadSize) {
            //add noise suppression implement here
            return data;
        }

    };

    /**
     * One instance serves both the camera-switch and flash views and dispatches on the clicked
     * view's id; any other id does nothing.
     */
    private class ButtonObserver implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.switch_cam:
                    onSwitchCamClick();
                    break;
                case R.id.flash:
                    onFlashClick();
                    break;
            }
        }
    }
    // 防止连续点击切换摄像头
    private   long lastClickTime = 0;
    /**
     * Clicks less than 1000 ms after the last accepted one are ignored, and lastClickTime is
     * updated before clearState. Example: clicks at 0, 600 and 1100 ms switch the camera at 0 and
     * 1100.
     */
    private void onSwitchCamClick() {
        long now = System.currentTimeMillis();
        if ((now - lastClickTime) >= 1000) {
            lastClickTime = now;
            if (clearState())
                return;
            mStreamer.switchCamera();
        }
    }

    /**
     * Returns clearBackoff, which returns false, so the camera switch proceeds on every accepted
     * click.
     */
    private boolean clearState() {
        return clearBackoff();
    }

    /**
     * isFlashOpened mirrors the last torch request made here, so each tap asks for the opposite
     * state.
     */
    private void onFlashClick() {
        if (isFlashOpened) {
            mStreamer.toggleTorch(false);
            isFlashOpened = false;
        } else {
            mStreamer.toggleTorch(true);
            isFlashOpened = true;
        }
    }


    private boolean clearBackoff() {
        return false;
    }

    /**
     * Hashes the platform-default bytes of the string with MD5 and writes each byte as two
     * lowercase hex digits; bytes below 0x10 get a leading zero, so 0x0A becomes 0a and the result
     * is 32 characters.
     */
    private String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }


    /**
     * Milliseconds already pushed; written on every stop path, read when status 0 restarts the
     * chronometer, and reset by onStop.
     */
    private long recordingTime = 0;


    /**
     * Implemented by the host; called from the chronometer tick once the remaining push time
     * reaches zero.
     */
    public interface OnTimeOutLisenter{
        public void timeOut();
    }
}
