/*
 * Measures and clears the app's cache storage. getTotalCacheSize walks three folders recursively
 * and formats the byte total: the internal cache, the external cache and Config.DATA_CACHE_PATH.
 * cleanInternalCache empties only the first two and keeps the folders themselves.
 */
package com.quarevio.lbjhinvestment.utils;

import android.content.Context;

import com.quarevio.lbjhinvestment.config.Config;

import java.io.File;

/**
 * Size and clearing of the app's caches: the internal and external cache folders and the image
 * cache folder (Config.DATA_CACHE_PATH, cleared through ToolImageloader).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir())
                + getFolderSize(new File(Config.DATA_CACHE_PATH));
        return getFormatSize(size);
    }

    public static void cleanInternalCache(Context context) {
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            // getExternalCacheDir can be null when external storage is unavailable, and listFiles
            // is null for a folder it cannot read; both cases skip the folder.
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    ToolFile.deleteFile(child);
                }
            }
        }
    }

    /**
     * A null file counts as 0, and anything listFiles cannot list, such as a plain file, counts as
     * its own length.
     */
    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Example: 1536 bytes is 1.5 KB, giving "1.50KB"; 3,145,728 bytes is 3072 KB, giving "3.00MB";
     * anything under 1024 bytes gives "0KB".
     */
    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0KB";
        }
        if (kb < 1024) {
            return String.format("%.2fKB", kb);
        }
        if (kb < 1024 * 1024) {
            return String.format("%.2fMB", kb / 1024);
        }
        return String.format("%.2fGB", kb / 1024 / 1024);
    }
}
