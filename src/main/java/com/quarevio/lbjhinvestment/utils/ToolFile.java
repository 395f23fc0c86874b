/*
 * File helpers: existence and extension checks on paths, recursive deletion, and writing a Bitmap
 * as PNG or JPEG at full quality into a file whose parent folders are created first.
 */
package com.quarevio.lbjhinvestment.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File checks and saving bitmaps to files.
 */
public class ToolFile {

    public interface IsFinishSaveImg {
        void isFinish();

        void isError();
    }

    public static boolean isExsit(String path) {
        return path != null && new File(path).exists();
    }

    /** Whether the path ends with the given extension (without the dot), ignoring case. */
    public static boolean isAssignFile(String path, String ext) {
        // A null path gives false. Example: "photo.JPG" with "jpg" is true, while "photojpg" is
        // false because the dot is required.
        return path != null && path.toLowerCase().endsWith("." + ext.toLowerCase());
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        // Children are deleted first because File.delete fails on a non-empty folder. The result
        // reports only the top file's deletion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean saveAsPNG(Bitmap bitmap, String path) throws IOException {
        return save(bitmap, path, Bitmap.CompressFormat.PNG, 100);
    }

    public static void saveAsJPEG(Bitmap bitmap, String path, IsFinishSaveImg callback) throws IOException {
        if (save(bitmap, path, Bitmap.CompressFormat.JPEG, 100)) {
            callback.isFinish();
        } else {
            callback.isError();
        }
    }

    private static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) throws IOException {
        File file = new File(path);
        // The path must name a parent folder, and mkdirs creates any missing ones. If opening the
        // stream throws IOException, it reaches the caller rather than the callback.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            return bitmap.compress(format, quality, out);
        } finally {
            out.close();
        }
    }
}
