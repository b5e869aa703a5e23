/*
 * Maps CdiLinkStatusResponse to and from a JSON object with a status string and a result object.
 * The result object is handled by the Moshi adapter for CdiLinkStatusResult. fromJson reads keys
 * in any order, skips unknown keys and keeps the last of any duplicates. Both keys are required
 * and must be non-null. toJson writes status first, then result.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CdiLinkStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CdiLinkStatusResponse>() {
    /**
     * 43 is 21 prefix characters, 21 for CdiLinkStatusResponse and 1 for the bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CdiLinkStatusResponse").append(')')
    }

    /**
     * Index 0 is status and index 1 is result, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val cdiLinkStatusResultAdapter: JsonAdapter<CdiLinkStatusResult> =
            moshi.adapter(CdiLinkStatusResult::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): CdiLinkStatusResponse {
        var status: String? = null
        var result: CdiLinkStatusResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    // A failure inside the nested result object propagates out of this call, so
                    // the whole response fails to parse.
                    result = cdiLinkStatusResultAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("result", "result", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"status":"ok"} the loop ends with result still null, so missingProperty
        // throws for result.
        return CdiLinkStatusResponse(status ?: throw
                Util.missingProperty("status", "status", reader), result ?: throw
                Util.missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CdiLinkStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("result")
        cdiLinkStatusResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
