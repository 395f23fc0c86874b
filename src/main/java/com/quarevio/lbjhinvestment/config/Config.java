package com.quarevio.lbjhinvestment.config;

import android.os.Environment;

import java.io.File;

/**
 * Local storage locations, all under the app's folder on external storage. The folders are created
 * when this class is first used.
 */
public class Config {

    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ralvitia/";

    public static final String DATA_PDF_PATH = ROOT + "pdf/";
    public static final String IMG_DOWNLOAD_PATH = ROOT + "image/";
    public static final String APP_DOWNLOAD_PATH = ROOT + "apk/";
    public static final String DATA_CACHE_PATH = ROOT + "cache/";
    public static final String IMG_MARKWATER_PATH = ROOT + "watermark.png";

    static {
        for (String dir : new String[]{DATA_PDF_PATH, IMG_DOWNLOAD_PATH, APP_DOWNLOAD_PATH, DATA_CACHE_PATH}) {
            new File(dir).mkdirs();
        }
    }
}
