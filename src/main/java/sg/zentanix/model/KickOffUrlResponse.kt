/*
 * Holds the two string values Moshi parses from a JSON response.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
/**
 * Moshi matches JSON keys to these property names exactly; both are non-null, so the generated
 * adapter throws if either is missing or null.
 */
@JsonClass(generateAdapter = true)
data class KickOffUrlResponse(
    val auth_ref: String,
    val browser_session_id: String
)
