/*
 * Adapts the popup's track action to a three-string callback. MoreOperatePopup creates one per
 * track click, and invoke returns that popup's checkAction result unchanged.
 */
package app.dialog;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class TrackCallback extends Lambda<Boolean> implements Function3<String, String, String, Boolean> {
    public final MoreOperatePopup popup;

    @Override
    public final Boolean invoke(String p1, String p2, String p3) {
        return popup.checkAction(p1, p2, p3);
    }

    public TrackCallback(MoreOperatePopup popup) {
        super(3);
        this.popup = popup;
    }
}
