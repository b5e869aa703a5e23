/*
 * Converts ErrorData to and from a JSON object with "code" and "description" members, reading and
 * writing each member's value through a String adapter taken from the supplied Moshi instance.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorData>() {

    /**
     * selectName returns 0 for "code" and 1 for "description" in this order, so reordering these
     * names would swap the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("code", "description")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ErrorData {
        reader.beginObject()
        var code: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            // Any other name returns -1 and is skipped with its value; a member that never appears
            // leaves its variable null.
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorData(code, description)
    }

    override fun toJson(writer: JsonWriter, value_: ErrorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes both names on every call, even when a field is null.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorData)"
}
