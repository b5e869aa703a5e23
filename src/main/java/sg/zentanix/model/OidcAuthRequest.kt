package sg.zentanix.model

import o.JsonModel

/**
 * Token may be null; direct_authorization_response defaults to false when omitted.
 */
@JsonModel(generateAdapter = true)
data class OidcAuthRequest(
    val token: String?,
    val direct_authorization_response: Boolean = false
)
