/*
 * Contract for one row type: its layout, matching test, and binding.
 */
package ui.recycler.delegate;

public interface ItemViewDelegate<T>
{

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
