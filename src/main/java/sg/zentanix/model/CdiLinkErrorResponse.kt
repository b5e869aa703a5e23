/*
 * Holds an error reply: five required strings plus the nested CdiLinkError.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CdiLinkErrorResponse(
        val status: String,
        val trace_id: String,
        val status_code: String,
        val status_code_value: String,
        val url: String,
        val error : CdiLinkError
)
