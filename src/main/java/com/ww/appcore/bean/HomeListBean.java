/*
 * Specializes AdapterBaseBean for HomeDevTjBean items and adds no members.
 */
package com.ww.appcore.bean;

public class HomeListBean extends AdapterBaseBean<HomeDevTjBean> {
}
