/*
 * JSON request of four nullable strings, keyed by property name.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacialBioResultRequest(
    val uuid: String?,
    val session_token: String?,
    val client: String?,
    val step_up_sfv: String?
)
