// Stand-in for the Umeng share SDK (not the real library): a mini program card to share.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    public String path, userName;

    public UMMin(String webPageUrl) {
        super(webPageUrl);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
