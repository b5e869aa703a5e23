/*
 * Converts MyInfoPhotoCardStatusPill to and from a JSON object with three required string fields
 * through Moshi. Reading goes through the private readPill extension, which collects each known
 * field, skips unknown ones and builds the pill only once all three are present and non-null.
 * Writing emits the same three names in a fixed order. One String adapter serves all three fields.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyInfoPhotoCardStatusPillJsonAdapter(moshi: Moshi) : JsonAdapter<MyInfoPhotoCardStatusPill>() {
    /**
     * The order of these names sets the indexes 0, 1 and 2 that selectName returns in readPill, so
     * reordering them changes which field each branch fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value", "textColor", "backgroundColor",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): MyInfoPhotoCardStatusPill = reader.readPill()

    override fun toJson(writer: JsonWriter, value_: MyInfoPhotoCardStatusPill?) {
        if (value_ == null) {
            // Null pills are rejected here; callers that need null must use the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MyInfoPhotoCardStatusPill)"

    private fun JsonReader.readPill(): MyInfoPhotoCardStatusPill {
        var valueValue: String? = null
        var textColorValue: String? = null
        var backgroundColorValue: String? = null
        beginObject()
        while (hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when(selectName(options)) {
                0 -> {
                    valueValue = stringAdapter.fromJson(this)
                    // An explicit JSON null fails at once instead of being kept as null.
                    if (valueValue == null) throw Util.unexpectedNull("value__", "value", this)
                }
                1 -> {
                    textColorValue = stringAdapter.fromJson(this)
                    if (textColorValue == null) throw Util.unexpectedNull("textColor", "textColor", this)
                }
                2 -> {
                    backgroundColorValue = stringAdapter.fromJson(this)
                    if (backgroundColorValue == null) throw Util.unexpectedNull("backgroundColor", "backgroundColor", this)
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // These checks run only after the whole object is read, so absent keys are caught here.
        // For example, {"value":"A","textColor":"#fff"} passes the first two checks and fails on
        // backgroundColor.
        if (valueValue == null) throw Util.missingProperty("value__", "value", this)
        if (textColorValue == null) throw Util.missingProperty("textColor", "textColor", this)
        if (backgroundColorValue == null) throw Util.missingProperty("backgroundColor", "backgroundColor", this)
        return MyInfoPhotoCardStatusPill(value = valueValue, textColor = textColorValue, backgroundColor = backgroundColorValue)
    }
}
