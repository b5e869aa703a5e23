/*
 * Converts DateItem objects to and from JSON objects keyed "startdate" and "enddate", passing each
 * field's value to one Moshi adapter for nullable Value. Reading matches keys against a prebuilt
 * option list and skips unknown ones. Writing emits both keys in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class DateItemJsonAdapter(moshi: Moshi) : JsonAdapter<DateItem>() {

    /**
     * The option indices 0 and 1 must stay in step with the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "startdate",
        "enddate"
    )

    /**
     * This one adapter serves both fields, even though it was looked up with the name "startdate".
     */
    private val nullableValueAdapter: JsonAdapter<Value?> = moshi.adapter<Value?>(
        Value::class.java,
        setOf(),
        "startdate"
    )

    override fun fromJson(reader: JsonReader): DateItem? {
        var startdate: Value? = null
        var enddate: Value? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so that key and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> startdate = nullableValueAdapter.fromJson(reader)
                1 -> enddate = nullableValueAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A missing key leaves its field null, and a repeated key keeps its last value.
        return DateItem(
            startdate = startdate,
            enddate = enddate
        )
    }

    override fun toJson(writer: JsonWriter, value: DateItem?) {
        // A null DateItem is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startdate")
        nullableValueAdapter.toJson(writer, value.startdate)
        writer.name("enddate")
        nullableValueAdapter.toJson(writer, value.enddate)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("DateItem").append(')')
        }
    }
}
