/*
 * Converts an InboxErrorResponseObject to and from a JSON object with the keys code, status,
 * start_time and end_time. Reading puts each known field into a local nullable, skips unknown
 * keys, and builds the object only after the closing brace. Writing emits all four keys in a fixed
 * order. The adapters for each type are resolved once at construction and used in both directions.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class InboxErrorResponseObjectJsonAdapter(moshi: Moshi) : JsonAdapter<InboxErrorResponseObject>() {
    /**
     * selectName returns the index in this order, and the when branches below match on it: 0 is
     * code, 1 status, 2 start_time, 3 end_time.
     */
    private val options = JsonReader.Options.of("code", "status", "start_time", "end_time")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "code"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )

    /**
     * This one Long adapter serves both start_time and end_time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "startTime"
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("InboxErrorResponseObject").append(')')
    }

    override fun fromJson(reader: JsonReader): InboxErrorResponseObject {
        var code: Int? = null
        var status: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for code, start_time or end_time fails at once, while a
                // null status is kept.
                0 -> code = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> startTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                3 -> endTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                -1 -> {
                    // selectName returns -1 for an unrecognised key, so both the name and its
                    // value must be consumed before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here. A repeated key keeps its last value, so code 1 then
        // code 2 gives 2.
        return InboxErrorResponseObject(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            status = status,
            startTime = startTime ?: throw Util.missingProperty(
                "startTime",
                "start_time",
                reader
            ),
            endTime = endTime ?: throw Util.missingProperty(
                "endTime",
                "end_time",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: InboxErrorResponseObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        // status is written even when null, so the output always has four keys.
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.endObject()
    }
}
