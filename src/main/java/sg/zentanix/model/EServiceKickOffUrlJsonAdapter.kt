/*
 * Converts EServiceKickOffUrl to and from a JSON object with the single required string key
 * kickOffUrl. Unknown keys are skipped, and a null value or a missing key throws. The string is
 * passed through as is, with no check that it is a URL.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter class for [EServiceKickOffUrl]
 */
class EServiceKickOffUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EServiceKickOffUrl>() {

    private val options = JsonReader.Options.of("kickOffUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "kickOffUrl"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EServiceKickOffUrl)"

    override fun fromJson(reader: JsonReader): EServiceKickOffUrl {
        reader.beginObject()
        var _kickOffUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _kickOffUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "kickOffUrl",
                        "kickOffUrl", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as an object holding only a url key, the loop skips that key and this
        // line throws missingProperty for kickOffUrl, since name matching is exact and case
        // sensitive.
        return EServiceKickOffUrl(
            kickOffUrl = _kickOffUrl
                ?: throw Util.missingProperty("kickOffUrl", "kickOffUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EServiceKickOffUrl?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kickOffUrl")
        stringAdapter.toJson(writer, value.kickOffUrl)
        writer.endObject()
    }
}
