/*
 * Data holder for an optional category and sender name, both private.
 */
package sg.zentanix.sgnotify.model

data class InboxUnread private constructor(
    private val category: String? = null,
    private val senderName: String? = null
) {
    /**
     * The only public constructor, which leaves both fields null.
     */
    constructor() : this(null, null)
}
