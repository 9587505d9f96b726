/*
 * Exposes methods that the AI bot web page calls through the JavaScript bridge. It sends the
 * stored language back to the chat fragment, saves the first-try flag, and forwards JSON action
 * requests to JsActionDispatcher. The hosting fragment comes from the parent bridge, and a
 * DismissCallback lets a dispatched action close that fragment.
 */
package app.floatwindow;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.DialogFragment;

import com.welrodor.floatwindow.AiChatFragment;

import com.ww.databaselibrary.utils.GsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.floatwindow2.AiChatJsBridge;

import com.ww.track.utils.LanguageUtils;

import util.PreferenceHelper;

public final class AiBotJsBridge extends AiChatJsBridge {
    public final Context context;

    public AiBotJsBridge(Context mContext, AiChatFragment fragment) {
        super(fragment);
        this.context = mContext;
    }

    @JavascriptInterface
    public final void getLang() {
        String localeCode = LanguageUtils.getStoredLanguage();
        try {
            // The code is Base64-encoded with flag 0 (DEFAULT) before it is sent. If encoding
            // throws, for example on a null code, localeCode keeps its plain value.
            localeCode = Base64.encodeToString(localeCode != null ? StringsKt.encodeToByteArray(localeCode) : null, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AiChatFragment fragment = getFragment();
        // The fragment can be null once the page outlives its host, so the reply is simply
        // dropped.
        if (fragment != null) {
            fragment.sendLanguage(localeCode);
        }
    }

    @JavascriptInterface
    public final void setNotFirstTry(int i) {
        // buildAiBotUrl reads this value back as the notFirstTry query parameter the next time the
        // page loads.
        PreferenceHelper.get().putInt("AI_BOT_isFirstTry", i);
    }

    @JavascriptInterface
    public final void jsCall(String params) {
        try {
            Log.e("TAG", "jsCall: " + params +" ");
            // Parse or dispatch errors are caught and only printed, so the page gets no error
            // reply.
            JsActionDispatcher.instance.dispatchJsCall(context, GsonUtils.helper.parseJsonMap(params), new DismissCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Kotlin Function0 handed to the dispatcher. invoke dismisses the hosting fragment and returns
     * Unit.
     */
    private final class DismissCallback extends Lambda implements Function0 {
        DismissCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            dismissFragment();
            return Unit.INSTANCE;
        }

        public final void dismissFragment() {
            DialogFragment fragment = getFragment();
            if (fragment != null) {
                fragment.dismiss();
            }
        }
    }
}
