/*
 * Holds the uuid and reg_ref strings that Moshi reads from JSON.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null, so Moshi's generated adapter rejects JSON missing either.
 */
@JsonClass(generateAdapter = true)
data class DSOnboardingResponse(
    val uuid: String,
    val reg_ref: String
)
