/*
 * Holds one inflated row and caches its child views by id, so repeated binds skip findViewById.
 * The constructor stores the holder as the row's tag, which is how the adapter gets the holder
 * back when the row is recycled.
 */
package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

    public SparseArray<View> views;
    public View convertView;
    public Context context;
    public int position;
    public int layoutId;

    public ViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        this.context = context;
        convertView = itemView;
        this.position = position;
        views = new SparseArray<View>();
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T getView(int viewId) {
        // A lookup that finds nothing stores null, which SparseArray.get returns the same as a
        // missing key, so the search runs again on the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This is an unchecked cast: asking for the wrong view type fails with ClassCastException
        // where the result is used.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text){
        TextView textView = (TextView) getView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId){
        ImageView imageView = (ImageView) getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible){
        View view = getView(viewId);
        // Hidden views use GONE, so they stop taking layout space.
        view.setVisibility(visible?View.VISIBLE:View.GONE);
        return this;
    }

}
