/** Stands in for Umeng share's image (a resource id or a URL); this stand-in sends no media. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
