package sg.zentanix.model

import json.JsonClass

/**
 * Read and written by AuthRejectRequestObjectJsonAdapter, which rejects a missing or null nonce.
 */
@JsonClass(generateAdapter = true)
data class AuthRejectRequestObject (
    val nonce: String
)
