/*
 * Configures a RecyclerView in one call: a LinearLayoutManager, the default item animator and an
 * optional divider, then the adapter, which is set last, after the layout manager.
 */
package app.ui.recycler;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * RecyclerView 配置
 */
public class RecyclerViewHelper {

    public static void setupRecyclerView(Context context, RecyclerView recyclerView, boolean isHorizontal, RecyclerView.Adapter adapter) {
        // 使用水平方向的 LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // 设置默认动画效果
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 按需添加分割线装饰
        if (isHorizontal) {
            // The 0 passed is DividerItemDecoration.HORIZONTAL, which draws dividers between items
            // laid out side by side; each call adds another decoration.
            recyclerView.addItemDecoration(new DividerItemDecoration(context, 0));
        }

        // 设置 Adapter
        recyclerView.setAdapter(adapter);
    }
}
