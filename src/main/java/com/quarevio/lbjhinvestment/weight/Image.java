package com.quarevio.lbjhinvestment.weight;

/**
 * One picture of a NineGridlayout: the address shown (thumbnail) at w x h dp, and the full-size
 * address opened on tap.
 */
public class Image {
    private final String url;
    private final int width;
    private final int height;
    private String realUrl;

    public Image(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getRealUrl() {
        return realUrl == null ? url : realUrl;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }
}
