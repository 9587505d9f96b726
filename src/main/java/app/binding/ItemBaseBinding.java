/*
 * Holds five views of an item layout in public final fields that the subclass's constructor sets
 * once, with no variables or binding logic of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final android.widget.LinearLayout mRootLayout;
    public final android.widget.LinearLayout mContent;
    public final android.widget.TextView mTitleText;
    public final android.widget.TextView mSubtitleText;
    public final android.widget.ImageView mIcon;

    /**
     * The views arrive already resolved; the first three arguments go straight to ViewDataBinding
     * and the rest are only stored.
     */
    public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout mRootLayout
            , android.widget.LinearLayout mContent
            , android.widget.TextView mTitleText
            , android.widget.TextView mSubtitleText
            , android.widget.ImageView mIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = mRootLayout;
        this.mContent = mContent;
        this.mTitleText = mTitleText;
        this.mSubtitleText = mSubtitleText;
        this.mIcon = mIcon;
    }
}
