/*
 * Converts DocQR objects to and from JSON with Moshi, matching the keys "type", "value" and
 * "expiryDate" through a selection table and writing them back in that same order. type and value
 * must be present and non-null strings, while expiryDate is an optional Long.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class DocQRJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocQR>() {
    /**
     * The order of these names fixes the indexes used in fromJson: 0 is type, 1 is value and 2 is
     * expiryDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "value",
        "expiryDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * Uses the boxed Long type, so a JSON null and an absent key both leave expiryDate null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expiryDate")

    override fun fromJson(reader: JsonReader): DocQR {
        var type: String? = null
        var value: String? = null
        var expiryDate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, so its name and value are skipped
            // and reading goes on.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                // A repeated key overwrites the value read earlier.
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                2 -> expiryDate = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing type or value throws here, only after the whole object has been read.
        return DocQR(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            expiryDate = expiryDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocQR?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("expiryDate")
        nullableLongAdapter.toJson(writer, value_.expiryDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("DocQR").append(')')
    }
}
