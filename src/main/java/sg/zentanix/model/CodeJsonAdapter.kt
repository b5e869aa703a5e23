/*
 * Converts Code values to and from JSON objects with "code" and "desc" string fields. Reading
 * matches known names by index and ignores other keys, while writing always emits both names.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CodeJsonAdapter(moshi: Moshi) : JsonAdapter<Code>() {

    /**
     * The indices returned by selectName follow this order: 0 is "code" and 1 is "desc", matching
     * the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "desc")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): Code {
        var code: String? = null
        var desc: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> desc = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its whole value are skipped, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field absent from the JSON stays null here.
        return Code(code, desc)
    }

    override fun toJson(writer: JsonWriter, value: Code?) {
        // A null Code is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)

        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Code)"
}
