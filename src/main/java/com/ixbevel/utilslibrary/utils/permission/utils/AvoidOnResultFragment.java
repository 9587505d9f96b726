/*
 * Fragment that receives activity results and dispatches each one to the listener registered in
 * pendingCallbacks under its request code.
 */
package com.ixbevel.utilslibrary.utils.permission.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import activityresult.ActivityResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装/避免onActivityResult的兼容性处理辅助类
 */
public class AvoidOnResultFragment extends Fragment {

    /**
     * Keyed by request code, so registering a second listener for the same code replaces the
     * first.
     */
    public Map<Integer, ActivityResultListener> pendingCallbacks = new HashMap<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // remove makes each registered listener fire at most once; results whose code has no entry
        // are ignored.
        ActivityResultListener listener = pendingCallbacks.remove(requestCode);
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 确保横竖屏切换不会重建该界面
        setRetainInstance(true);
    }
}
