package sg.zentanix.model

import o.JsonClass

/*
 * Facial Biometrics Session - Request
 */
@JsonClass(generateAdapter = true)
data class FacialBioSessionRequest (
    val uuid : String,
)
