/*
 * Declares the abstract binding for a layout with a RecyclerView and a WebView, stored once from
 * the subclass constructor; it has no variables and no setters.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WebListBinding extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;
    public final WebView webView;

    public WebListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.webView = webView;
    }
}
