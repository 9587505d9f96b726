/*
 * A mutable pick-list entry; selected starts false, and getName returns the label.
 */
package option

/**
 * One choice of a pick list: the item it stands for, the value sent and the label shown.
 */
class SelectOption<T>(var item: T?, var value: String?, var label: String?) {
    /**
     * Java callers read this flag as isSelected().
     */
    @get:JvmName("isSelected")
    var selected = false

    fun getName(): String? = label
}
