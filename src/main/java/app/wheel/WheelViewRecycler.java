/*
 * Pools the item views removed from a wheel's layout so they can be reused. recycleItems walks the
 * layout's children from the first visible index, removes those the filter rejects and passes each
 * one to recycleView, which puts it into either the item pool or the empty pool. getItemView and
 * getEmptyView later take views from the front of those pools, and clearAll empties both.
 */
package app.wheel;

import android.view.View;
import android.widget.LinearLayout;

import com.jzxiang.pickerview.wheel.WheelView;

import java.util.LinkedList;
import java.util.List;

public class WheelViewRecycler {
    public WheelView wheel;
    // 回收的项目视图
    public List<View> itemViews;

    // 待重复使用的空项目视图
    public List<View> emptyViews;

    public WheelViewRecycler(WheelView wheel) {
        this.wheel = wheel;
    }

    /**
     * The list is created lazily, so callers must store the returned list back into their field.
     */
    public final List<View> addToList(View view, List<View> target) {
        if (target == null) {
            target = new LinkedList<View>();
        }

        target.add(view);
        return target;
    }

    /**
     * 清理视图
     */
    public void clearAll() {

        if (itemViews != null) {
           itemViews.clear();
        }
        if (emptyViews != null) {
          emptyViews.clear();
        }

    }

    /**
     * 从指定的集合中重用第一个视图
     */
    public final View removeFirstView(List<View> list) {

        if (list != null && list.size() > 0) {
            View view = list.get(0);
            list.remove(0);
            return view;
        }

        return null;
    }


    /**
     * 从视图中获取空项目视图
     */
    public View getEmptyView() {
        return removeFirstView(emptyViews);
    }

    /**
     * 从视图中获取项目视图
     */
    public View getItemView() {
        return removeFirstView(itemViews);
    }

    /**
     * 回收滚轮滚动之外的所有项目，并使用指定的过滤器移除项目<br/>
     * return 新的第一个可见项目索引<br/>
     */
    public int recycleItems(LinearLayout layout, int firstItem, IndexFilter filter, int viewType) {
        //  循环项
        int index = firstItem;
        // i only advances when a child is kept, because removing a child shifts the next one into
        // slot i, while index advances on every pass. For example, with firstItem 3, children for
        // 3 and 4 rejected and 5 kept, the method returns 5.
        for (int i = 0; i < layout.getChildCount(); ) {
            if (!filter.accept(index)) {
                View view = layout.getChildAt(i);
                recycleView(view, index, viewType);
                layout.removeViewAt(i);
                // 如果删除项位于滚动偏移量之上，则更新第一个可见项
                if (i == 0) {
                    firstItem++;
                }
            } else {
                i++; // item is still visible
            }
            index++;
        }
        return firstItem;
    }

    /**
     * 回收视图：有效或循环的索引进入项目视图，否则进入空项目视图
     */
    public final void recycleView(View view, int index, int viewType) {
        int count = wheel.getViewAdapter().c();
        // Out-of-range indices go to the empty pool unless wheel.t() returns true.
        if ((index < 0 || index >= count) && !wheel.t()) {
            emptyViews = addToList(view, emptyViews);
        } else {
            // 将索引归一化到（0，count）范围内
            while (index < 0) {
                index = index + count;
            }
            index %= count;
            itemViews = addToList(view, itemViews);
        }

        // 不再需要对视图执行任何操作
    }
}
