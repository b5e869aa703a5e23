package sg.zentanix.model

/**
 * Every field is nullable, so callers must handle each being absent.
 */
data class FacialBioResultData(
    val code: String?,
    val access_token: String?,
    val retries_remaining: Int?
)
