/*
 * Gives a RecyclerView a layout manager and then binds the adapter: a linear manager, or a grid
 * when a span count is passed. horizontal picks the scroll direction, and items are never laid out
 * in reverse.
 */
package recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 给 RecyclerView 设置布局管理器并绑定适配器
 */
public class AdapterBinder {

    public static void bind(Context context, RecyclerView recyclerView, boolean horizontal, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * spanCount is the number of columns when scrolling vertically, or rows when scrolling
     * horizontally; for example, 3 with horizontal false gives a three-column grid.
     */
    public static void bind(Context context, RecyclerView recyclerView, boolean horizontal, RecyclerView.Adapter<?> adapter, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
}
