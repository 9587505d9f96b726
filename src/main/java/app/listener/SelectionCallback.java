/*
 * Abstract callbacks for loaded customer device IMEIs, for refresh and for reset.
 */
package app.listener;

import java.util.List;

public abstract class SelectionCallback {
    public abstract void onItemsLoaded(int customerId, List<String> deviceImeis);
    public abstract void onRefresh();
    public abstract void onReset();
}
