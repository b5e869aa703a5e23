/*
 * Holds an access token and an expires_in value; either may be null.
 */
package sg.zentanix.model

/**
 * As a data class, equals, hashCode and copy cover both fields.
 */
data class FacialBioAccessObject(
    val access_token: String?,
    val expires_in: Long?
)
