/*
 * Contract for swapping views in one layout slot: inflate builds a view, and showRoot or
 * showLoading puts a view in place.
 */
package state;

import android.view.View;

/**
 * Swaps a content view with a state view (empty, message) in the same place of the layout.
 */
public interface StateView {
    View inflate(int layoutId);

    void showLoading();

    void showRoot(View root);
}
