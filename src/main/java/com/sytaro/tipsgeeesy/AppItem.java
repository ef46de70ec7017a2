/*
 * A plain mutable holder for an app's title, image location and link, set with no checks, so any
 * field may be null.
 */
package com.sytaro.tipsgeeesy;

/** One app of the top apps grid. */
public class AppItem {

    private String title, image, url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
