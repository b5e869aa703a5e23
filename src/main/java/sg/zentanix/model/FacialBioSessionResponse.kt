package sg.zentanix.model

/**
 * Every field is nullable, so callers must null-check each before use.
 */
data class FacialBioSessionResponse constructor(
    val status: String?,
    val responsedata: FacialBioSessionData?,
    val errordata: FBErrorData?
)
