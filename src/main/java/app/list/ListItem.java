/*
 * Pairs one datum with the item type that the multi-type adapter reads through getItemType to tell
 * rows apart. Both fields are final, so a row's type cannot change after it is built.
 */
package app.list;

import com.ixbevel.utilslibrary.recycler.adapter.AppCommonMultiAdapter;

/**
 * One row of a multi-type list: its data and its item type.
 */
public class ListItem<T> implements AppCommonMultiAdapter.AdapterItem {
    public final T data;
    public final int itemType;

    public ListItem(T data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
