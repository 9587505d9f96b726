/*
 * Owns the chat fragment that the float window shows as a dialog; subclasses supply its JS bridge
 * and URL. createFragment builds a new fragment and gives it a bridge plus a text provider.
 * showDialog shows the fragment under one fixed tag. show also restores the controller's content
 * when the dialog is dismissed.
 */
package app.floatwindow2;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welrodor.floatwindow.AiChatFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class FloatWindowCallback {

    public AiChatFragment fragment;

    public abstract AiChatJsBridge createJsBridge();

    public abstract String getUrl();

    public final void show(FloatWindowController floatWindowImpl) {
        FragmentActivity activity = floatWindowImpl.getActivity();
        // With no current activity nothing is shown and no dismiss listener is set.
        if (activity != null) {
            showDialog(activity);
            AiChatFragment dialog = getFragment();
            if (dialog != null) {
                // The listener is set whether or not showDialog actually showed the dialog. On
                // dismiss, the controller's content becomes visible again.
                dialog.setOnDismissListener(( dialog2) -> dismissCallback(floatWindowImpl,dialog2));
            }
        }
    }

    public static final void dismissCallback(FloatWindowController f, DialogInterface dialog2){
        f.setContentVisibility(View.VISIBLE);
    }

    public AiChatFragment getFragment() {
        return this.fragment;
    }

    public final void createFragment() {
        setFragment(new AiChatFragment());
        AiChatFragment fragment = getFragment();
        if (fragment != null) {
            fragment.setJsBridge(createJsBridge());
        }
        AiChatFragment fragment2 = getFragment();
        if (fragment2 != null) {
            // The provider calls getUrl on each invoke, so the fragment sees the subclass's
            // current value.
            fragment2.setContentTextProvider(new ContentTextGetter());
        }
    }

    public void setFragment(AiChatFragment fragment) {
        this.fragment = fragment;
    }


    public final void showDialog(FragmentActivity fragmentActivity) {

        final FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        // Two checks keep one dialog at a time: a fragment with this tag already in the activity's
        // manager, or this fragment already added. In either case only an error is logged.
        if (null == supportFragmentManager.findFragmentByTag("global_dialog")) {
            if (!(null != this.getFragment() && this.getFragment().isAdded() == true)) {
                AiChatFragment dialog = this.getFragment();
                // No fragment exists until createFragment runs, for example through setCallback,
                // so nothing is shown before that.
                if (null != dialog) {
                    dialog.show(supportFragmentManager, "global_dialog");
                }
            } else {
                Log.e("TAG","弹框还未消失不能重复添加");
            }
        } else {
            Log.e("TAG", "弹框不能重复添加");
        }
    }

    private final class  ContentTextGetter extends Lambda<String> implements Function0<String> {
        @Override
        public final String invoke() {
            return FloatWindowCallback.this.getUrl();
        }

        ContentTextGetter() {
            super(0);
        }

    }
}
