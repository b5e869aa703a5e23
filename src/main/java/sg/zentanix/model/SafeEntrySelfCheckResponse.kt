package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * The server's answer to a self-check: for each of the user's check-ins, the check-in itself and
 * the hotspots (matched cases) that overlap it. The Db classes are the rows the app keeps of it.
 */
data class SafeEntrySelfCheckResponse(
    val data: List<SafeEntrySelfCheckResponseData>,
) {
    /** One check-in of the user (uinfin) and its hotspots. */
    @JsonClass(generateAdapter = true)
    data class SafeEntrySelfCheckResponseData(
        val safeentry: SafeEntrySelfCheckResponseItem,
        val hotspots: List<SafeEntrySelfCheckResponseHotSpot>,
        val uinfin: String,
    )

    /** A check-in with its check-out, if there was one, at a place. */
    @JsonClass(generateAdapter = true)
    data class SafeEntrySelfCheckResponseItem(
        val checkin: SafeEntrySelfCheckResponseCheckInOut,
        val checkout: SafeEntrySelfCheckResponseCheckInOut? = null,
        val location: SafeEntrySelfCheckResponseLocation,
    )

    /** A check-in or check-out event: its id, time and kind. */
    data class SafeEntrySelfCheckResponseCheckInOut(
        val id: String,
        val time: Long,
        val type: String,
    )

    @JsonClass(generateAdapter = true)
    data class SafeEntrySelfCheckResponseLocation(
        val address: String,
        val postalCode: String,
        val description: String,
    )

    /** A matched case: when and where it overlapped the check-in. */
    @JsonClass(generateAdapter = true)
    data class SafeEntrySelfCheckResponseHotSpot(
        val matchId: String,
        val timeWindow: SafeEntrySelfCheckResponseTimeWindow,
        val location: SafeEntrySelfCheckResponseLocation,
    )

    @JsonClass(generateAdapter = true)
    data class SafeEntrySelfCheckResponseTimeWindow(
        val start: Long,
        val end: Long,
    )

    /** The stored form of a check-in. */
    @JsonClass(generateAdapter = true)
    data class SafeEntrySelfCheckDbItem(
        val checkin: SafeEntrySelfCheckResponseCheckInOut,
        val checkout: SafeEntrySelfCheckResponseCheckInOut? = null,
        val location: SafeEntrySelfCheckResponseLocation,
    )

    /** The stored form of a hotspot, keyed to its check-in by checkin_idFk. */
    @JsonClass(generateAdapter = true)
    data class SafeEntrySelfCheckDbHotSpot(
        val checkin_idFk: String,
        val matchId: String,
        val timeWindow: SafeEntrySelfCheckResponseTimeWindow,
        val location: SafeEntrySelfCheckResponseLocation,
    )
}
