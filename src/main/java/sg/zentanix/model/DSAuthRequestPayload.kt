/*
 * Serializable payload of a signed document hash, with signing reference, issue time and nonce.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses the snake_case property names as JSON keys.
 */
@JsonClass(generateAdapter = true)
data class DSAuthRequestPayload(
    val doc_hash: String,

    val doc_hash_signature: String,
    val doc_hash_signature_alg: String,

    val sign_ref: String,
    val iat: Long,

    val nonce: String
)
