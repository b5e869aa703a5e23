/*
 * Immutable JSON model holding six string fields and one Long, serialized through a
 * Moshi-generated adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TSAuthRequestPayload(
    val sign_ref: String,
    val ff_id: String,
    val iat: Long,
    val nonce: String,
    val txn_hash: String,
    val txn_hash_signature: String,
    val txn_hash_signature_alg: String
)
