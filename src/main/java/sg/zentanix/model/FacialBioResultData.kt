/*
 * Holds a Moshi-decoded result code, access token and retry count, each nullable.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
/**
 * Generated adapter uses property names as JSON keys; missing keys decode to null.
 */
@JsonClass(generateAdapter = true)
data class FacialBioResultData(
    val code: String?,
    val access_token: String?,
    val retries_remaining: Int?
)
