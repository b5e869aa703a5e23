/*
 * Converts DocMetadata to and from a JSON object with two required string keys, label and value.
 * fromJson collects both in any order and skips other keys. It throws if either key is null or
 * missing. toJson writes both keys in that order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class DocMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocMetadata>() {
    /**
     * Positions 0 and 1 here are the branch numbers in fromJson; -1 means an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")


    /**
     * A repeated key keeps its last value. Errors for the second key report the JSON name value.
     */
    public override fun fromJson(reader: JsonReader): DocMetadata {
        var label: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label",
                                reader)
                    }
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, label first, so an empty object {}
        // reports label.
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return DocMetadata(
            label = label,
            value = value_
        )
    }

    /**
     * Throws on a null item instead of writing JSON null; nullSafe() wraps the adapter for that
     * case.
     */
    public override fun toJson(writer: JsonWriter, value_: DocMetadata?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(DocMetadata)".
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DocMetadata").append(')')
    }
}
