/*
 * A single-method callback typed by the item; implementers return a Boolean for each item they are
 * given.
 */
package listener

/**
 * Receives the item picked in a list dialog; the returned flag goes back to the dialog.
 */
interface ItemFilter<T> {
    fun accept(item: T): Boolean
}
