/*
 * View helpers: a night-mode check on the context's configuration, and one click handler attached
 * to several views.
 */
package app.text;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ViewUtils2 {

    public static final ViewUtils2 INSTANCE = new ViewUtils2();

    private ViewUtils2() {}

    /**
     * True only when the night bits are UI_MODE_NIGHT_YES; an undefined night mode counts as
     * light.
     */
    public static final boolean isDarkMode(Object receiver,Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uiMode = context.getResources().getConfiguration().uiMode;

        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Null entries in the array are skipped. Each listed view's existing click listener is
     * replaced by a wrapper that passes the clicked view to the function.
     */
    public static final void setOnClickListeners(Object receiver,View[] views,Function1<? super View,Unit> listener) {
        Intrinsics.checkNotNullParameter(views, "views");
        Intrinsics.checkNotNullParameter(listener, "listener");
        for (View v :views) {
            if(v != null){
                v.setOnClickListener(view -> {
                    ViewUtils2.setOnClickListeners$lambda$0(listener, view);
                });
            }
        }
    }

    /**
     * Forwards the clicked view to the shared function.
     */
    public static final void setOnClickListeners$lambda$0(Function1 $listener, View it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        $listener.invoke(it);
    }
}
