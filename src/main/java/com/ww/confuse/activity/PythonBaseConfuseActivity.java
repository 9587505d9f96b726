/*
 * Sets the screen's content view from getLayoutId() during creation, so a subclass changes the
 * shown layout just by overriding that method.
 */
package com.ww.confuse.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ww.confluse.R;

public class PythonBaseConfuseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    /**
     * Called from onCreate before any view exists, so an override must not depend on views or
     * state set up later.
     */
    public int getLayoutId() {
        return R.layout.activity_confluse;
    }
}
