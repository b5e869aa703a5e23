/*
 * Reads and writes CdiLinkErrorResponse as a JSON object with six keys: five strings and an error
 * object handed to the adapter that the same Moshi instance supplies for CdiLinkError. fromJson
 * accepts keys in any order and skips unknown ones. A repeated key overwrites the earlier value.
 * All six keys must appear with non-null values, or reading fails. toJson emits them in
 * declaration order and nests the error object.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CdiLinkErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CdiLinkErrorResponse>() {
    /**
     * 42 is 21 characters for the prefix, 20 for CdiLinkErrorResponse and 1 for the bracket.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CdiLinkErrorResponse").append(')')
    }

    /**
     * Indexes 0 to 5 in this list are the case labels in fromJson, so reordering or inserting a
     * name here shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "trace_id",
            "status_code",
            "status_code_value",
            "url",
            "error")

    /**
     * All five string properties share this adapter, even though only status is named in the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    /**
     * Parsing of the nested error object is delegated to whatever adapter Moshi supplies for
     * CdiLinkError, so its rules apply inside the error key.
     */
    private val cdiLinkErrorAdapter: JsonAdapter<CdiLinkError> =
            moshi.adapter(CdiLinkError::class.java, emptySet(), "error")

    /**
     * The locals start null, so after the loop a null means the key never appeared; explicit JSON
     * nulls are rejected inside the loop.
     */
    override fun fromJson(reader: JsonReader): CdiLinkErrorResponse {
        var status: String? = null
        var trace_id: String? = null
        var status_code: String? = null
        var status_code_value: String? = null
        var url: String? = null
        var error: CdiLinkError? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    trace_id = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("trace_id", "trace_id", reader)
                }
                2 -> {
                    status_code = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status_code", "status_code", reader)
                }
                3 -> {
                    status_code_value = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status_code_value",
                                    "status_code_value", reader)
                }
                4 -> {
                    url = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("url", "url", reader)
                }
                5 -> {
                    // This throws for "error": null, so that case is reported as an unexpected
                    // null rather than as a missing property.
                    error = cdiLinkErrorAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("error", "error", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips a whole nested object or array under an unknown key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties are checked in constructor order, so when several are absent the exception
        // names status first.
        return CdiLinkErrorResponse(status ?: throw Util.missingProperty("status", "status", reader),
            trace_id ?: throw Util.missingProperty("trace_id", "trace_id", reader),
            status_code ?: throw Util.missingProperty("status_code", "status_code", reader),
            status_code_value ?: throw Util.missingProperty("status_code_value", "status_code_value", reader),
            url ?: throw Util.missingProperty("url", "url", reader),
            error ?: throw Util.missingProperty("error", "error", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CdiLinkErrorResponse?) {
        // A null response cannot be written here; wrapping the adapter with nullSafe() makes null
        // produce a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("trace_id")
        stringAdapter.toJson(writer, value_.trace_id)
        writer.name("status_code")
        stringAdapter.toJson(writer, value_.status_code)
        writer.name("status_code_value")
        stringAdapter.toJson(writer, value_.status_code_value)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("error")
        cdiLinkErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
