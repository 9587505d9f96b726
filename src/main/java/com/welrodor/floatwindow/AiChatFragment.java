package com.welrodor.floatwindow;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.floatwindow2.AiChatJsBridge;

import kotlin.jvm.functions.Function0;

/**
 * The AI chat dialog the float window opens. It keeps the script bridge and the page address
 * provider it is given and reports its dismissal; the chat page itself is not shown yet.
 */
public class AiChatFragment extends DialogFragment {
    public AiChatJsBridge jsBridge;
    public Function0<String> contentTextProvider;
    public DialogInterface.OnDismissListener onDismissListener;
    /** The language code last sent by the page bridge, Base64 encoded. */
    public String language;

    public void setJsBridge(AiChatJsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    public void setContentTextProvider(Function0<String> provider) {
        this.contentTextProvider = provider;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void sendLanguage(String language) {
        this.language = language;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
