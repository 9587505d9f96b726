/*
 * Holds the views of a reply list screen as public final fields set once by the constructor. They
 * are four radio buttons in a radio group, a toolbar, a name label, a refreshable list and a
 * filter layout.
 */
package app.binding;

import android.view.View;

public abstract class ReplyFilterBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.RadioButton btnAll;
    public final android.widget.RadioButton btnNotSupport;
    public final android.widget.RadioButton btnReplied;
    public final android.widget.RadioButton btnUnanswered;
    public final android.widget.LinearLayout filterLayout;
    public final android.widget.TextView nameText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RadioGroup radioGroup;
    public final android.view.View toolbar;
    /**
     * The parameters run in a different order from the fields. The four buttons come first, in the
     * order all, not-support, replied, unanswered; then comes the toolbar, and filterLayout comes
     * last. Subclasses must pass views in exactly this order.
     */
    public ReplyFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton btnAll
        , android.widget.RadioButton btnNotSupport
        , android.widget.RadioButton btnReplied
        , android.widget.RadioButton btnUnanswered
        , android.view.View toolbar
        , android.widget.TextView nameText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.RadioGroup radioGroup
        , android.widget.LinearLayout filterLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAll = btnAll;
        this.btnNotSupport = btnNotSupport;
        this.btnReplied = btnReplied;
        this.btnUnanswered = btnUnanswered;
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.radioGroup = radioGroup;
        this.filterLayout = filterLayout;
    }

}
