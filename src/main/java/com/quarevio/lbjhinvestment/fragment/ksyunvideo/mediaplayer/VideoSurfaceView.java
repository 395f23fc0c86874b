/*
 * SurfaceView that keeps the video's aspect ratio. The player reports the video size through
 * setVideoDimension, setVideoDimensionState sets the layout area, and onMeasure shrinks one side
 * of that area so the picture fits without distortion.
 */
package com.quarevio.lbjhinvestment.fragment.ksyunvideo.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * 视频画面: 按视频宽高比缩放到可用区域内
 */
public class VideoSurfaceView extends SurfaceView {
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 视频本身的宽高 (播放器准备好后得到)
     */
    public void setVideoDimension(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    /**
     * 画面区域的宽高 (MATCH_PARENT 或像素值)
     */
    public void setVideoDimensionState(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact or at-most spec this is the available size; with an unspecified spec it is
        // the video's own size.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // Compares the two aspect ratios by cross-multiplying, so no division happens before a
            // side is chosen.
            if (mVideoWidth * height > width * mVideoHeight) {
                // The video is wider than the area, so the width stays and the height shrinks: a
                // 1920x1080 video in a 1080x1920 area becomes 1080x607.
                height = width * mVideoHeight / mVideoWidth;
            } else {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
