package sg.zentanix.model

import com.squareup.moshi.JsonClass

/*
 * Facial Biometrics Session - Request
 */
@JsonClass(generateAdapter = true)
data class FacialBioSessionRequest (
    val uuid : String,
)
