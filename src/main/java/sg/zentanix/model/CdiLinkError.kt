/*
 * Holds two required strings and an optional error_code, which Moshi matches to JSON keys by their
 * snake_case property names.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CdiLinkError(
        val unique_id: String,
        val timestamp: String,
        val error_code: String?
)
