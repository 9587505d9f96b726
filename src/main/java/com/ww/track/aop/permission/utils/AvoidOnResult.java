/*
 * Routes startActivityForResult through a helper fragment so that the caller passes a callback
 * instead of overriding onActivityResult. Each constructor finds or adds an AvoidOnResultFragment
 * under a fixed tag, in an activity or in a parent fragment. startForResult then hands the intent,
 * request code and callback to that fragment.
 */
package com.ww.track.aop.permission.utils;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * <pre>
 *     desc  : startActivityForResult 实现回调
 * </pre>
 */
public class AvoidOnResult {

    private static final String TAG = "AvoidOnResult";
    private AvoidOnResultFragment avoidOnResultFragment;

    public AvoidOnResult(AppCompatActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // A helper already added under TAG is reused, so constructing this class twice on one
        // activity shares one fragment.
        Fragment mAvoidOnResult = supportFragmentManager.findFragmentByTag(TAG);
        if (mAvoidOnResult == null) {
            mAvoidOnResult = new AvoidOnResultFragment();
            supportFragmentManager.beginTransaction().add(mAvoidOnResult, TAG).commitAllowingStateLoss();
            // Runs the add at once, so a later lookup by TAG in the same frame finds the fragment
            // instead of adding a duplicate.
            supportFragmentManager.executePendingTransactions();
        }
        avoidOnResultFragment = (AvoidOnResultFragment) mAvoidOnResult;
    }

    public AvoidOnResult(Fragment fragment) {
        // The child manager scopes the helper to this fragment rather than to its host activity.
        FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
        Fragment mAvoidOnResult = supportFragmentManager.findFragmentByTag(TAG);
        if (mAvoidOnResult == null) {
            mAvoidOnResult = new AvoidOnResultFragment();
            supportFragmentManager.beginTransaction().add(mAvoidOnResult, TAG).commitAllowingStateLoss();
            supportFragmentManager.executePendingTransactions();
        }
        avoidOnResultFragment = (AvoidOnResultFragment) mAvoidOnResult;
    }


    public void startForResult(Intent intent, int requestCode, Callback callback) {
        avoidOnResultFragment.startForResult(intent, requestCode, callback);
    }


    public interface Callback {
        /**
         * Note the argument order: resultCode comes before requestCode.
         */
        void onActivityResult(int resultCode, int requestCode, @Nullable Intent data);
    }

}
