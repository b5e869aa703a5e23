/*
 * Holds one inbox message's summary fields; only messageId and localFlags are non-null.
 */
package sg.zentanix.sgnotify.model

/**
 * As a data class, equals and hashCode compare all eleven properties, including callToAction.
 */
data class InboxMessageCompact(
    val messageId : String,
    val senderName : String?,
    val senderLogoSmall : String?,
    val title : String?,
    val shortMessage : String?,
    val category : String?,
    val categoryLabel : String?,
    val createdDate: Long?,
    val serverStatus : String?,
    val callToAction: List<InboxMessageCallToAction>?,
    val localFlags : Int
)
