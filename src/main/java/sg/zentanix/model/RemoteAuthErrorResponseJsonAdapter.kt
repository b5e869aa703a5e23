/*
 * Reads and writes RemoteAuthErrorResponse as a JSON object with Moshi, using an Int and a String
 * delegate resolved at construction. fromJson gathers code and message in any order, skips unknown
 * keys, and requires both to be present and non-null. toJson writes code, then message.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class RemoteAuthErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteAuthErrorResponse>() {

    /**
     * Index 0 is code and 1 is message, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteAuthErrorResponse)"
    }

    /**
     * For {"code": 404, "message": "x", "extra": 1}, the extra key is skipped and the result is
     * (404, "x"); leaving out message instead raises a missing-property error after endObject.
     */
    override fun fromJson(reader: JsonReader): RemoteAuthErrorResponse {
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws immediately, naming the field and the reader's path.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code", reader
                )
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message", "message", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Required properties that never appeared in the object are reported as missing.
        return RemoteAuthErrorResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * Null input throws rather than writing JSON null, and code is always written before message.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteAuthErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
