/*
 * Maps the JSON key status onto CdiEstablishLinkResponse as a non-null String through Moshi.
 * Reading skips unknown keys, fails at once on a null status and fails after the object closes if
 * status is missing. Writing emits an object holding only status.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdiEstablishLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CdiEstablishLinkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "status")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CdiEstablishLinkResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CdiEstablishLinkResponse {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If status appears more than once, the last non-null value wins, but any null
                // among them throws at that point.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)

                -1 -> {
                    //  Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this line without a status key throws missingProperty here, after endObject has
        // already consumed the closing brace.
        return CdiEstablishLinkResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CdiEstablishLinkResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        // value.status is non-null by type, so this never writes a JSON null.
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
