/*
 * Moshi-mapped ID token claims; sud is marked transient and falls back to an empty default.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdTokenPayload (
    val nonce: String,
    val iat: Long,
    val iss: String,
    val sub: String,
    val exp: Long,
    @Transient val sud: String = ""
)
