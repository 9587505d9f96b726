package com.ww.appcore.bean;

/**
 * One entry of the icon and information display settings (/rest/icon/deploy/app).
 */
public class InformationSettingBean {
}
