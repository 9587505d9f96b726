/*
 * Holds typed references for a refreshable instruction history screen: the history view, a
 * placeholder, the refresh layout and the root layout. The constructor passes the root and the
 * observed-field count to the data binding base, then stores each view in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.instructlibrary.v3.view.InstructHistoryView;

public abstract class BaseInstructHistoryBinding extends ViewDataBinding {

    public final InstructHistoryView instructHistoryView;
    public final View placeholderView;
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout rootLayout;

    public BaseInstructHistoryBinding(Object bindingComponent, View root, int localFieldCount,
                                      InstructHistoryView instructHistoryView, View placeholderView, SmartRefreshLayout refreshLayout,
                                      LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.instructHistoryView = instructHistoryView;
        this.placeholderView = placeholderView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }

}
