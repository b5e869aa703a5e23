/*
 * Converts CdiLinkStatusResult to and from JSON with the keys uuid, has_linked and uen_list. It
 * uses three child adapters: String, primitive boolean and a parameterized List<UenItem>. fromJson
 * fills one nullable local per key. Explicit nulls are rejected inside the loop and absent keys
 * after it, while unknown keys are ignored. toJson writes the three keys in that order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CdiLinkStatusResultJsonAdapter(moshi: Moshi) : JsonAdapter<CdiLinkStatusResult>() {
    /**
     * 41 is 21 characters for the prefix, 19 for CdiLinkStatusResult and 1 for the bracket.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CdiLinkStatusResult").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("uuid",
            "has_linked",
            "uen_list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    /**
     * The lookup uses the primitive boolean type, matching the non-null has_linked property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "has_linked")

    /**
     * Types.newParameterizedType keeps the UenItem element type, so Moshi supplies an adapter for
     * List<UenItem> rather than for a raw List.
     */
    private val listOfUenItemAdapter: JsonAdapter<List<UenItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UenItem::class.java),
            emptySet(), "uen_list")

    override fun fromJson(reader: JsonReader): CdiLinkStatusResult {
        var uuid: String? = null
        var has_linked: Boolean? = null
        var uen_list: List<UenItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("uuid", "uuid", reader)
                }
                1 -> {
                    has_linked = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("has_linked", "has_linked", reader)
                }
                2 -> {
                    // An empty array is accepted and yields an empty list; only null or an absent
                    // key fails.
                    uen_list = listOfUenItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("uen_list", "uen_list", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"uuid":"a","uen_list":[]} the uuid check passes, then missingProperty
        // throws for has_linked before uen_list is checked.
        return CdiLinkStatusResult(uuid ?: throw Util.missingProperty("uuid", "uuid",
                reader), has_linked ?: throw Util.missingProperty("has_linked",
                "has_linked", reader), uen_list ?: throw Util.missingProperty("uen_list",
                "uen_list", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CdiLinkStatusResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("has_linked")
        booleanAdapter.toJson(writer, value_.has_linked)
        writer.name("uen_list")
        listOfUenItemAdapter.toJson(writer, value_.uen_list)
        writer.endObject()
    }
}
