/*
 * Holds a nullable session token, read from JSON through a Moshi-generated adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class FacialBioSessionData(
    val token: String?
)
