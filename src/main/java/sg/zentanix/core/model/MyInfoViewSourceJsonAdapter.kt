/*
 * Converts MyInfoViewSource to and from a JSON object keyed buttonText, buttonType and items,
 * handing each value to an adapter obtained from the supplied Moshi instance. Reading matches key
 * names against a prebuilt options table, keeps the last value seen for a repeated key, skips
 * unknown keys and requires buttonType. Writing emits all three keys in a fixed order.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// JsonAdapter for MyInfoViewSource
internal class MyInfoViewSourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyInfoViewSource>() {
    /**
     * Index order must match the when branches in fromJson: 0 is buttonText, 1 is buttonType, 2 is
     * items.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("buttonText", "buttonType", "items")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "buttonText")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "buttonType")

    private val nullableListOfMyInfoViewSourceItemAdapter: JsonAdapter<List<MyInfoViewSourceItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MyInfoViewSourceItem::class.java),
            emptySet(),
            "items",
        )

    override fun fromJson(reader: JsonReader): MyInfoViewSource {
        var buttonText: String? = null
        // Nullable so that a missing key can be told apart from a real value such as 0.
        var buttonType: Int? = null
        var items: List<MyInfoViewSourceItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> buttonText = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for buttonType fails here, while an absent key fails only
                // after the loop.
                1 -> buttonType =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("buttonType", "buttonType", reader)
                2 -> items = nullableListOfMyInfoViewSourceItemAdapter.fromJson(reader)
                -1 -> {
                    // For an unmatched name, both the name and its value are consumed so the
                    // reader stays aligned, e.g. {"extra":[1,2]} is discarded whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MyInfoViewSource(
            buttonText = buttonText,
            buttonType = buttonType ?: throw Util.missingProperty("buttonType", "buttonType", reader),
            items = items,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MyInfoViewSource?,
    ) {
        // A null value is rejected here rather than being written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in this order whatever order they had when read.
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.name("buttonType")
        intAdapter.toJson(writer, value.buttonType)
        writer.name("items")
        nullableListOfMyInfoViewSourceItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyInfoViewSource)"
}
