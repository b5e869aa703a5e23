/*
 * Converts DocQrMetadata to and from JSON. Only value is required. key and label are read with a
 * nullable adapter, so a JSON null or an absent key leaves them null, while a null or missing
 * value throws. toJson writes key, label and value in that order. With the writer's default of not
 * serializing nulls, a null key or label is left out.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class DocQrMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocQrMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "label", "value")

    /**
     * Both adapters come from String::class.java and only the declared types differ, so key and
     * label accept null while value is null-checked by hand.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")


    public override fun fromJson(reader: JsonReader): DocQrMetadata {
        var key: String? = null
        var label: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check: null is an allowed result for key and label.
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // An object holding only key and label, such as {"key":"a"}, reaches this check and throws
        // for value.
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return DocQrMetadata(
            key = key,
            label = label,
            value = value_
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DocQrMetadata?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 35 is the exact length of "GeneratedJsonAdapter(DocQrMetadata)".
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DocQrMetadata").append(')')
    }
}
