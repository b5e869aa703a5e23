/*
 * Converts a time window with two required long fields, start and end, between JSON objects and
 * model instances using Moshi. Reading walks the object once, matching each key by index against a
 * prebuilt options table and passing the numbers to one shared long adapter. Writing emits both
 * fields in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SafeEntrySelfCheckResponse_SafeEntrySelfCheckResponseTimeWindowJsonAdapter(moshi: Moshi) : JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow>() {

    /**
     * The index order here must match the branches in fromJson: "start" is 0, "end" is 1, and any
     * other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "start")

    override fun toString(): String = "GeneratedJsonAdapter(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow)"

    override fun fromJson(reader: JsonReader): SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow {
        // Nullable locals record whether each key was seen; a duplicate key overwrites the earlier
        // value.
        var start: Long? = null
        var end: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // start
                    start = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                    "start", reader)
                }
                1 -> {
                    // end
                    end = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
                    reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its whole value, even a nested one, are discarded.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws a missing-property error instead of defaulting to zero.
        return SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow(
                start = start ?: throw Util.missingProperty("start", "start", reader),
                end = end ?: throw Util.missingProperty("end", "end", reader))
    }

    override fun toJson(writer: JsonWriter, value: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow?) {
        // Null is rejected here, so nullable values need the adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        longAdapter.toJson(writer, value.start)
        writer.name("end")
        longAdapter.toJson(writer, value.end)
        writer.endObject()
    }
}
