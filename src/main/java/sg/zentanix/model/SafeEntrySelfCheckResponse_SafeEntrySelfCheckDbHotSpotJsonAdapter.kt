/*
 * Converts SafeEntrySelfCheckDbHotSpot objects to and from JSON objects with four required keys
 * (checkin_idFk, matchId, timeWindow and location) using Moshi. The constructor asks Moshi for one
 * adapter per field type. fromJson and toJson then pass each field's value to that adapter, while
 * this class handles only the object braces and key names. Reading accepts the keys in any order
 * and builds the object only after the closing brace, so a missing or null key fails the whole
 * read.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SafeEntrySelfCheckResponse_SafeEntrySelfCheckDbHotSpotJsonAdapter(moshi: Moshi) :
        JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot>() {

    /**
     * Each key's position in this list is the index selectName returns, so the order must match
     * the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkin_idFk", "matchId",
            "timeWindow", "location")

    /**
     * One String adapter serves both checkin_idFk and matchId, since both fields have the same
     * type and annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "checkin_idFk")

    private val safeEntrySelfCheckResponseTimeWindowAdapter:
            JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow> =
            moshi.adapter(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow::class.java,
                    emptySet(), "timeWindow")

    private val safeEntrySelfCheckResponseLocationAdapter:
            JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation> =
            moshi.adapter(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation::class.java,
                    emptySet(), "location")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" +
                "SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot" + ")"
    }

    override fun fromJson(reader: JsonReader):
            SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot {
        // These locals stay null until their key is read, which lets the constructor call at the
        // end tell a missing key from a present one.
        var checkin_idFk: String? = null
        var matchId: String? = null
        var timeWindow:
                SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow? = null
        var location:
                SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null throws unexpectedNull at once, while an absent key is caught
            // later by missingProperty. A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    checkin_idFk = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("checkin_idFk", "checkin_idFk", reader)
                1 ->
                    matchId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("matchId", "matchId", reader)
                2 ->
                    timeWindow = safeEntrySelfCheckResponseTimeWindowAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timeWindow", "timeWindow", reader)
                3 ->
                    location = safeEntrySelfCheckResponseLocationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("location", "location", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the reader sits after this object when the
        // result is returned to an enclosing adapter.
        reader.endObject()
        // For example, {"matchId":"m1","timeWindow":{},"location":{}} passes the loop but throws
        // missingProperty for checkin_idFk here, before any object is built.
        return SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot(
                checkin_idFk = checkin_idFk ?: throw Util.missingProperty("checkin_idFk",
                        "checkin_idFk", reader),
                matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
                timeWindow = timeWindow ?: throw Util.missingProperty("timeWindow", "timeWindow",
                        reader),
                location = location ?: throw Util.missingProperty("location", "location",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter,
                        value: SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in, and each
        // nested value is written by its own adapter.
        writer.beginObject()
        writer.name("checkin_idFk")
        stringAdapter.toJson(writer, value.checkin_idFk)
        writer.name("matchId")
        stringAdapter.toJson(writer, value.matchId)
        writer.name("timeWindow")
        safeEntrySelfCheckResponseTimeWindowAdapter.toJson(writer, value.timeWindow)
        writer.name("location")
        safeEntrySelfCheckResponseLocationAdapter.toJson(writer, value.location)
        writer.endObject()
    }
}
