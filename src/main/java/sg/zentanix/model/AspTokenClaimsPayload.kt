package sg.zentanix.model

/**
 * Data class equality, hashing and copy cover all six fields.
 */
data class AspTokenClaimsPayload(
    val sub: String,
    val aud: String,
    val iss: String,
    val iat: Long,
    val exp: Long,
    val ff_id: String,
)
