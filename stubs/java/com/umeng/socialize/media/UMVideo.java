/** Stands in for Umeng share's video (a URL); this stand-in sends no media. */
package com.umeng.socialize.media;

public class UMVideo {
    public UMVideo(String url) {
    }
}
