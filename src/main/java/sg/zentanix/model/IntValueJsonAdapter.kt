/*
 * Converts IntValue to and from a JSON object whose only key is "value", and hands the number
 * itself to Moshi's nullable Int adapter. fromJson passes the reader to readIntValue, which
 * matches each name against the options table, skips unknown keys and builds the result once the
 * object ends. toJson writes the same one-key shape back.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IntValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IntValue>() {
    /**
     * Index 0 of this table is "value", and selectName returns -1 for any other name.
     */
    private val options: Options = Options.of("value")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "value"
    )

    fun readIntValue(reader: JsonReader): IntValue {
        // If the key never appears, this stays null, so {} reads as IntValue(null).
        var valueProperty: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier one, so {"value":1,"value":2} reads as
                    // 2.
                    valueProperty = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return IntValue(valueProperty)
    }

    override fun toJson(
        writer: JsonWriter,
        value: IntValue?
    ) {
        // Only a null IntValue is rejected here; a null inner value is still written as "value":
        // null.
        if(value == null) throw java.lang.NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("value")
        nullableIntAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("IntValue")
        append(')')
    }

    override fun fromJson(reader: JsonReader): IntValue = readIntValue(reader)
}
