/*
 * Shows a full-screen dialog that holds a web view. The caller sets the script bridge, the
 * page-address provider and the dismiss listener before the fragment creates its view.
 * onCreateView attaches the bridge and loads the address the provider returns, onStart stretches
 * the window, and onDismiss passes the dismissal on to the listener. The language value is only
 * stored here.
 */
package com.welrodor.floatwindow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.floatwindow2.AiChatJsBridge;

import com.ww.appcore.widget.CommonWebView;

import kotlin.jvm.functions.Function0;

/**
 * The AI chat dialog the float window opens: a web view that loads the page address the provider
 * gives and hands the page the script bridge; it reports its dismissal.
 */
public class AiChatFragment extends DialogFragment {
    /**
     * Attached in onCreateView, so a bridge set after the view exists does not reach the current
     * web view.
     */
    public AiChatJsBridge jsBridge;
    /**
     * Invoked once per view creation, and its result goes straight to loadUrl as the page address,
     * so a recreated view loads it again.
     */
    public Function0<String> contentTextProvider;
    public DialogInterface.OnDismissListener onDismissListener;
    /** The language code last sent by the page bridge, Base64 encoded. */
    public String language;
    public CommonWebView webView;

    public void setJsBridge(AiChatJsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    public void setContentTextProvider(Function0<String> provider) {
        this.contentTextProvider = provider;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /**
     * Only stores the value; nothing in this class reads it.
     */
    public void sendLanguage(String language) {
        this.language = language;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new web view is built each time the view is created, and it replaces the one held in
        // webView.
        webView = new CommonWebView(inflater.getContext());
        if (jsBridge != null) {
            webView.setJavascriptInterface(jsBridge);
        }
        if (contentTextProvider != null) {
            webView.loadUrl(contentTextProvider.invoke());
        }
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window wraps its content, which a web view has none of before its page loads.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after the fragment's own dismissal handling, and only if one was set.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
