/*
 * Wraps each datum with its item type in a ListItem and appends it to one list in call order. The
 * add methods return the builder so calls can be chained.
 */
package app.list;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of a multi-type list: each added datum becomes a ListItem of the given item type.
 * getItems returns the live list, so an adapter given it sees later additions and clears.
 */
public class DataBuilder<T> {
    private final ArrayList<ListItem<T>> items = new ArrayList<>();

    public DataBuilder<T> addItem(T data, int itemType) {
        items.add(new ListItem<>(data, itemType));
        return this;
    }

    /**
     * Every element of dataList gets the same item type. An empty list adds nothing, and a null
     * list throws.
     */
    public DataBuilder<T> addItems(List<T> dataList, int itemType) {
        for (T data : dataList) {
            items.add(new ListItem<>(data, itemType));
        }
        return this;
    }

    public void clear() {
        items.clear();
    }

    public ArrayList<ListItem<T>> getItems() {
        return items;
    }
}
