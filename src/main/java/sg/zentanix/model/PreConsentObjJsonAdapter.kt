/*
 * Converts PreConsentObj to and from a JSON object with two keys. Each value is handed to a
 * nullable adapter taken from the Moshi instance at construction. Reading matches keys by index
 * against a prebuilt options table and skips unknown keys, while writing emits both keys in a
 * fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PreConsentObjJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreConsentObj>() {
    /**
     * The index order here must match the branches in fromJson: 0 is the flag and 1 is the
     * content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preConsentFlag",
            "preConsentContent")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "preConsentFlag")

    private val nullablePreConsentContentAdapter: JsonAdapter<PreConsentContent?> =
            moshi.adapter(PreConsentContent::class.java, emptySet(), "preConsentContent")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PreConsentObj").append(')') }

    override fun fromJson(reader: JsonReader): PreConsentObj {
        var preConsentFlag: Int? = null
        var preConsentContent: PreConsentContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key repeats, each read overwrites the earlier value, so the last occurrence
                // wins.
                0 -> preConsentFlag = this.nullableIntAdapter.fromJson(reader)
                1 -> preConsentContent = this.nullablePreConsentContentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // No field is required, so an empty object {} yields a PreConsentObj with both fields
        // null.
        reader.endObject()
        return PreConsentObj(
                preConsentFlag = preConsentFlag,
                preConsentContent = preConsentContent
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreConsentObj?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preConsentFlag")
        // Both keys are written even when their values are null, so the output always has the same
        // shape.
        this.nullableIntAdapter.toJson(writer, value_.preConsentFlag)
        writer.name("preConsentContent")
        this.nullablePreConsentContentAdapter.toJson(writer, value_.preConsentContent)
        writer.endObject()
    }
}
