/*
 * Moshi-parsed JSON object carrying one nullable status string.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter through code generation.
 */
@JsonClass(generateAdapter = true)
data class AuthVerifyResponseObject(
    val status: String?,
)
