/*
 * Holds token claims that Moshi reads from or writes to JSON.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
/**
 * Moshi uses the property names, including ff_id, directly as the JSON keys.
 */
@JsonClass(generateAdapter = true)
data class AspTokenClaimsPayload(
    val sub: String,
    val aud: String,
    val iss: String,
    val iat: Long,
    val exp: Long,
    val ff_id: String,
)
