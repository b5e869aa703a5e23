package sg.zentanix.model

import o.getColumnKey

/**
 * Data class, so equality and hashCode compare all seven fields.
 */
@getColumnKey(`INotificationSideChannel$Default` = true)
data class TSAuthRequestPayload(
    val sign_ref: String,
    val ff_id: String,
    val iat: Long,
    val nonce: String,
    val txn_hash: String,
    val txn_hash_signature: String,
    val txn_hash_signature_alg: String
)
