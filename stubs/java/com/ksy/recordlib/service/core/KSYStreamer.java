/**
 * Stands in for Ksyun's KSYStreamer (camera, encoder and RTMP push): it keeps the URL and the
 * streaming state only. startStream() with a URL reports status 0 (stream opened) on the main
 * looper; camera, torch, filters, watermarks, reverb and music have no device here.
 */
package com.ksy.recordlib.service.core;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ksy.recordlib.service.stats.OnLogEventListener;
import com.ksy.recordlib.service.streamer.OnPreviewFrameListener;
import com.ksy.recordlib.service.streamer.OnStatusListener;
import com.ksy.recordlib.service.util.audio.OnNoiseSuppressionListener;

public class KSYStreamer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private boolean streaming;
    private OnStatusListener onStatusListener;

    public KSYStreamer(Context context) {
    }

    public void setConfig(KSYStreamerConfig config) {
        url = config.url;
    }

    public void updateUrl(String url) {
        this.url = url;
    }

    public void setOnStatusListener(OnStatusListener listener) {
        onStatusListener = listener;
    }

    /**
     * Never connects anywhere, so no connection or push error status is ever reported, unlike the
     * library; it returns false only while already streaming or with no URL.
     */
    public boolean startStream() {
        if (streaming || TextUtils.isEmpty(url)) {
            return false;
        }
        streaming = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (streaming && onStatusListener != null) {
                    onStatusListener.onStatus(0, 0, 0, "start stream succ");
                }
            }
        });
        return true;
    }

    public boolean stopStream() {
        return stopStream(false);
    }

    /**
     * The force argument is ignored; stopping only clears the flag, with no stream to close.
     */
    public boolean stopStream(boolean force) {
        if (!streaming) {
            return false;
        }
        streaming = false;
        return true;
    }

    public void onDestroy() {
        streaming = false;
        onStatusListener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void setDisplayPreview(GLSurfaceView view) {
    }

    public void setOnLogListener(OnLogEventListener listener) {
    }

    public void setOnNoiseSuppressionListener(OnNoiseSuppressionListener listener) {
    }

    public void setOnPreviewFrameListener(OnPreviewFrameListener listener) {
    }

    public void enableDebugLog(boolean enable) {
    }

    public void setBeautyFilter(int filter) {
    }

    public void showWaterMarkLogo(String path, int x, int y, int w, int h, float alpha) {
    }

    public void showWaterMarkTime(int x, int y, int color, int size, float alpha) {
    }

    public void switchCamera() {
    }

    public void toggleTorch(boolean open) {
    }

    public void setEnableReverb(boolean enable) {
    }

    public void setReverbLevel(int level) {
    }

    public void stopMixMusic() {
    }
}
