/*
 * A generic adapter with a single layout. attachTo stores the items and lets the subclass wire up
 * the list. onCreateViewHolder inflates getLayoutId into a RecyclerHolder, and onBindViewHolder
 * hands each item and its position to bindDay.
 */
package base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter with one item layout: a subclass names the layout, sets up the list it
 * shows in (layout manager, animator, this adapter) and binds each item to its holder.
 */
abstract class ItemAdapter<T> : RecyclerView.Adapter<RecyclerHolder>() {
    /**
     * Empty until attachTo runs, so the item count is 0 before then.
     */
    private var items: List<T> = ArrayList()

    abstract fun getLayoutId(): Int

    abstract fun setupRecyclerView(context: Context, adapter: ItemAdapter<T>)

    abstract fun bindDay(holder: RecyclerHolder, item: T, index: Int)

    /** Shows the items through setupRecyclerView; the list is kept, not copied. */
    fun attachTo(context: Context, items: List<T>): ItemAdapter<T> {
        // The items are set before setupRecyclerView, because attaching this adapter there lets
        // the list ask for the count and bind right away.
        this.items = items
        setupRecyclerView(context, this)
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder =
        RecyclerHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) = bindDay(holder, items[position], position)

    override fun getItemCount(): Int = items.size
}
