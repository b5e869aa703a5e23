/*
 * Converts MyInfoValueHyperlink to and from a JSON object with the keys text, link and dataType,
 * handing each value to one String adapter taken from the Moshi instance. fromJson matches keys
 * against options, skips unknown ones and builds the object only after the whole object is read,
 * so keys may arrive in any order. toJson writes the three keys in fixed order and rejects a null
 * value.
 */
package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class MyInfoValueHyperlinkJsonAdapter(moshi: Moshi) : JsonAdapter<MyInfoValueHyperlink>() {

    /**
     * The positions 0, 1 and 2 of these names are the cases matched in fromJson, so reordering the
     * names means reordering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "link", "dataType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "text"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MyInfoValueHyperlink").append(')')
    }

    override fun fromJson(reader: JsonReader): MyInfoValueHyperlink {
        reader.beginObject()
        var text: String? = null
        var link: String? = null
        var dataType: String? = null
        while (reader.hasNext()) {
            // An unknown key gives -1; for example, with {"text":"a","extra":1} the extra key and
            // its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull, and a repeated key overwrites
                    // the value read earlier.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text",
                        "text", reader
                    )
                }
                1 -> {
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "link",
                        "link", reader
                    )
                }
                2 -> {
                    dataType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dataType",
                        "dataType", reader
                    )
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws missingProperty.
        return MyInfoValueHyperlink(
            text = text ?: throw Util.missingProperty("text",
                "text", reader),
            link = link ?: throw Util.missingProperty("link",
                "link", reader),
            dataType = dataType ?: throw Util.missingProperty("dataType",
                "dataType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyInfoValueHyperlink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("dataType")
        stringAdapter.toJson(writer, value_.dataType)
        writer.endObject()
    }
}
