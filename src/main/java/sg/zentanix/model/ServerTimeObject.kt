/*
 * Holds a status string and Long timestamp that Moshi reads from JSON.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter rejects JSON missing either field, since neither is nullable.
 */
@JsonClass(generateAdapter = true)
data class ServerTimeObject(
    val status: String,
    val timeStamp: Long
)
