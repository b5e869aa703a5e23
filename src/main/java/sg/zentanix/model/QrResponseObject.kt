/*
 * Maps a JSON body with one string field, token, for Moshi.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this adapter at compile time; a missing or null token fails parsing.
 */
@JsonClass(generateAdapter = true)
data class QrResponseObject(
    val token: String
)
