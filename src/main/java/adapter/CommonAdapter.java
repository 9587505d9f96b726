/*
 * Feeds a ListView from a list, choosing each row's layout and binding through the delegates in an
 * ItemViewDelegateManager. Each delegate is one view type, so the list reuses a row only for items
 * of the same delegate. getView inflates a row once, keeps its ViewHolder as the row's tag, and
 * reads that holder back on reuse before binding.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class CommonAdapter<T> extends BaseAdapter {

    public Context context;
    public List<T> data;
    public ItemViewDelegateManager delegateManager;

    public CommonAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        delegateManager = new ItemViewDelegateManager<T>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when items are inserted or removed.
        return position;
    }

    /**
     * Add delegates before the adapter is set on the list, because the list reads getViewTypeCount
     * when the adapter is attached.
     */
    public CommonAdapter addDelegate(ItemViewDelegate<T> delegate) {
        delegateManager.addDelegate(delegate);
        return this;
    }

    public void convert(ViewHolder holder, T t, int position) {
        delegateManager.convert(holder, t, position);
    }

    public final boolean hasDelegates() {
        return delegateManager.getDelegateCount() > 0;
    }

    /**
     * 这个获取的是item类型  而不是总的item数
     */
    @Override
    public int getItemViewType(int position) {
        if (hasDelegates()) {
            // Types are the delegates' insertion indexes, 0 up to count minus one, which stays
            // inside the range getViewTypeCount reports.
            return delegateManager.getItemViewType(data.get(position), position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        /**
         * 这里如果不重写 则获取的就是1 因为只有一种item类型
         * 在对listview 回收前 会先判断这个 然后在根据getItemViewType 获取到当前类型 然后回收
         */
        if (hasDelegates()) {
            return delegateManager.getDelegateCount();
        }
        return super.getViewTypeCount();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every item must be claimed by some delegate; otherwise getDelegate throws
        // IllegalArgumentException before anything is inflated.
        int layoutId = delegateManager
                .getDelegate(data.get(position), position)
                .getItemViewLayoutId();
        ViewHolder viewHolder;
        if (convertView == null) {
            View convertView_ = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewHolder = new ViewHolder(context, convertView_, parent, position);
            viewHolder.layoutId = layoutId;
            onViewHolderCreated(viewHolder, viewHolder.getConvertView());
        } else {
            // A recycled row already carries the holder that the ViewHolder constructor stored as
            // its tag, so only the position needs refreshing.
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.position = position;
        }
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    /**
     * Hook that runs once for each newly inflated row, before its first bind, for one-time setup
     * such as listeners.
     */
    public void onViewHolderCreated(ViewHolder holder, View convertView){

    }
}
