/*
 * Reduces DelegateAdapter to a single layout. Its constructor registers one delegate that claims
 * every item and forwards binding to the abstract convert, so a subclass only supplies convert.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

import ui.recycler.delegate.ItemViewDelegate;
import ui.recycler.delegate.ViewHolder;

/**
 * Adapter with a single item layout; binding is delegated to {@link #convert}.
 */
public abstract class ItemAdapter<T> extends DelegateAdapter<T> {

    public LayoutInflater inflater;
    public Context context;
    public int layoutId;
    /**
     * The same list object is passed to super, so this field and the parent's refer to one list.
     */
    public List<T> items;

    public ItemAdapter(Context context, int layoutId, List<T> items) {
        super(context, items);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items = items;

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Claiming every position means all items share this delegate's view type and
                // layout.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                ItemAdapter.this.convert(holder, item, position);
            }
        });
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
