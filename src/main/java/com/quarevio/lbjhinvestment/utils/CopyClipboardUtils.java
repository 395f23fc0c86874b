/*
 * Copies the given text onto the system clipboard as its primary clip, replacing the previous clip
 * so the user can paste it elsewhere.
 */
package com.quarevio.lbjhinvestment.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard.
 */
public class CopyClipboardUtils {

    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
