/*
 * Converts TSAuthRequestObject to and from a JSON object with one string field, user_id, passing
 * the string itself to an adapter obtained from Moshi. Reading skips unknown fields and fails if
 * user_id is null or absent; writing rejects a null object.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TSAuthRequestObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TSAuthRequestObject>() {

    /**
     * selectName returns 0 for "user_id" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "user_id"
    )

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TSAuthRequestObject").append(')')
    }

    override fun fromJson(reader: JsonReader): TSAuthRequestObject {
        reader.beginObject()
        var user_idValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for user_id throws here instead of leaving the value
                // unset.
                0 -> user_idValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value must both be skipped so the reader lands on the next
                    // property.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {} leaves user_idValue null, so construction fails with a missing-property
        // error.
        return TSAuthRequestObject(
            user_id = user_idValue ?: throw Util.missingProperty("user_id", "user_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, TSAuthRequestObject: TSAuthRequestObject?) {
        if (TSAuthRequestObject == null) {
            // To write null, callers must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, TSAuthRequestObject.user_id)
        writer.endObject()
    }
}
