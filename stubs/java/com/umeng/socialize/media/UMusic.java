/** Stands in for Umeng share's music (a URL with a thumbnail); this stand-in sends no media. */
package com.umeng.socialize.media;

public class UMusic {
    public UMusic(String url) {
    }

    public void setThumb(UMImage thumb) {
    }
}
