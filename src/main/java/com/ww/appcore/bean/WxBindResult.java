package com.ww.appcore.bean;

/**
 * 第三方账号绑定结果
 */
public class WxBindResult extends MessageResult {
}
