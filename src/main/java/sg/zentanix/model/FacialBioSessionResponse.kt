/*
 * Moshi-generated adapter parses a session reply; absent JSON keys leave fields null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class FacialBioSessionResponse constructor(
    val status: String?,
    val responsedata: FacialBioSessionData?,
    val errordata: FBErrorData?
)
