/*
 * Returns the layout resource id for the confuse screen through a nested holder, so callers write
 * LayoutProvider.Confuse.getLayoutId().
 */
package l9;

import com.ww.confluse.R;

/**
 * Layouts of the confuse screens, one holder a screen.
 */
public final class LayoutProvider {

    public static final class Confuse {
        public static int getLayoutId() {
            return R.layout.activity_confluse;
        }
    }
}
