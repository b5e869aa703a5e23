/*
 * Data holder for an error reply, in which every field may be null, plus one error-code constant.
 */
package sg.zentanix.sgnotify.model

data class InboxErrorResponse(
    val id: String?,
    val error: String?,
    val error_description: String?,
    val error_details: String?,
    val trace_id: String?
) {
    companion object {
        const val ERR_MESSAGE_NOT_FOUND = "MESSAGE_NOT_FOUND"
    }
}
