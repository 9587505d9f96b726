/*
 * A RecyclerView adapter that hands layout choice and binding of each item to delegates registered
 * in an ItemViewDelegateManager. getItemViewType asks the manager which delegate claims an item.
 * onCreateViewHolder takes the layout id from the delegate for that type, builds a ViewHolder,
 * runs the initItemView hook and attaches click handlers. onBindViewHolder passes the item to the
 * manager's convert. Clicks are forwarded to the optional listener with the holder's position at
 * click time.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ui.recycler.delegate.ItemViewDelegate;
import ui.recycler.delegate.ItemViewDelegateManager;
import ui.recycler.delegate.ViewHolder;

public class DelegateAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Stored as the caller's list object; size and items are read from it on every call, so the
     * RecyclerView only sees changes after a notify call.
     */
    public List<T> items;
    public ItemViewDelegateManager<T> delegateManager;
    public Context context;
    /**
     * Optional; while null, clicks do nothing and long clicks report not handled.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position);
    }

    public DelegateAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        delegateManager = new ItemViewDelegateManager<>();
    }

    public DelegateAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        delegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindData(ViewHolder holder, T item) {
        // Passes the holder's adapter position rather than the position given to onBindViewHolder.
        delegateManager.convert(holder, item, holder.getAdapterPosition());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = items.get(position);
        bindData(holder, item);
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegate registered, the type falls back to the base adapter's default.
        if (!hasMultiTypes()) {
            return super.getItemViewType(position);
        }

        return delegateManager.getItemViewType(items.get(position), position);
    }

    public boolean hasMultiTypes() {
        return delegateManager.getItemViewDelegateCount() > 0;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a value returned by getItemViewType, so the manager maps it back to the
        // delegate that claimed the item.
        int layoutId = delegateManager.getDelegate(viewType).getItemViewLayoutId();

        ViewHolder holder = ViewHolder.create(context, parent, layoutId);
        initItemView(holder, holder.getConvertView());
        // Handlers are attached once per holder at creation, not on each bind.
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    /**
     * Hook: a subclass returns false to leave views of that type without click handlers.
     */
    public boolean isClickable(int viewType) {
        return true;
    }

    /**
     * Hook run once for each new holder, before its click handlers are attached; empty by default.
     */
    public void initItemView(ViewHolder holder, View itemView) {
    }

    public void bindClickListeners(ViewGroup parent, final ViewHolder holder, int viewType) {
        if (!isClickable(viewType)) {
            return;
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Position is read when the click happens, so it reflects moves made since the
                    // holder was bound.
                    int position = holder.getAdapterPosition();
                    listener.onItemClick(v, holder, position);
                }
            }
        });

        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    // The listener's result decides whether the long click is consumed.
                    return listener.onItemLongClick(v, holder, position);
                }
                return false;
            }
        });
    }

}
