/*
 * Request body carrying only a nonce, serialized through Moshi.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthRejectRequestObject (
    val nonce: String
)
