/*
 * Shows the same screen as its parent but takes the layout id from LayoutProvider.Confuse.
 */
package com.ww.confuse.activity;

import l9.LayoutProvider;

public final class PythonConfuseActivity extends PythonBaseConfuseActivity {

    @Override
    public int getLayoutId() {
        return LayoutProvider.Confuse.getLayoutId();
    }
}
