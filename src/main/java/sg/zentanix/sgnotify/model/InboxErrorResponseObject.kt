/*
 * Moshi-mapped error body holding a numeric code, optional status text, and start/end times read
 * from snake_case JSON keys.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Generated adapters fail parsing when code, start_time or end_time is missing or null; only
 * status may be absent.
 */
@JsonClass(generateAdapter = true)
data class InboxErrorResponseObject(
    val code: Int,
    val status: String?,
    @Json(name = "start_time")
    val startTime: Long,
    @Json(name = "end_time")
    val endTime: Long
)
