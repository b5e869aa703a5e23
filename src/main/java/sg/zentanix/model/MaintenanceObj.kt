/*
 * Describes a maintenance notice with its message, identifier, time window and optional title.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class MaintenanceObj(
    val inMaintenance: Boolean,
    val message: String,
    val id: String,
    val endTimeStamp: Long,
    val startTimeStamp: Long,
    val noticeTitle: String?,
) : Parcelable {
    /**
     * Yields a not-in-maintenance notice with empty text, zero timestamps and no title.
     */
    constructor(): this(
        false, "", "", 0, 0, null
    )
}
