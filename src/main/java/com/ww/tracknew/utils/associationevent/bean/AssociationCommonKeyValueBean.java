/*
 * Pairs an option id with a string resource id. name() looks the text up through ResourceUtils on
 * each call and does not store it.
 */
package com.ww.tracknew.utils.associationevent.bean;

import com.ww.tracknew.utils.ResourceUtils;

/**
 * An option id with the string resource shown for it through name().
 */
public final class AssociationCommonKeyValueBean {
    private final String id;
    private final int nameId;

    public AssociationCommonKeyValueBean(String id, int nameId) {
        this.id = id;
        this.nameId = nameId;
    }

    public final String getId() {
        return this.id;
    }

    public final int getNameId() {
        return this.nameId;
    }

    public final String name() {
        return ResourceUtils.getString(this.nameId);
    }
}
