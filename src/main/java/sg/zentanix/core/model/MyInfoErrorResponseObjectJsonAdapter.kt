/*
 * Reads and writes MyInfoErrorResponseObject as a JSON object with seven optional keys. Unlike the
 * adapters above, every field here uses a nullable adapter, so fromJson accepts both missing keys
 * and explicit JSON nulls and simply leaves the field null. One string adapter is shared by error,
 * fields, message, displayMessage and displayTitle, while separate Int and Boolean adapters handle
 * code and infoOnly.
 */
package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class MyInfoErrorResponseObjectJsonAdapter(moshi: Moshi) : JsonAdapter<MyInfoErrorResponseObject>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "error", "fields",
            "message", "displayMessage", "displayTitle", "infoOnly")
    /**
     * javaObjectType requests the boxed Integer adapter, which Moshi makes null-safe; the
     * primitive int type would reject a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "error")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "infoOnly")

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("MyInfoErrorResponseObject").append(')')
        }

    override fun fromJson(reader: JsonReader): MyInfoErrorResponseObject  {
        var code: Int? = null
        var error: String? = null
        var fields: String? = null
        var message: String? = null
        var displayMessage: String? = null
        var displayTitle: String? = null
        var infoOnly: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each case index matches the position of the name in options, so code is 0 and
            // infoOnly is 6; a key that appears twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> error = nullableStringAdapter.fromJson(reader)
                2 -> fields = nullableStringAdapter.fromJson(reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                4 -> displayMessage = nullableStringAdapter.fromJson(reader)
                5 -> displayTitle = nullableStringAdapter.fromJson(reader)
                6 -> infoOnly = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required: an empty object {} yields an instance with all seven fields null.
        return MyInfoErrorResponseObject(
                code = code,
                error = error,
                fields = fields,
                message = message,
                displayMessage = displayMessage,
                displayTitle = displayTitle,
                infoOnly = infoOnly
        )
    }

    override fun toJson(writer: JsonWriter, value: MyInfoErrorResponseObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written in a fixed order, and null fields pass through the nullable
        // adapters as null values; whether those keys then appear in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("fields")
        nullableStringAdapter.toJson(writer, value.fields)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("displayMessage")
        nullableStringAdapter.toJson(writer, value.displayMessage)
        writer.name("displayTitle")
        nullableStringAdapter.toJson(writer, value.displayTitle)
        writer.name("infoOnly")
        nullableBooleanAdapter.toJson(writer, value.infoOnly)
        writer.endObject()
    }
}
