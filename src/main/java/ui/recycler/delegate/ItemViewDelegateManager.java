package ui.recycler.delegate;

import androidx.collection.SparseArrayCompat;

/**
 * Delegates are keyed by their registration index, so the view type of a delegate is the count of
 * delegates present when it was added.
 */
public class ItemViewDelegateManager<T>
{
    public SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount()
    {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate)
    {
        //得到当前适配器加入了多少了多少个代理
        int viewType = delegates.size();

        //列表去加入这个特殊 View 的代理
        if (delegate != null) {
            delegates.put(viewType, delegate);
        }

        return this;
    }

    public int getItemViewType(T item, int position)
    {
        int delegatesCount = delegates.size();

        // Scanning runs from the last added delegate back, so when several match, the latest
        // registered one decides the view type.
        for (int i = delegatesCount - 1; i >= 0; i--) {

            //分别遍历当前代理里的每个代理，找获取这个位置的 item 需要使用哪个代理
            ItemViewDelegate<T> delegate = delegates.valueAt(i);

            if (delegate.isForViewType(item, position)) {
                //此位置的 item 需要使用第 i 个代理
                return delegates.keyAt(i);
            }
        }

        // Every item must match some delegate; otherwise layout fails here rather than binding a
        // wrong view.
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public void convert(ViewHolder holder, T item, int position)
    {
        int delegatesCount = delegates.size();

        // Binding scans from the last added delegate back, like getItemViewType, so when two
        // delegates match, the bound delegate is the one chosen for the view type.
        for (int i = delegatesCount - 1; i >= 0; i--) {
            //分别遍历当前代理里的每个代理，找获取这个位置的 item 需要使用哪个代理
            ItemViewDelegate<T> delegate = delegates.valueAt(i);

            //此位置 item 找到了对应代理
            if (delegate.isForViewType(item, position)) {
                //此位置的 item 需要使用第 i 个代理
                delegate.convert(holder, item, position);
                return;
            }
        }

        throw new IllegalArgumentException(
                "No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate getDelegate(int viewType)
    {
        return delegates.get(viewType);
    }
}
