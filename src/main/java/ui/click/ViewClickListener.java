/*
 * Adapts View clicks to a ClickCallback, passing on the fixed position given at construction
 * together with the clicked view.
 */
package ui.click;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final ClickCallback listener;
    /**
     * Set once, so every click reports the same value.
     */
    public final int position;

    public ViewClickListener(ClickCallback listener_, int position_) {
        this.listener = listener_;
        this.position = position_;
    }

    @Override
    public void onClick(View view) {
        this.listener.handleClick(this.position, view);
    }

    public static interface ClickCallback {

        public abstract void handleClick(int position, View view);
    }
}
