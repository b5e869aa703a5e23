/*
 * Reads and writes MessageDrawerInfo as a JSON object with the string keys image, message and
 * title, using one String adapter from Moshi for all three. fromJson keeps each key in a nullable
 * local so it can tell a missing key from a present one, then fills the missing ones with empty
 * strings. toJson writes all three names in a fixed order and rejects a null value.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageDrawerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageDrawerInfo>() {
    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "message", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "image")

    override fun toString(): String {
        // 39 is the exact length of the result: 21 for the prefix, 17 for the class name and 1 for
        // the closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("MessageDrawerInfo").append(')')
        }
    }

    /**
     * A missing key takes the data class's default, an empty string, and an explicit null throws
     * unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): MessageDrawerInfo {
        var image: String? = null
        var message: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                    reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"message":"Hi","extra":1} yields image "", message "Hi" and title "", and
        // extra is skipped.
        return MessageDrawerInfo(
            image = image ?: "",
            message = message ?: "",
            title = title ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageDrawerInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
