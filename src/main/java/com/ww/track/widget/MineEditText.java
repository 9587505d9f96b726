/*
 * An input field that tracks the text watchers added to it so that setTextNoAfterTextChanged can
 * detach them, set the text and attach them again. It can also report the text to a callback once
 * typing pauses. The debounce watcher is added through the tracked path, so a silent set skips it
 * too.
 */
package com.ww.track.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import callback.DelayTextChangeCallback;

/**
 * 输入框
 */
public class MineEditText extends AppCompatEditText {

    public MineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Field initializers run only after the superclass constructor returns, so this list is still
     * null if that constructor adds watchers.
     */
    private final java.util.List<android.text.TextWatcher> watchers = new java.util.ArrayList<>();

    @Override
    public void addTextChangedListener(android.text.TextWatcher watcher) {
        // Guards against the null list during superclass construction; watchers added at that
        // point are not tracked and still fire on a silent set.
        if (watchers != null) {
            watchers.add(watcher);
        }
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(android.text.TextWatcher watcher) {
        if (watchers != null) {
            watchers.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }

    /** Sets the text without calling the text watchers added so far. */
    public void setTextNoAfterTextChanged(CharSequence text) {
        // The copy is the snapshot to restore, and the super calls below leave the tracked list
        // unchanged.
        java.util.List<android.text.TextWatcher> added = new java.util.ArrayList<>(watchers);
        for (android.text.TextWatcher w : added) {
            super.removeTextChangedListener(w);
        }
        setText(text);
        for (android.text.TextWatcher w : added) {
            super.addTextChangedListener(w);
        }
    }

    /** Calls back with the text once it has stopped changing for 500 ms. */
    public void setDelayTextChangeCallback(DelayTextChangeCallback<String> callback) {
        // Each call adds a new watcher with its own runnable, so two calls give two independent
        // callbacks.
        Runnable notify = () -> callback.onTextChanged(String.valueOf(getText()));
        addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(android.text.Editable s) {
                // Drops the pending report before posting a new one: edits at 0, 200 and 400 ms
                // give one callback at 900 ms.
                removeCallbacks(notify);
                postDelayed(notify, 500);
            }
        });
    }
}
