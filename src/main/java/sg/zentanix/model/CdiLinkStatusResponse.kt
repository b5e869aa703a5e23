/*
 * Status reply that pairs a status string with a CdiLinkStatusResult payload.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CdiLinkStatusResponse(
        val status: String,
        val result: CdiLinkStatusResult
)
