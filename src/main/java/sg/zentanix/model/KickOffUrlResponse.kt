package sg.zentanix.model

/**
 * Fields stay snake_case; renaming them changes any name-based serialized keys.
 */
data class KickOffUrlResponse(
    val auth_ref: String,
    val browser_session_id: String
)
