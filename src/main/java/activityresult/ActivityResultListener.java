/*
 * Callback carrying an activity result's request code, result code and returned Intent.
 */
package activityresult;

import android.content.Intent;

/**
 * onActivityResult 回调
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
