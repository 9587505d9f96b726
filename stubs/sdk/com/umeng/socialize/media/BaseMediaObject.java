// Stand-in for the Umeng share SDK (not the real library): the fields shared by every share media.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public String url, title, description;
    public UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
