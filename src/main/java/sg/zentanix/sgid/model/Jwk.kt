/*
 * Holds a JSON key object's three string fields, parsed by Moshi.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails on JSON missing any field, since none are nullable.
 */
@JsonClass(generateAdapter = true)
data class Jwk(
    val alg: String,
    val kty: String,
    val k: String
)
