/*
 * Reads and writes NDIApiErrorResponse as a flat JSON object with four string keys, each of which
 * may be null or absent. One nullable String adapter serves every field. Reading never fails on a
 * missing or null key; it only leaves that property null, and unknown keys are skipped. Writing a
 * non-null value emits all four keys in fixed order, with JSON null for unset ones.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class NDIApiErrorResponseJsonAdapter(
    moshi: Moshi
    ) : JsonAdapter<NDIApiErrorResponse>() {
    /**
     * The names stay in snake_case to match the JSON keys, and their order gives the indices 0 to
     * 3 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
                .of("id", "error", "error_description", "trace_id")

    /**
     * One adapter instance covers all four properties, since each is a String that may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(NDIApiErrorResponse)") }

    override fun fromJson(reader: JsonReader): NDIApiErrorResponse {
        reader.beginObject()
        var id: String? = null
        var error: String? = null
        var error_description: String? = null
        var trace_id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null and a missing key both leave the property null, so the result cannot
                // tell them apart; a repeated key keeps its last value.
                0 -> id = nullableStringAdapter.fromJson(reader) // id
                1 -> error = nullableStringAdapter.fromJson(reader) // error
                2 -> error_description = nullableStringAdapter.fromJson(reader) // error_description
                3 -> trace_id = nullableStringAdapter.fromJson(reader) // trace_id
            }
        }
        reader.endObject()
        return NDIApiErrorResponse(
            id = id,
            error = error,
            error_description = error_description,
            trace_id = trace_id
        )
    }

    override fun toJson(writer: JsonWriter, value: NDIApiErrorResponse?) {
        // Null is rejected here instead of being written as JSON null, and nothing is written to
        // the writer before the throw.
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
        writer.name("trace_id")
        nullableStringAdapter.toJson(writer, value.trace_id)
        writer.endObject()
    }
}
