/*
 * Base for dashboard items whose identity is just an integer type code, drawn from the companion
 * constants.
 */
package sg.zentanix.model

open class DashBoardBaseItem(val itemtype: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashBoardBaseItem) return false
        // Equality ignores subclass and contents, so any two items with itemtype 3 count as equal.
        return itemtype == other.itemtype
    }

    /**
     * Hashing by itemtype keeps equal items in the same hash bucket.
     */
    override fun hashCode(): Int = itemtype

    companion object {
        const val BANNER_CARD = 0;
        const val VIDEO_DASHBOARD_CARD = 1;
        const val FEEDBACK_CARD = 2
        const val E_SERVICE_CARD = 3
        const val REFERRAL_CARD =4
        const val RESOURCE_HUB_CARD =5
        const val DIGITAL_SIGNING_CARD =6
        const val SFA_WELCOME_CARD =7
    }
}
