/*
 * Maps EServiceId to and from a JSON object with one required string key, id. Unknown keys are
 * skipped. A null id fails immediately, and an object without id fails once it has been fully
 * read. Writing always produces exactly one id entry.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter class for [EServiceId]
 */
class EServiceIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EServiceId>() {

    private val options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EServiceId)"

    override fun fromJson(reader: JsonReader): EServiceId {
        reader.beginObject()
        var _id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If id appears twice, the second value replaces the first.
                0 -> _id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EServiceId(
            id = _id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * A null EServiceId is rejected with an exception instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: EServiceId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
