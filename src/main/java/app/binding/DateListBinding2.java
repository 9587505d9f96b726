/*
 * Holds four views of a date list screen as final fields: a date label, a toolbar, a RecyclerView
 * and a SmartRefreshLayout. A subclass fills each of them once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DateListBinding2 extends ViewDataBinding {

    /**
     * Views are matched to fields by position, so a subclass must pass them in this order. Two
     * swapped arguments of one type would still compile and fill the wrong fields.
     */
    public DateListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateText
        , View toolbar
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.dateText = dateText;
            this.toolbar = toolbar;
            this.recyclerView = recyclerView;
            this.refreshLayout = refreshLayout;
    }
    public final TextView dateText;

    public final View toolbar;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

}
