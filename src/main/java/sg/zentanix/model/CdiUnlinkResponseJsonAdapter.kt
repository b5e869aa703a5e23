/*
 * Converts CdiUnlinkResponse to and from a JSON object whose only field is the required string
 * status. Reading walks the object's keys against a prebuilt name table, skips unknown keys with
 * their values, and hands the status value to Moshi's String adapter. Reading fails if status is
 * JSON null or absent, and writing refuses a null response rather than emitting JSON null.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CdiUnlinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CdiUnlinkResponse>() {
    /**
     * selectName returns 0 for "status" and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("CdiUnlinkResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CdiUnlinkResponse {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // An explicit "status": null fails here; a repeated status key overwrites the
                    // earlier value, so the last one wins.
                    status ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
            }
        }
        reader.endObject()
        // Reached when no status key appeared, e.g. {} throws missingProperty.
        return CdiUnlinkResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CdiUnlinkResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
