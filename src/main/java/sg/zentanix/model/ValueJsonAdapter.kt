/*
 * Converts a Value to and from a JSON object with one "value" string field, reading through
 * readValue and writing through a shared nullable string adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Value>() {
    private val options = JsonReader.Options.of("value")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): Value = readValue(reader)

    override fun toJson(writer: JsonWriter, value_: Value?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Value)"


    fun readValue(reader: JsonReader): Value {
        // Stays null when the key is absent or holds JSON null, so {} yields Value(null); a
        // repeated "value" key keeps the last one.
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values so the loop can go on, e.g.
                    // {"x":1,"value":"a"} yields Value("a").
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Value(value)
    }
}
