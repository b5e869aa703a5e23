package sg.zentanix.model

import o.JsonModel

/**
 * Header of an auth token; kid, typ and alg are all non-null.
 */
@JsonModel(generateAdapter = true)
data class AuthTokenHeader(
    val kid: String,
    val typ: String,
    val alg: String,
)
