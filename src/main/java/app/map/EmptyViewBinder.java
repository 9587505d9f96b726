package app.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ww.iopgps.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewBinder {
    public final Context context;
    public String message;
    public View emptyView;

    /**
     * The layout is inflated with no parent, so it has no layout params until attachTo sets them.
     * The view exists from construction onward, which is why showMessage and
     * setEmptyViewVisibility work even before the view is attached.
     */
    public EmptyViewBinder(Context context) {
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_empty_view_iopgps, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(mContext).inflate(R\u2026_empty_view_iopgps, null)");
        setEmptyView(view);
    }

    /**
     * The view is added before its params are replaced with MATCH_PARENT for each layout type.
     * Under any other ViewGroup, the view keeps whatever params addView gave it. A null root
     * attaches nothing, yet the view is still hidden and given the stored
     * message. Calling this twice with a root adds the same view twice.
     */
    public final EmptyViewBinder attachTo(ViewGroup rootView) {
        if (rootView != null) {
            rootView.addView(getEmptyView());
        }
        if (rootView instanceof LinearLayout) {
            getEmptyView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (rootView instanceof RelativeLayout) {
            getEmptyView().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (rootView instanceof FrameLayout) {
            getEmptyView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setEmptyViewVisibility(View.GONE);
        showMessage(message);
        return this;
    }

    public final View getEmptyView() {
        View view = emptyView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("emptyView");
        return null;
    }

    public final void setEmptyView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        emptyView = view;
    }

    /**
     * A null msg, or a layout without R.id.msg, leaves the current text unchanged. That is why
     * attachTo can pass a message field that was never set.
     */
    public final void showMessage(String msg) {
        TextView textView = (TextView) getEmptyView().findViewById(R.id.msg);
        if (textView != null && msg != null) {
            textView.setText(msg);
        }
    }

    public final void setEmptyViewVisibility(int vis) {
        getEmptyView().setVisibility(vis);
    }
}
