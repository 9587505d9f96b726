// Stand-in for the Umeng share SDK (not the real library): holds the options the app sets.
package com.umeng.socialize;

public class UMShareConfig {
    public boolean needAuthOnGetUserInfo;
    public int facebookAuthType;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }

    public UMShareConfig setFacebookAuthType(int type) {
        facebookAuthType = type;
        return this;
    }
}
