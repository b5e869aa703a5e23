/*
 * Holds a JSON error body decoded by Moshi's generated adapter; each field is nullable, so a
 * missing key decodes to null instead of failing.
 */
package sg.zentanix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoErrorResponseObject(
    @Json(name = "code") val code: Int?,
    @Json(name = "error") val error: String?,
    @Json(name = "fields") val fields: String?,
    @Json(name = "message") val message: String?
) {
    companion object {
        const val TOKEN_EXPIRES = 4
    }
}
