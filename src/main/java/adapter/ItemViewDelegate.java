/*
 * Describes one row type: its layout id, which items it claims, and how it binds them.
 */
package adapter;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

}
