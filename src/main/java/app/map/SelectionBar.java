/*
 * Drives a select-all bar over a list: it keeps a set of selected string ids, shows their count,
 * and reports select-all and confirm clicks through callbacks. bind must run before clicks do
 * anything, since it stores the views and attaches the listeners. setListeners may come before or
 * after, because the handlers read the callback fields at click time. The owner fills the set with
 * addItem and removeItem, then calls updateCount with the list size to refresh the label and icon.
 */
package app.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.ViewUtils;

import java.util.Collection;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionBar {
    public final Context context;
    public Function0<Unit> onConfirm;
    public Function1<? super Boolean, Unit> onCheckedChange;
    public View selectAllButton;
    public ImageView checkIcon;
    public TextView countText;
    public View confirmButton;
    /**
     * Holds the selection; getSelectedItems hands out this same set, so changes made through it
     * change the selection.
     */
    public final HashSet<String> selectedItems = new HashSet<>();

    public View containerView;

    public SelectionBar(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    public final void bind(View containerView, View selectAll, ImageView checkIcon, TextView countText, View confirmButton) {
        this.selectAllButton = selectAll;
        this.checkIcon = checkIcon;
        this.countText = countText;
        this.confirmButton = confirmButton;
        this.containerView = containerView;
        setClickListeners();
    }

    public final void setListeners(Function1<? super Boolean, Unit> onCheckedChange, Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
        this.onCheckedChange = onCheckedChange;
    }

    public final void setClickListeners() {
        View view = this.selectAllButton;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SelectionBar.onSelectAllClick(SelectionBar.this, it);
                }
            });
        }

        View view2 = this.confirmButton;
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SelectionBar.onConfirmClick(SelectionBar.this, it);
                }
            });
        }
    }

    // An activated check icon means everything is selected, so a click clears the selection
    public static final void onSelectAllClick(SelectionBar this$0, View it) {
        Function1 function1;

        // With no check icon bound, null is passed to isTrue.
        if (ViewUtils.INSTANCE.isTrue(this$0.checkIcon != null ? Boolean.valueOf(this$0.checkIcon.isActivated()) : null)) {
            this$0.clearSelection();
            // Integer.MAX_VALUE as the total makes updateCount's size check fail for the empty
            // set, so the icon is deactivated and the label shows 0.
            this$0.updateCount(Integer.MAX_VALUE);
            function1 = this$0.onCheckedChange;
            if (function1 != null) {
                function1.invoke(true);
            }
        } else {
            // The selection is left as it is here; only the callback is told, with false.
            function1 = this$0.onCheckedChange;
            if (function1 != null) {
                function1.invoke(false);
            }
        }
    }

    public static final void onConfirmClick(SelectionBar this$0, View it) {
        Function0 callback = this$0.onConfirm;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void updateCount(int total) {
        Collection selected = this.getSelectedItems();
        int size = selected.size();
        ViewUtils.INSTANCE.setTextIfNotNull(this, this.countText, String.valueOf(size));
        ImageView icon = this.checkIcon;
        if (icon != null) {
            // Checked once the selection reaches the total: total 5 with 5 selected activates it,
            // and total 0 with nothing selected also activates it.
            icon.setActivated(total <= selected.size());
        }
    }

    /**
     * Null ids are ignored, so addItem never puts null into the set.
     */
    public final void addItem(String item) {
        if (item != null) {
            this.selectedItems.add(item);
        }

    }

    public final void removeItem(String item) {
        if (item != null) {
            this.selectedItems.remove(item);
        }

    }

    public final boolean containsItem(String item) {
        return CollectionsKt.contains(this.selectedItems, item);
    }

    public final void clearSelection() {
        this.selectedItems.clear();
    }

    public final HashSet<String> getSelectedItems() {
        return this.selectedItems;
    }
}
