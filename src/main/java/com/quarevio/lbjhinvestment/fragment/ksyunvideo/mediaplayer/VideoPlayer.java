/*
 * Custom view that inflates a layout with a VideoSurfaceView, a full-screen button, a time label
 * and a loading overlay, and drives a KSYMediaPlayer that renders into that surface. build()
 * creates the player and registers a surface callback that attaches the display when the surface
 * changes. It also adds completion and error handlers that show the overlay with a message.
 * startPlayer() sets the source and prepares asynchronously, then starts playback and hides the
 * overlay once prepared. build() must run before startPlayer() and the setOn...Listener methods.
 * stop() releases the player, so build() is needed again afterwards.
 */
package com.quarevio.lbjhinvestment.fragment.ksyunvideo.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;

import java.io.IOException;

/**
 * 视频播放器
 */
public class VideoPlayer extends FrameLayout {
    private Context mContext;
    private KSYMediaPlayer ksyMediaPlayer;
    private VideoSurfaceView mVideoSurfaceView;
    private SurfaceHolder.Callback mSurfaceCallback;
    /**
     * The callback that build registered, kept so the next build call can remove it before adding
     * a fresh one instead of stacking callbacks.
     */
    private SurfaceHolder.Callback mPlayerSurfaceCallback;
    private SurfaceHolder mSurfaceHolder;
    private String path = "";
    /**
     * Surface last handed to the player, compared by reference in surfaceChanged so the player is
     * re-bound only when the surface object differs; reset to null on destruction so the next
     * surface is always re-bound.
     */
    private Surface mSurface = null;
    private ImageView iv_full_screen;
    private TextView tv_time;
    private TextView tv_load_tips;
    private RelativeLayout fl_loading;

    public VideoPlayer(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent and then added to this FrameLayout, so its layout params come
        // from addView's defaults.
        View view = View.inflate(context, R.layout.layout_surfaceview, null);
        addView(view);
        mVideoSurfaceView = (VideoSurfaceView) view.findViewById(R.id.sv_player);
        iv_full_screen = (ImageView) view.findViewById(R.id.iv_full_screen);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_load_tips = (TextView) view.findViewById(R.id.tv_load_tips);
        fl_loading = (RelativeLayout) view.findViewById(R.id.fl_loading);
        mSurfaceHolder = mVideoSurfaceView.getHolder();


    }

    /**
     * Exposes the full-screen button so the caller can attach its own click handling; this class
     * sets none on it.
     */
    public ImageView getFullScreenImageView() {
        return iv_full_screen;
    }

    public void setVideoDimension(int videoWidth, int videoHeight) {
        mVideoSurfaceView.setVideoDimensionState(videoWidth, videoHeight);
    }


    /**
     * Adds to the holder without removing earlier callbacks, so each one stays registered unless
     * build later removes the one it owns.
     */
    public void setmSurfaceCallback(SurfaceHolder.Callback surfaceCallback) {
        mSurfaceCallback = surfaceCallback;
        mSurfaceHolder.addCallback(mSurfaceCallback);
    }

    /**
     * 创建播放器
     */
    public void build() {
        // On a repeated build the previous player's callback is removed first; on the first call
        // this field is still null.
        if (mPlayerSurfaceCallback != null) {
            mSurfaceHolder.removeCallback(mPlayerSurfaceCallback);
        }
        setmSurfaceCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                // The callback stays registered after stop nulls the player, so this check keeps
                // it away from a released player.
                if (ksyMediaPlayer != null) {
                    Surface surface = surfaceHolder.getSurface();
                    ksyMediaPlayer.setDisplay(surfaceHolder);
                    ksyMediaPlayer.setScreenOnWhilePlaying(true);
                    if (mSurface != surface) {
                        mSurface = surface;
                        ksyMediaPlayer.setSurface(mSurface);
                    }
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (ksyMediaPlayer != null) {
                    mSurface = null;
                }
            }
        });

        // Captures the callback that setmSurfaceCallback just stored, which is why this line must
        // follow that call.
        mPlayerSurfaceCallback = mSurfaceCallback;

        ksyMediaPlayer = new KSYMediaPlayer.Builder(mContext).build();
        ksyMediaPlayer.setTimeout(60000);
        // These built-in handlers are replaced if the caller later uses setOnCompletionListener or
        // setOnErrorListener, and the overlay is then no longer shown on end or error.
        ksyMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                fl_loading.setVisibility(View.VISIBLE);
                tv_load_tips.setText("直播已结束");
                ksyMediaPlayer.setScreenOnWhilePlaying(false);
            }
        });
        ksyMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                fl_loading.setVisibility(View.VISIBLE);
                tv_load_tips.setText("视频加载失败");
                ksyMediaPlayer.setScreenOnWhilePlaying(false);
                return false;
            }
        });
    }

    /**
     * 开始播放器
     */
    public void startPlayer(String path) {
        // Installed on every start, so a listener set through setOnPreparedListener before this
        // call is replaced. One set afterwards replaces the auto-start and overlay hiding below.
        ksyMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Passes the real video size to the surface view and requests a layout so the view
                // can measure again with it.
                mVideoSurfaceView.setVideoDimension(ksyMediaPlayer.getVideoWidth(), ksyMediaPlayer.getVideoHeight());
                mVideoSurfaceView.requestLayout();
                if (ksyMediaPlayer != null) {
                    ksyMediaPlayer.start();
                }
                fl_loading.setVisibility(View.GONE);
                ksyMediaPlayer.setScreenOnWhilePlaying(true);
            }
        });
        try {
            ksyMediaPlayer.setDataSource(path);
            // Returns at once and playback begins in onPrepared; only an IOException from
            // setDataSource is caught here, while later load failures arrive through the error
            // listener.
            ksyMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            fl_loading.setVisibility(View.VISIBLE);
            tv_load_tips.setText("视频加载失败");
        }
    }


    /**
     * 暂停播放器
     */
    public void pause() {
        if (ksyMediaPlayer != null) {
            ksyMediaPlayer.pause();
        }
    }

    /**
     * 停止播放器
     */
    public void stop() {
        if (ksyMediaPlayer != null) {
            // The field is nulled after release, so pause and the surface callback see no player.
            // startPlayer and the listener setters dereference it without a check, so build must
            // run again first.
            ksyMediaPlayer.release();
            ksyMediaPlayer = null;
        }
    }


    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        ksyMediaPlayer.setOnInfoListener(onInfoListener);
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        ksyMediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener) {
        ksyMediaPlayer.setOnCompletionListener(onCompletionListener);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener) {
        ksyMediaPlayer.setOnPreparedListener(onPreparedListener);
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener) {
        ksyMediaPlayer.setOnErrorListener(onErrorListener);
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        ksyMediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
    }

    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener) {
        ksyMediaPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
    }

}
