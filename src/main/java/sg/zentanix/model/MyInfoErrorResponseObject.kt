package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * All fields are nullable, so callers must handle any of them being null.
 */
@JsonClass(generateAdapter = true)
data class MyInfoErrorResponseObject(
    @JsonMapping.Field(name = "code") val code: Int?,
    @JsonMapping.Field(name = "error") val error: String?,
    @JsonMapping.Field(name = "fields") val fields: String?,
    @JsonMapping.Field(name = "message") val message: String?
) {
    companion object {
        const val TOKEN_EXPIRES = 4
    }
}
