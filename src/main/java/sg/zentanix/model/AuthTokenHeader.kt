/*
 * Holds three required string header fields, read from JSON by Moshi.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects JSON lacking any field, since none are nullable.
 */
@JsonClass(generateAdapter = true)
data class AuthTokenHeader(
    val kid: String,
    val typ: String,
    val alg: String,
)
