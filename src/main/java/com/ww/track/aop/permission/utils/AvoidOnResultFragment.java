/*
 * Starts activities for a result from inside a retained fragment and routes each result back to
 * the callback stored under its request code. startForResult stores the callback before it
 * launches, and onActivityResult removes it, so a callback fires at most once and a code with no
 * stored callback is ignored.
 */
package com.ww.track.aop.permission.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class AvoidOnResultFragment extends Fragment {

    public Map<Integer, AvoidOnResult.Callback> callbacks = new HashMap<>();

    public void startForResult(Intent intent, int requestCode, AvoidOnResult.Callback callback) {
        // A second launch with the same request code replaces the earlier callback.
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AvoidOnResult.Callback resultCallback = callbacks.remove(requestCode);
        if (resultCallback == null) {
            return;
        }
        resultCallback.onActivityResult(resultCode, requestCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep our Fragment instance in memory.
        this.setRetainInstance(true);
    }

}
