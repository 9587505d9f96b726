package app.listener;

import java.util.List;

public interface SelectionListener {
    /**
     * Receives a customer id and the device IMEIs loaded for it.
     */
    void onItemsLoaded(int customerId, List<String> deviceImeis);
    void onRefresh();

    /**
     * Called when a page is selected.
     */
    void onPageSelected(int position);
}
