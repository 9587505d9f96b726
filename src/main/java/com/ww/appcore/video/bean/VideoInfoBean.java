/*
 * Mutable record of one video source: its URL plus an optional channel id and name. The
 * one-argument constructor leaves channelId at 0 and channelName null until the setters fill them.
 */
package com.ww.appcore.video.bean;

public final class VideoInfoBean {
    private int channelId;
    private String channelName;
    private String url;


    public final int getChannelId() {
        return this.channelId;
    }

    public final void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public VideoInfoBean(String url) {
        this.url = url;
    }

    public VideoInfoBean(String url, int channelId, String channelName) {
        this.url = url;
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
