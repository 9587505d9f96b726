/*
 * Holds a list of SelectOption items and a selection listener, marks one item selected by key and
 * shows the list through the dialog library. Call bind, or setItems and setCallback, before
 * showSingleChoice; otherwise an empty list is shown and taps reach no listener. The listener's
 * second argument tells the paths apart: true for a tap in the dialog, false for a selection made
 * through markSelected or selectItem.
 */
package app.dialog;

import android.content.Context;

import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3;
import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listener.ItemFilter;

import option.SelectOption;

import app.dialog.theme.DialogTheme;

import ui.NoticeDialog;

public final class SingleChoiceDialog<T> {
    public final Context context;
    /**
     * Owned copy: setItems clears it and copies the given list, so later changes to the caller's
     * list are not seen.
     */
    public ArrayList<SelectOption<T>> items = new ArrayList<>();
    public Function2<? super SelectOption<T>, ? super Boolean, Unit> onItemSelected;

    public SingleChoiceDialog(Context mContext) {
        this.context = mContext;
    }

    public final void bind(List<SelectOption<T>> list, Function2<? super SelectOption<T>, ? super Boolean, Unit> result) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(result, "result");
        setItems(list);
        setCallback(result);
    }

    public final void showSingleChoice(String name, String defaultKey) {
        // Mask 4 leaves notify false and onSelected null, so the default key is marked without
        // calling any listener.
        markSelected$default(this, defaultKey, false, null, 4, null);
        NoticeDialogDemoV3.Companion dlg = NoticeDialogDemoV3.companion;
        Context ctx = this.context;
        ArrayList<SelectOption<T>> listData = this.items;
        DialogTheme dialogTheme = new DialogTheme();
        dialogTheme.setButtonText(name);
        dialogTheme.setTitleText(ResourceUtils.getString(R.string.cancle));
        NoticeDialog dialog = dlg.showListDialog(ctx, R.style.by_notice_dialog_dark, listData, R.layout.by_item_single_list_customer, dialogTheme,
                v -> {
                    return;
                },
                new ItemFilter<SelectOption<T>>() {
                    @Override
                    public boolean accept(SelectOption<T> item) {
                        // Each tap reports the item with true, using the listener stored at tap
                        // time.
                        Function2 callback = SingleChoiceDialog.this.onItemSelected;
                        if (callback != null) {
                            callback.invoke(item, true);
                        }

                        return false;
                    }
                }
        );
        if (dialog != null) {
            dialog.setDimAmount(0.3F);
        }

    }

    public final void setItems(List<SelectOption<T>> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
    }

    public final void setCallback(Function2<? super SelectOption<T>, ? super Boolean, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.onItemSelected = result;
    }

    public final void markSelected(String key, boolean notify, Function1<? super SelectOption<T>, Unit> onSelected) {
        Iterator<SelectOption<T>> iterator = this.items.iterator();

        while (iterator.hasNext()) {
            SelectOption<T> item = iterator.next();
            // areEqual is a null-safe equals, so a null key matches only items whose value is
            // null. Every match is selected and, with notify, reported, so duplicate values give
            // several callbacks.
            if (Intrinsics.areEqual(item.getValue(), key)) {
                item.setSelected(true);
                if (notify) {
                    // The per-call onSelected runs before the stored listener, which receives
                    // false.
                    if (onSelected != null)
                        onSelected.invoke(item);
                    Function2 callback = this.onItemSelected;
                    if (callback != null) {
                        callback.invoke(item, false);
                    }
                }
            } else {
                item.setSelected(false);
            }
        }

    }

    /**
     * Same as markSelected with notify on.
     */
    public final void selectItem(String key, Function1<? super SelectOption<T>, Unit> onSelected) {
        this.markSelected(key, true, onSelected);
    }

    /**
     * Mask bit 2 defaults notify to true and bit 4 defaults onSelected to null; the marker is
     * ignored.
     */
    public static void markSelected$default(SingleChoiceDialog dialog, String key, boolean notify, Function1 onSelected, int mask, Object marker) {
        if ((mask & 2) != 0) {
            notify = true;
        }

        if ((mask & 4) != 0) {
            onSelected = null;
        }

        dialog.markSelected(key, notify, onSelected);
    }

    /**
     * Mask bit 2 defaults onSelected to null.
     */
    public static void selectItem$default(SingleChoiceDialog dialog, String key, Function1 onSelected, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onSelected = null;
        }

        dialog.selectItem(key, onSelected);
    }
}
