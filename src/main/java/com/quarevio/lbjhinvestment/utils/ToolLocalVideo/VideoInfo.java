package com.quarevio.lbjhinvestment.utils.ToolLocalVideo;

import android.graphics.Bitmap;

/**
 * A local video found by ToolSearchVideo: name, path and first frame.
 */
public class VideoInfo {

    private String name;
    private String path;
    private Bitmap firstPath;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFirstPath(Bitmap firstPath) {
        this.firstPath = firstPath;
    }
}
