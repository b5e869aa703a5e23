/*
 * Converts ServerTimeObject to and from a JSON object with Moshi. fromJson reads the two keys in
 * any order into nullable locals and skips unknown names, then builds the object only if both keys
 * were seen. toJson always writes status, then timeStamp. Both delegate adapters are fetched from
 * the Moshi instance once, at construction, and reused on every call.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerTimeObjectJsonAdapter(moshi: Moshi) : JsonAdapter<ServerTimeObject>() {
    /**
     * selectName returns the index into this list, so 0 means status and 1 means timeStamp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "timeStamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timeStamp")

    override fun fromJson(reader: JsonReader): ServerTimeObject {
        var status: String? = null
        var timeStamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp", "timeStamp", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here, after the whole object has been read; a key present with a
        // JSON null has already failed above.
        return ServerTimeObject(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "timeStamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ServerTimeObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("timeStamp")
        longAdapter.toJson(writer, value.timeStamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ServerTimeObject").append(')')
    }
}
