/*
 * Describes one video channel of the device with the given imei: its channel number and name, the
 * FLV stream URL and the ossUrl, held as plain fields with getters and setters.
 */
package com.ww.appcore.bean;

/**
 * FLV流视屏 channel(通道)
 */
public final class ChannelInfo {

    /**
     * A primitive int that defaults to 0 when unset, so an unset channel reads the same as channel
     * 0.
     */
    private int channel;
    private String channelName;
    private String flvUrl;
    private String imei;
    private String ossUrl;

    public final int getChannel() {
        return this.channel;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getFlvUrl() {
        return this.flvUrl;
    }

    public final String getImei() {
        return this.imei;
    }

    public final String getOssUrl() {
        return this.ossUrl;
    }

    public final void setChannel(int channel) {
        this.channel = channel;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }
}
