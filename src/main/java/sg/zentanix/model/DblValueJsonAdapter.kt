/*
 * Converts DblValue to and from a JSON object with a single "value" key and hands the number
 * itself to Moshi's boxed Double adapter, so a null number is accepted.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class DblValueJsonAdapter(moshi: Moshi) : JsonAdapter<DblValue>() {
    /**
     * Index 0 here is the "value" branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "value"
    )

    override fun fromJson(reader: JsonReader): DblValue? {
        reader.beginObject()
        var valueDouble: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated "value" key overwrites the earlier one, so the last one wins.
                0 -> valueDouble = nullableDoubleAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // A missing key still builds an object, e.g. {} gives DblValue(null).
        return DblValue(valueDouble)
    }

    override fun toJson(writer: JsonWriter, dbl_value: DblValue?) {
        // A null DblValue throws NullPointerException here rather than writing anything.
        Objects.requireNonNull(
            dbl_value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, dbl_value!!.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DblValue" + ")"
    }
}
