/*
 * Models one payment option in a selectable list: a type code string, a string resource id for its
 * display name, an icon resource id and a checked flag. The constructor fills every field from its
 * arguments, and the setters change them later, for example toggling the checked flag when the
 * user picks another option.
 */
package com.ww.tracknew.utils.renewal.bean;

import com.ww.iopgps.R;

import kotlin.jvm.internal.Intrinsics;

public final class PayTypeBean {

    private int payTypeIcon;
    private String payType = "-1";
    private boolean isChecked;
    private int payTypeNameId = -1;


    /**
     * Throws NullPointerException when payType is null. The default assignments are overwritten
     * straight away, so each field ends up holding its argument, e.g. ("2", nameId, iconId, false)
     * gives payType "2".
     */
    public PayTypeBean(String payType, int payTypeNameId, int payTypeIcon, boolean isChecked) {
        Intrinsics.checkNotNullParameter(payType, "payType");
        this.payType = "-1";
        this.payTypeNameId = -1;
        this.payTypeIcon = R.mipmap.icon_pay_card;
        this.payType = payType;
        this.payTypeNameId = payTypeNameId;
        this.payTypeIcon = payTypeIcon;
        this.isChecked = isChecked;
    }

    public final String getPayType() {
        return this.payType;
    }

    public final int getPayTypeIcon() {
        return this.payTypeIcon;
    }

    public final int getPayTypeNameId() {
        return this.payTypeNameId;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setPayType(String payType) {
        // Rejects null with NullPointerException, so payType can never become null through this
        // setter.
        Intrinsics.checkNotNullParameter(payType, "<set-?>");
        this.payType = payType;
    }

    public final void setPayTypeIcon(int payTypeIcon) {
        this.payTypeIcon = payTypeIcon;
    }

    public final void setPayTypeNameId(int payTypeNameId) {
        this.payTypeNameId = payTypeNameId;
    }
}
