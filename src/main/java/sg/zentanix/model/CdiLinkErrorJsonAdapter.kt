/*
 * Converts CdiLinkError to and from a JSON object with the keys unique_id, timestamp and
 * error_code. fromJson walks the object once and matches each key against options. A key that
 * appears twice keeps its last value. It then builds the model: unique_id and timestamp must be
 * present and non-null, while error_code may be null or absent. toJson writes the three keys in a
 * fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CdiLinkErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CdiLinkError>() {
    /**
     * The capacity of 34 is the exact length of the result: 21 characters for the prefix, 12 for
     * CdiLinkError and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CdiLinkError").append(')')
    }

    /**
     * selectName returns the key's position in this list (0 for unique_id, 1 for timestamp, 2 for
     * error_code) or -1, so the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unique_id",
            "timestamp",
            "error_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "unique_id")

    /**
     * This is the same String lookup as stringAdapter; only the callers differ, because a null
     * result from this one is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "error_code")

    override fun fromJson(reader: JsonReader): CdiLinkError {
        var unique_id: String? = null
        var timestamp: String? = null
        var error_code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, unlike an absent key, which is caught after
                    // the loop by missingProperty.
                    unique_id = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("unique_id", "unique_id", reader)
                }
                1 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("timestamp", "timestamp", reader)
                }
                2 -> {
                    // There is no null check, so an explicit null and an absent key both leave
                    // error_code null.
                    error_code = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CdiLinkError(unique_id ?: throw Util.missingProperty("unique_id",
                "unique_id", reader), timestamp ?: throw
        Util.missingProperty("timestamp", "timestamp", reader), error_code)
    }

    override fun toJson(writer: JsonWriter, value_: CdiLinkError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unique_id")
        stringAdapter.toJson(writer, value_.unique_id)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.error_code)
        writer.endObject()
    }
}
