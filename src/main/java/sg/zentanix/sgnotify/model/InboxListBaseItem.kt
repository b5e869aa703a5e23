/*
 * Gives every inbox list entry an integer view type from the companion constants and a string id,
 * both read through overridable getters.
 */
package sg.zentanix.sgnotify.model

import androidx.annotation.IntDef

abstract class InboxListBaseItem(
    private val itemType: Int,
    open val id: String
) {
    open fun getItemType() = itemType
    open fun getItemId(): String = id

    /**
     * Every item of one type hashes alike, which stays consistent with equals because only the
     * same instance compares equal.
     */
    override fun hashCode(): Int {
        return itemType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return false
    }

    companion object {
        /**
         * Represents the header of the global announcements displayed to the user
         */
        const val INBOX_ANNOUNCEMENT_HEADER = 1
        const val INBOX_MESSAGES_HEADER = 2
        const val INBOX_MESSAGE = 3
        const val INBOX_EMPTY_ANNOUNCEMENT = 4
        /**
         * Represents an empty view type
         */
        const val INBOX_INVISIBLE = 5
        const val INBOX_SAFE_ENTRY_GROUP = 6
        const val INBOX_SAFE_TRAVEL_GROUP = 7

        /**
         * Limits Int values annotated with InboxItemTypes to the seven constants above, checked by
         * lint at source level only.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(
            INBOX_ANNOUNCEMENT_HEADER,
            INBOX_MESSAGE,
            INBOX_MESSAGES_HEADER,
            INBOX_EMPTY_ANNOUNCEMENT,
            INBOX_INVISIBLE,
            INBOX_SAFE_ENTRY_GROUP,
            INBOX_SAFE_TRAVEL_GROUP
        )
        annotation class InboxItemTypes
    }
}
