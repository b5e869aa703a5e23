/*
 * Moshi-serializable record of two nullable strings, a nonce and iat.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses property names as JSON keys and requires nonce and iat.
 */
@JsonClass(generateAdapter = true)
data class AuthRequestObject(
    val auth_ref: String?,
    val ff_id: String?,
    val nonce: String,
    val iat: Long
)
