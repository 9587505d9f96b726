/*
 * RecyclerView holder that inflates a row layout and caches child views by id in a SparseArray,
 * with chainable setters for text and visibility.
 */
package ui.recycler.delegate;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 *  ViewHolder 视图持有者
 */
public class ViewHolder extends RecyclerView.ViewHolder
{
    public SparseArray<View> views;
    public View itemView;
    public Context context;

    public ViewHolder(Context context, View itemView)
    {
        super(itemView);

        this.context = context;
        this.itemView = itemView;

        views = new SparseArray<>();
    }

    public static ViewHolder create(Context context, ViewGroup parent, int layoutId)
    {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    public ViewHolder setText2(int viewId, String value)
    {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible)
    {
        View view = getView(viewId);
        // Hidden views use GONE, so they take no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }



    public View getConvertView()
    {
        return itemView;
    }

    /**
     * The first lookup per id calls findViewById and caches the result. The cast is unchecked, so
     * a mismatched type fails at the caller.
     */
    public <T extends View> T getView(int viewId)
    {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
