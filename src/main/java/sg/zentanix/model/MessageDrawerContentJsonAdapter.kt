/*
 * Converts MessageDrawerContent to and from a JSON object with the keys en, ms, ta and zh, passing
 * each value to one shared nullable MessageDrawerInfo adapter taken from Moshi at construction.
 * fromJson accepts the keys in any order and leaves absent ones null, while toJson writes a name
 * for each of the four properties in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageDrawerContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageDrawerContent>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("en", "ms", "ta", "zh")

    private val nullableMessageDrawerInfoAdapter: JsonAdapter<MessageDrawerInfo?> =
            moshi.adapter(MessageDrawerInfo::class.java, emptySet(), "en")

    override fun toString(): String {
        // 42 is the exact length of the result: 21 characters for the prefix, 20 for the class
        // name and 1 for the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("MessageDrawerContent").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MessageDrawerContent {
        var en: MessageDrawerInfo? = null
        var ms: MessageDrawerInfo? = null
        var ta: MessageDrawerInfo? = null
        var zh: MessageDrawerInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read each time, and the last value wins.
            when (reader.selectName(options)) {
                0 -> en = nullableMessageDrawerInfoAdapter.fromJson(reader)
                1 -> ms = nullableMessageDrawerInfoAdapter.fromJson(reader)
                2 -> ta = nullableMessageDrawerInfoAdapter.fromJson(reader)
                3 -> zh = nullableMessageDrawerInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessageDrawerContent(
            en = en,
            ms = ms,
            ta = ta,
            zh = zh
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageDrawerContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("en")
        nullableMessageDrawerInfoAdapter.toJson(writer, value_.en)
        writer.name("ms")
        nullableMessageDrawerInfoAdapter.toJson(writer, value_.ms)
        writer.name("ta")
        nullableMessageDrawerInfoAdapter.toJson(writer, value_.ta)
        writer.name("zh")
        nullableMessageDrawerInfoAdapter.toJson(writer, value_.zh)
        writer.endObject()
    }
}
