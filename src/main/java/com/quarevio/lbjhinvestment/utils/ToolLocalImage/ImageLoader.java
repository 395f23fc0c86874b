package com.quarevio.lbjhinvestment.utils.ToolLocalImage;

import android.widget.ImageView;

import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

/**
 * Loads local image files into ImageViews, through the app's image loader (ToolImageloader): decoded
 * off the main thread, scaled to the view, kept in its memory cache.
 */
public class ImageLoader {

    public enum Type {
        LIFO
    }

    private static final ImageLoader mInstance = new ImageLoader();

    public static ImageLoader getInstance() {
        return mInstance;
    }

    public static ImageLoader getInstance(int threadCount, Type type) {
        return mInstance;
    }

    public void loadImage(String path, ImageView imageView) {
        ToolImageloader.getImageLoader(MApplication.gainContext()).displayImage("file://" + path, imageView);
    }
}
