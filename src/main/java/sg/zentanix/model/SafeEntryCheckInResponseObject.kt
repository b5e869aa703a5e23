/*
 * Response holding an optional numeric status code and message text.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter leaves absent JSON fields at their null defaults.
 */
@JsonClass(generateAdapter = true)
data class SafeEntryCheckInResponseObject(
    val statusCode: Int? = null,
    val message: String? = null) {
}
