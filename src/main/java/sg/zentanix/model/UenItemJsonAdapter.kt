/*
 * Converts UenItem to and from a JSON object with Moshi. fromJson matches each key against the
 * options table by index. It reads both strings through one shared String adapter and the
 * timestamp through a nullable Long adapter. It builds the item only after the object closes.
 * toJson writes the three keys in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UenItemJsonAdapter(moshi: Moshi) : JsonAdapter<UenItem>() {
    /**
     * The key order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson, so
     * reordering the keys breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uen_no", "uen_name",
            "lastUsedTimestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uen_no")

    /**
     * Uses the boxed Long type, so a JSON null or an absent key gives a null timestamp instead of
     * an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "lastUsedTimestamp")

    /**
     * A capacity of 29 is the exact length of the text, 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("UenItem").append(')') }

    override fun fromJson(reader: JsonReader): UenItem {
        var uen_no: String? = null
        var uen_name: String? = null
        var lastUsedTimestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for uen_no fails here, at once, while a missing key fails only after
                // the object ends.
                0 -> uen_no = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("uen_no", "uen_no", reader)
                1 -> uen_name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("uen_name", "uen_name", reader)
                2 -> lastUsedTimestamp = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only here, after the whole object is read. If a key repeats,
        // its last value wins.
        return UenItem(
                uen_no = uen_no ?: throw Util.missingProperty("uen_no", "uen_no",
                        reader),
                uen_name = uen_name ?: throw Util.missingProperty("uen_name",
                        "uen_name", reader),
                lastUsedTimestamp = lastUsedTimestamp
        )
    }

    override fun toJson(writer: JsonWriter, value: UenItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uen_no")
        stringAdapter.toJson(writer, value.uen_no)
        writer.name("uen_name")
        stringAdapter.toJson(writer, value.uen_name)
        writer.name("lastUsedTimestamp")
        nullableLongAdapter.toJson(writer, value.lastUsedTimestamp)
        writer.endObject()
    }
}
