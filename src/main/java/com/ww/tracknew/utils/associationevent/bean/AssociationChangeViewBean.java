/*
 * Holds one display row for an association change: a label, the field it shows, its position, its
 * content text, flags for hiding and detail, and a content type code taken from the TYPE_
 * constants. Besides text, a row can carry an effective-time value and a list of key-value beans.
 * Two getters adjust what they report: empty content reads as "/", and empty content also turns
 * the detail flag off.
 */
package com.ww.tracknew.utils.associationevent.bean;

import android.text.TextUtils;

import com.ww.appcore.bean.CommonKeyValueBean;
import com.ww.appcore.bean.EffectiveTime;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class AssociationChangeViewBean {
    /**
     * Codes stored in contentType; a bean made with the no-argument constructor keeps
     * TYPE_CONTENT.
     */
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_HTML = 2;
    public static final int TYPE_EFFECTIVE_TIME = 3;
    public static final int TYPE_LIST = 4;
    public static final int TYPE_TRIGGERCONDITIONS = 5;
    public static final int TYPE_CONTENT_TRANSFORM = 11;
    public static final int TYPE_LIST_POINT = 44;

    public static final Companion Companion = new Companion(null);

    public final String getLabelName() {
        return this.labelName;
    }

    public final void setLabelName(String str) {
        this.labelName = str;
    }

    public final String getContent() {
        // Null or empty content is reported as "/", so callers never get an empty string; any
        // other text comes back unchanged.
        return (TextUtils.isEmpty(content)) ? "/" : String.valueOf(this.content);
    }

    public final void setShowContent(String str) {
        this.content = str;
    }

    public final int getLocation() {
        return this.location;
    }

    public final void setLocation(int i) {
        this.location = i;
    }

    public final boolean isHide() {
        return this.isHide;
    }

    public final void setHide(boolean z) {
        this.isHide = z;
    }

    public final boolean getIsShowDetail() {
        // Detail is reported only when the flag is set and the content is non-empty, e.g. a flag
        // of true with content "" gives false.
        return this.isShowDetail && !TextUtils.isEmpty(content);
    }

    public final void setIsShowDetail(boolean z) {
        this.isShowDetail = z;
    }

    public final boolean isShowItem() {
        return this.isShowItem;
    }

    public final void setShowItem(boolean z) {
        this.isShowItem = z;
    }

    /**
     * Returns the same label as getLabelName.
     */
    public final String name() {
       return this.labelName;
    }

    public final int getContentType() {
        return this.contentType;
    }

    public final void setContentType(int i) {
        this.contentType = i;
    }

    public final String getField() {
        return this.field;
    }

    public final void setField(String str) {
        this.field = str;
    }

    public final String getCompareFiled() {
        return this.compareFiled;
    }

    public final void setCompareFiled(String str) {
        this.compareFiled = str;
    }

    public final EffectiveTime getEventEffectiveTime() {
        return this.eventEffectiveTime;
    }

    public final void setEventEffectiveTime(EffectiveTime effectiveTime) {
        this.eventEffectiveTime = effectiveTime;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect this bean.
     */
    public final ArrayList<CommonKeyValueBean> getCommList() {
        return this.commList;
    }

    public final void setCommList(ArrayList<CommonKeyValueBean> commList) {
        this.commList = commList;
    }

    private String labelName = "";

    /**
     * Null until set; no constructor fills it.
     */
    private EffectiveTime eventEffectiveTime;

    private String content = "";
    private int location;
    private boolean isHide;
    private boolean isShowDetail;
    private boolean isShowItem;
    /**
     * Starts as an empty list, so getCommList returns null only after setCommList is given null.
     */
    private ArrayList<CommonKeyValueBean> commList = new ArrayList<>();

    private String field="";

    private String compareFiled="";

    private int contentType = TYPE_CONTENT;

    public AssociationChangeViewBean() {
    }

    public AssociationChangeViewBean(String field,int location, String content, boolean isShowDetail,int contentType) {
        this.field = field;
        this.location = location;
        // Content is stored as given, even null, in which case getContent reports "/".
        this.content = content;
        this.isShowDetail = isShowDetail;
        this.contentType=contentType;
    }

    // Uses TYPE_CONTENT as the content type when bit 0x10 of the mask is set.
    public AssociationChangeViewBean(String field, int location, String content, boolean isShowDetail, int contentType,
                                     int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x10 with contentType 4 stores 1, while mask 0 stores 4; other mask
        // bits and the marker are ignored.
        this(field, location, content, isShowDetail, (mask & 0x10) != 0 ? TYPE_CONTENT : contentType);
    }

    /**
     * Has no members beyond its constructors; the static Companion field holds the instance made
     * here.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
