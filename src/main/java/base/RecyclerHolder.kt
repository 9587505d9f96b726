/*
 * Wraps an item view and sets text, text colour, enabled or selected state, or a click handler on
 * a child found by its id.
 */
package base

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The holder of an ItemAdapter item, setting the item's views by id. */
class RecyclerHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The caller picks the view type, and findViewById returns it cast to that type without a
     * check here.
     */
    fun <V : View> getView(id: Int): V = itemView.findViewById(id)

    fun setText(id: Int, text: CharSequence?) {
        getView<TextView>(id).text = text
    }

    fun setTextColor(id: Int, color: ColorStateList?) {
        getView<TextView>(id).setTextColor(color)
    }

    fun setEnabled(id: Int, enabled: Boolean) {
        getView<View>(id).isEnabled = enabled
    }

    fun setSelected(id: Int, selected: Boolean) {
        getView<View>(id).isSelected = selected
    }

    fun setOnClickListener(id: Int, listener: (View) -> Unit) {
        getView<View>(id).setOnClickListener(listener)
    }
}
