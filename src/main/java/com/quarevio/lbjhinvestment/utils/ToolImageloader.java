/*
 * Loads images into ImageView widgets through Universal Image Loader. The configured loader is
 * kept in one static field that the constructor and getImageLoader share. The first call to
 * getImageLoader builds and initialises it with memory and disk caches, a thread pool and network
 * timeouts, and later calls return the same object. Display goes either through an instance, with
 * its fixed placeholder options, or through ToolDisplayImage, which builds options per call from a
 * caller-supplied drawable id.
 */
package com.quarevio.lbjhinvestment.utils;

import android.content.Context;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.config.Config;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;

/**
 * 加载图片工具类
 */
public class ToolImageloader {
    /**
     * Shared by every instance and by the static helpers; it stays null until the constructor or
     * getImageLoader first runs.
     */
    private static ImageLoader imageLoader;
    /**
     * Options for loadingHttp only: placeholder_photo is shown while loading, for an empty URI and
     * on failure, and results are cached in memory and on disk.
     */
    private DisplayImageOptions options;

    public ToolImageloader(Context context) {
        imageLoader = getImageLoader(context);
        options = new DisplayImageOptions.Builder().showStubImage(R.drawable.placeholder_photo)          //在加载过程中显示
                .showImageForEmptyUri(R.drawable.placeholder_photo)      //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.placeholder_photo)           //设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)                 //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)                  //设置下载的图片是否缓存在SD卡中
                .build();
        // Universal Image Loader keeps an existing configuration when init is called again, so the
        // configuration built in getImageLoader stays in effect.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    /**
     * 加载网络图片
     * @param srcUrl        网址
     * @param loadingImageView      图片容器
     */
    public void loadingHttp(String srcUrl, ImageView loadingImageView) {
        // Loading is asynchronous, so the view shows placeholder_photo first and the real bitmap
        // later.
        imageLoader.displayImage(srcUrl, loadingImageView,options);
    }

    /**
     * The null check makes the configuration run only on the first call, so the Context passed on
     * later calls is not used. Worked values: the memory cache is 10 * 1024 * 1024 = 10485760
     * bytes, the disk size is 50 * 1024 * 1024 = 52428800 bytes, the timeouts are 5000 ms to
     * connect and 30000 ms to read, and the priority is 5 - 2 = 3.
     */
    public static  ImageLoader getImageLoader(Context context) {

        if(imageLoader==null){
            imageLoader = ImageLoader.getInstance();
            // Downloaded files go to Config.DATA_CACHE_PATH through the UnlimitedDiscCache set
            // below.
            File cacheDir = new File(Config.DATA_CACHE_PATH);
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .memoryCacheExtraOptions(480, 800)// max width, max height，即保存的每个缓存文件的最大长宽
                    .threadPoolSize(5)//线程池内加载的数量
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .tasksProcessingOrder(QueueProcessingType.FIFO)
                    .denyCacheImageMultipleSizesInMemory()
                    .memoryCache(new LruMemoryCache(10 * 1024 * 1024))
                    .memoryCacheSizePercentage(13)
                    .diskCacheSize(50 * 1024 * 1024)
                    .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                    .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                    .discCache(new UnlimitedDiscCache(cacheDir))//自定义缓存路径
                    .writeDebugLogs() // Remove for release app
                    .build();
            // Must run before any displayImage call, because an uninitialised ImageLoader cannot
            // display.
            imageLoader.init(config);
        }

        return imageLoader;

    }

    /**
     * Goes through getImageLoader, so it also works when no ToolImageloader instance was created;
     * imgId is shown while loading, for an empty URI and on failure.
     */
    public static void ToolDisplayImage(Context context, String uri, ImageView imageView, int imgId){
        getImageLoader(context).displayImage(uri, imageView,getNorOption(imgId));
    }

    /**
     * Builds a new options object on each call. resetViewBeforeLoading clears the view first, so a
     * recycled view does not keep showing its previous image.
     */
    public static DisplayImageOptions getNorOption(int imgId) {

        return new DisplayImageOptions.Builder()
                .showImageOnLoading(imgId)
                .showImageForEmptyUri(imgId)
                .showImageOnFail(imgId)
                .resetViewBeforeLoading(true)
                .delayBeforeLoading(0)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(false)
                .build();
    }

    /**
     * Same settings as the overload above, with R.drawable.icon as the placeholder.
     */
    public static DisplayImageOptions getNorOption() {

        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon)
                .showImageForEmptyUri(R.drawable.icon)
                .showImageOnFail(R.drawable.icon)
                .resetViewBeforeLoading(true)
                .delayBeforeLoading(0)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(false)
                .build();
    }

    /**
     * ImageLoader.getInstance returns the same singleton that getImageLoader stores, so this
     * clears that loader's memory cache.
     */
    public static void onClearMemoryClick(Context context) {
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * Removes the files held in the configured disk cache.
     */
    public static void onClearDiskClick(Context context) {
        ImageLoader.getInstance().clearDiskCache();
    }


}
