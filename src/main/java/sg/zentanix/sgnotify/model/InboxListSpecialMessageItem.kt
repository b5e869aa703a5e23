/*
 * Models a special inbox row as a plain class that writes equals, hashCode and toString by hand,
 * so that selectionMode and selected take part in them even though they are declared in the body
 * rather than in the constructor.
 */
package sg.zentanix.sgnotify.model

class InboxListSpecialMessageItem(
    override val id:String,
    @JvmField val title:String?,
    @JvmField val time:String?,
    @JvmField var read:Boolean
) : InboxListBaseItem(3, id) {

    @JvmField var selectionMode:Boolean = false
    @JvmField var selected:Boolean = false

    override fun toString(): String =
        "InboxListSpecialMessageItem(id=$id, title=$title, time=$time, read=$read, " +
            "selectionMode=$selectionMode, selected=$selected)"

    /**
     * Combines the six fields with a multiplier of 31, and a null title or time adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (time?.hashCode() ?: 0)
        result = result * 31 + read.hashCode()
        result = result * 31 + selectionMode.hashCode()
        result = result * 31 + selected.hashCode()
        return result
    }

    /**
     * This compares the same six fields that hashCode uses, so equal items always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxListSpecialMessageItem) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (time != other.time) return false
        if (read != other.read) return false
        if (selectionMode != other.selectionMode) return false
        return selected == other.selected
    }
}
