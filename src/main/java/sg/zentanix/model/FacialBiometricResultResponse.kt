package sg.zentanix.model

import o.JsonModel

/**
 * Every field is nullable, so callers must handle missing data and error data.
 */
@JsonModel(generateAdapter = true)
data class FacialBiometricResultResponse(
    val status: String?,
    val responsedata: FacialBioResultData?,
    val errordata: FBErrorData?
)
