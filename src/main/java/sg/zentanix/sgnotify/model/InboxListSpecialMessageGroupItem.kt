/*
 * A list entry for a group of special messages, holding its message and unread counts, selection
 * flags, title, sender name and an integer logo. It reports its type and id through the base-item
 * overrides. Equality and hashing cover every field, including the mutable ones. The companion
 * copy gives a separate instance to edit or compare against.
 */
package sg.zentanix.sgnotify.model

class InboxListSpecialMessageGroupItem(
    private val itemType : Int,
    override val id: String,
    @JvmField var messageCount: Int,
    @JvmField var unreadCount : Int,
    @JvmField var selectionMode : Boolean,
    @JvmField var selected : Boolean,
    @JvmField val title: String,
    @JvmField val senderName: String,
    @JvmField val logo: Int
    ): InboxListBaseItem(itemType ,id)  {

    override fun getItemType(): Int {
        return itemType
    }

    override fun getItemId(): String {
        return id
    }

    /**
     * Two items are equal only when all nine fields match, so a changed count or selection flag
     * makes an item unequal to its earlier state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxListSpecialMessageGroupItem) return false

        if (itemType != other.itemType) return false
        if (id != other.id) return false
        if (messageCount != other.messageCount) return false
        if (unreadCount != other.unreadCount) return false
        if (selectionMode != other.selectionMode) return false
        if (selected != other.selected) return false
        if (title != other.title) return false
        if (senderName != other.senderName) return false
        if (logo != other.logo) return false

        return true
    }

    /**
     * Hashes the same fields as equals, with each boolean folded in as 1 or 0. Changing a var
     * field after the item is put in a hash-based collection leaves it under a stale hash.
     */
    override fun hashCode(): Int {
        var result = itemType
        result = 31 * result + id.hashCode()
        result = 31 * result + messageCount
        result = 31 * result + unreadCount
        result = 31 * result + (if (selectionMode) 1 else 0)
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + senderName.hashCode()
        result = 31 * result + logo
        return result
    }

    override fun toString(): String {
        return "InboxListSpecialMessageGroupItem(itemType=$itemType, id=$id, messageCount=$messageCount, " +
                "unreadCount=$unreadCount, " +
                "selectionMode=$selectionMode, selected=$selected, " +
                "title=$title, senderName=$senderName, logo=$logo)"
    }

    companion object {
        // Returns a new item holding the same values as the given one.
        @JvmStatic
        fun copy(item:InboxListSpecialMessageGroupItem): InboxListSpecialMessageGroupItem {
            // Passes each field to the constructor, so setting the copy's counts or flags never
            // touches the original.
            return InboxListSpecialMessageGroupItem(
                item.itemType,
                item.id,
                item.messageCount,
                item.unreadCount,
                item.selectionMode,
                item.selected,
                item.title,
                item.senderName,
                item.logo)
        }
    }
}
