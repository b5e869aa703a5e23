/*
 * Converts NotificationText to and from a JSON object with three string fields: dataToBeSigned,
 * textToDisplay and cloudAuth. Reading matches keys against a prebuilt options table and sends
 * each value to one shared String adapter, while writing emits the same three names in a fixed
 * order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JsonAdapter for NotificationText.
 */
class NotificationTextJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationText>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options = JsonReader.Options.of("dataToBeSigned", "textToDisplay", "cloudAuth")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "dataToBeSigned")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("NotificationText")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationText {
        var dataToBeSigned: String? = null
        var textToDisplay: String? = null
        var cloudAuth: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the table yield -1 and are skipped along with their value, and keys
            // absent from the object leave their variable null.
            when (reader.selectName(options)) {
                0 -> dataToBeSigned = nullableStringAdapter.fromJson(reader)
                1 -> textToDisplay = nullableStringAdapter.fromJson(reader)
                2 -> cloudAuth = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationText(dataToBeSigned, textToDisplay, cloudAuth)
    }

    override fun toJson(writer: JsonWriter, value: NotificationText?) {
        // A null NotificationText is rejected here instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("dataToBeSigned")
        nullableStringAdapter.toJson(writer, value.dataToBeSigned)
        writer.name("textToDisplay")
        nullableStringAdapter.toJson(writer, value.textToDisplay)
        writer.name("cloudAuth")
        nullableStringAdapter.toJson(writer, value.cloudAuth)
        writer.endObject()
    }
}
