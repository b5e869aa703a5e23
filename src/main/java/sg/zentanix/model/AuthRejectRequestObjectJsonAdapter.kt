/*
 * Converts AuthRejectRequestObject to and from a JSON object holding a single "nonce" string.
 * fromJson walks the object's names once, keeps the last nonce it sees and skips every other name.
 * toJson writes exactly that one field.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class AuthRejectRequestObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthRejectRequestObject>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("nonce")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nonce")

    override fun fromJson(reader: JsonReader): AuthRejectRequestObject? {
        reader.beginObject()
        var nonce: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nonce = stringAdapter.fromJson(reader)
                    // A JSON null nonce fails here, while an absent key fails after the loop with
                    // a missing-property error instead.
                    if (nonce == null) throw Util.unexpectedNull("nonce", "nonce", reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthRejectRequestObject(
            nonce = nonce
                ?: throw Util.missingProperty("nonce", "nonce", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthRejectRequestObject?) {
        // Null values are rejected; wrapping with nullSafe() lets Moshi write JSON null before
        // this runs.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("nonce")
        stringAdapter.toJson(writer, value.nonce)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AuthRejectRequestObject)"
}
