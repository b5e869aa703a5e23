package sg.zentanix.core.model

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so an error body carrying any subset of these fields still parses.
 */
@JsonClass(generateAdapter = true)
data class MyInfoErrorResponseObject(
    val code: Int?,
    val error: String?,
    val fields: String?,
    val message: String?,
    val displayMessage: String?,
    val displayTitle: String?,
    val infoOnly: Boolean?
) {
    companion object {
        /**
         * Error code returned by the server when the token has expired.
         */
        const val TOKEN_EXPIRES = 4
    }
}
