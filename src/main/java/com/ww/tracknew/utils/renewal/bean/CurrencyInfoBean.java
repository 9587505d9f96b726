/*
 * Holds one icon's drawable resource id, which starts as R.mipmap.ww_icon_go and can be read or
 * replaced.
 */
package com.ww.tracknew.utils.renewal.bean;

import com.ww.iopgps.R;

public final class CurrencyInfoBean {

    private int icon = R.mipmap.ww_icon_go;

    public final int getIcon() {
        return this.icon;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }
}
