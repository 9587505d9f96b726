/*
 * Callback that receives an item together with its index and a text label.
 */
package app.callback;

public interface IndexedCallback<T> {
   void onItem(int index, T item, String label);
}
