/*
 * Converts the inbox error payload between JSON and InboxErrorResponse with Moshi, mapping five
 * snake_case keys onto its fields. Reading matches each key against a prebuilt option table and
 * hands each value to one shared nullable string adapter. Writing always emits the same five keys
 * in a fixed order.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InboxErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InboxErrorResponse>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the numbered
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "id",
        "error",
        "error_description",
        "error_details",
        "trace_id"
    )
    /**
     * This one adapter accepts JSON null and serves all five fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): InboxErrorResponse {
        reader.beginObject()
        // Keys absent from the input leave their field null. If a key repeats, its last value
        // wins.
        var id: String? = null
        var error: String? = null
        var errorDescription: String? = null
        var errorDetails: String? = null
        var traceId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> error = nullableStringAdapter.fromJson(reader)
                2 -> errorDescription = nullableStringAdapter.fromJson(reader)
                3 -> errorDetails = nullableStringAdapter.fromJson(reader)
                4 -> traceId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for any other key, so its name and value are both
                    // skipped and extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InboxErrorResponse(
            id = id,
            error = error,
            error_description = errorDescription,
            error_details = errorDetails,
            trace_id = traceId
        )
    }

    override fun toJson(writer: JsonWriter, value: InboxErrorResponse?) {
        // A null response cannot be written directly. Callers needing that must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("error_description")
        nullableStringAdapter.toJson(writer, value.error_description)
        writer.name("error_details")
        nullableStringAdapter.toJson(writer, value.error_details)
        writer.name("trace_id")
        nullableStringAdapter.toJson(writer, value.trace_id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InboxErrorResponse)"
    }
}
