/**
 * Stands in for Ksyun's KSYMediaPlayer (a native decoder): it keeps the data source and whether it
 * was released. prepareAsync() reports prepared (or an error for an empty source) on the
 * main looper; no frames are decoded, so the video size is 0 and no buffering, info, seek, size or
 * completion events ever come.
 */
package com.ksyun.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Unlike the real player, start() and pause() play nothing, and the display, surface, timeout and
 * screen-on settings are ignored. Any non-empty source counts as prepared, even one the real
 * player could not open.
 */
public class KSYMediaPlayer implements IMediaPlayer {
    public static final int MEDIA_ERROR_UNKNOWN = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private boolean released;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;

    public static class Builder {
        public Builder(Context context) {
        }

        public KSYMediaPlayer build() {
            return new KSYMediaPlayer();
        }
    }

    public void setDataSource(String path) throws java.io.IOException {
        dataSource = path;
    }

    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                if (TextUtils.isEmpty(dataSource)) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(KSYMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                    }
                } else if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(KSYMediaPlayer.this);
                }
            }
        });
    }

    public void start() {
    }

    public void pause() {
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void setTimeout(int timeout) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setSurface(Surface surface) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }
}
