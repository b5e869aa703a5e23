/*
 * Error body with a required integer code and an optional message, read through Moshi's generated
 * adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CPErrorResponse(
    val code: Int,
    val message: String?
)
