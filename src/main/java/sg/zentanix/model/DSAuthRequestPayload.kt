package sg.zentanix.model

import codegen.JsonModel

/**
 * Properties are snake_case, and no field declares a separate serialized name.
 */
@JsonModel(generateAdapter = true)
data class DSAuthRequestPayload(
    val doc_hash: String,

    val doc_hash_signature: String,
    val doc_hash_signature_alg: String,

    val sign_ref: String,
    val iat: Long,

    val nonce: String
)
