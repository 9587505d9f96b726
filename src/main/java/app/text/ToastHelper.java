/*
 * Shows a short toast, skipping null or empty text.
 */
package app.text;

import com.blankj.utilcode.util.ToastUtils;

import android.text.TextUtils;

/**
 * The singleton holds no state.
 */
public final class ToastHelper {
    public static final ToastHelper INSTANCE = new ToastHelper();

    private ToastHelper() {
    }

    public final void showToast(String string) {
        boolean blank = string == null || TextUtils.isEmpty(string);
        if(!blank) {
            ToastUtils.showShort(string);
        }
    }
}
