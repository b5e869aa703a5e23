package sg.zentanix.model

import o.GenerateAdapter

/**
 * Both fields are nullable, so callers must null-check each before use.
 */
@GenerateAdapter(generateAdapter = true)
data class OidcAuthResponse(
    val status: String?,
    val authorization_response_uri: String?
)
