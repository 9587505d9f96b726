/*
 * Groups lists of user, crash, push and API records, plus a string-to-string map of extra values,
 * into one container. The lists are held by reference and swapped through setters, so callers that
 * keep a list see later changes either way.
 */
package com.ww.databaselibrary.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;

/**
 * 用户，push，崩溃，备用数据集合
 */
public final class JourBean {
    /**
     * Bit 4 of i replaces the push list with null and bit 8 the API list, so i = 12 nulls both, i
     * = 4 only the push list, and i = 0 keeps all four.
     */
    public JourBean(List userList, List crashList, List pushList, List apiList, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(userList, crashList, (i & 4) != 0 ? null : pushList, (i & 8) != 0 ? null : apiList);
    }

    private HashMap<String, String> extra = new HashMap<>();


    /**
     * A null key is silently ignored, a null value is stored, and a repeated key replaces the
     * earlier value.
     */
    public final void addValue(String string, String string2) {
        if (string != null) {
            this.extra.put(string, string2);
        }
    }

    public final List<ApiBean> getApiList() {
        return this.apiList;
    }

    public final List<CrashBean> getCrashList() {
        return this.crashList;
    }

    public final List<PushBean> getPushList() {
        return this.pushList;
    }

    public final List<UserBean> getUserList() {
        return this.userList;
    }

    public final void setApiList(List<ApiBean> list) {
        this.apiList = list;
    }

    public final void setCrashList(List<CrashBean> list) {
        this.crashList = list;
    }

    public final void setPushList(List<PushBean> list) {
        this.pushList = list;
    }

    public final void setUserList(List<UserBean> list) {
        this.userList = list;
    }

    /**
     * The references are stored directly without copying, so a caller that changes a list
     * afterwards changes this object's contents.
     */
    public JourBean(List<UserBean> list, List<CrashBean> list2, List<PushBean> list3, List<ApiBean> list4) {
        this.userList = list;
        this.pushList = list3;
        this.crashList = list2;
        this.apiList = list4;
    }

    private List<UserBean> userList;
    private List<PushBean> pushList;
    private List<CrashBean> crashList;
    private List<ApiBean> apiList;
}
