/*
 * Lets page JavaScript call nativeBackType with a code, and closes the held chat dialog when the
 * code is 2.
 */
package app.floatwindow2;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.DialogFragment;

import com.welrodor.floatwindow.AiChatFragment;

public class AiChatJsBridge {
    public AiChatFragment fragment;

    public AiChatJsBridge(AiChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any code other than 2 is ignored, as is a call made when no fragment is held.
     */
    @JavascriptInterface
    public final void nativeBackType(int type) {
        if (type == 2 && fragment != null) {
            fragment.dismiss();
        }
    }

    public final AiChatFragment getFragment() {
        return this.fragment;
    }
}
