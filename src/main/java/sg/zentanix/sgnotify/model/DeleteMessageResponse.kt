/*
 * Carries a delete-message response as four nullable strings, any of which may be null.
 */
package sg.zentanix.sgnotify.model

data class DeleteMessageResponse(
    val msg: String?,
    val code: String?,
    val id: String?,
    val detail: String?
)
