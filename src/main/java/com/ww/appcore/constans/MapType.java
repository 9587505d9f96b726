/*
 * Integer map provider selectors: Google is 0, Baidu 1, Tencent 2.
 */
package com.ww.appcore.constans;

public class MapType {
    /**
     * 谷歌
     */
    public static final int Google = 0;
    /**
     * 百度地图
     */
    public static final int BaiDu = 1;
    /**
     * 腾讯地图
     */
    public static final int Tencent = 2;
}
