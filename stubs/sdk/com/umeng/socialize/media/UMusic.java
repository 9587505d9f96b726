// Stand-in for the Umeng share SDK (not the real library): a music link to share, with the page
// it opens.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    public String targetUrl;

    public UMusic(String url) {
        super(url);
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
