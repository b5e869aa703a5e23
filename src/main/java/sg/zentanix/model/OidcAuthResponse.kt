/*
 * Holds a JSON response body with a status and an authorization response URI.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; property names are the JSON keys, and absent keys decode to null.
 */
@JsonClass(generateAdapter = true)
data class OidcAuthResponse(
    val status: String?,
    val authorization_response_uri: String?
)
