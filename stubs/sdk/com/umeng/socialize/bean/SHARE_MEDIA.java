// Stand-in for the Umeng share SDK (not the real library): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { QQ, WEIXIN, WEIXIN_CIRCLE, FACEBOOK }
