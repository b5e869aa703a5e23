/*
 * Immutable pair of numeric code and message, serialized through Moshi's generated adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAuthErrorResponse(
    val code: Int,
    val message: String
)
