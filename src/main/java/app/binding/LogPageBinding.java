package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.widget.MineEditText;

/**
 * Binding for the log page. Holds the views that were given an id
 * in the layout.
 */
public abstract class LogPageBinding extends androidx.databinding.ViewDataBinding
{
    /**
     * Each field is assigned once in the constructor; a null here means the view was not found
     * under that id in the inflated layout.
     */
    public final TextView            toolbarTitle;
    public final MineEditText        inputEdit;
    public final TextView            clearButton;
    public final RelativeLayout      logHeader;
    public final View                divider;
    public final RecyclerView        recyclerView;
    public final SmartRefreshLayout  refreshLayout;
    public final NestedScrollView    scrollView;

    /**
     * Stores the views of the layout.
     *
     * @param bindingCompanion : data binding component
     * @param view : root view of the layout
     */
    public LogPageBinding(Object bindingCompanion, View view, int etalonId, TextView toolbarTitle,
                          MineEditText inputEdit, TextView clearButton, RelativeLayout logHeader,
                          View divider, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                          NestedScrollView scrollView)
    {
        // The companion, root and id are passed to ViewDataBinding before any field is set, so the
        // base binding exists first.
        super(bindingCompanion, view, etalonId);
        this.toolbarTitle = toolbarTitle;
        this.inputEdit = inputEdit;
        this.clearButton = clearButton;
        this.logHeader = logHeader;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // The scroll view is kept separately from the recycler view; both are views of the same
        // page.
        this.scrollView = scrollView;
    }
}
