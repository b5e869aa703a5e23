/*
 * Moshi-parsed reply holding a status, result data and error data, each nullable.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacialBiometricResultResponse(
    val status: String?,
    val responsedata: FacialBioResultData?,
    val errordata: FBErrorData?
)
