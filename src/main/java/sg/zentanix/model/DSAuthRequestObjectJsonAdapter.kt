/*
 * Converts DSAuthRequestObject to and from a JSON object with two required string fields. One
 * string adapter from the supplied Moshi instance reads and writes both values. Reading accepts
 * the fields in any order and builds the object only after the whole JSON object is consumed.
 * Writing always emits both names in the same fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DSAuthRequestObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DSAuthRequestObject>() {
    /**
     * The order of names here sets the indexes matched in fromJson: 0 is form_factor_id and 1 is
     * digital_signing_certificate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("form_factor_id", "digital_signing_certificate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "form_factor_id")

    override fun fromJson(reader: JsonReader): DSAuthRequestObject {
        var form_factor_id: String? = null
        var digital_signing_certificate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, while an absent key is
                // caught only after endObject by missingProperty.
                0 -> form_factor_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("form_factor_id",
                "form_factor_id", reader)
                1 -> digital_signing_certificate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "digital_signing_certificate", "digital_signing_certificate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value overwrites the earlier one before construction.
        return DSAuthRequestObject(
            form_factor_id = form_factor_id ?: throw Util.missingProperty("form_factor_id", "form_factor_id",
            reader), digital_signing_certificate = digital_signing_certificate ?: throw
                Util.missingProperty("digital_signing_certificate", "digital_signing_certificate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DSAuthRequestObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("form_factor_id")
        stringAdapter.toJson(writer, value.form_factor_id)
        writer.name("digital_signing_certificate")
        stringAdapter.toJson(writer, value.digital_signing_certificate)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the length of the resulting text.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DSAuthRequestObject").append(')')
        }
}
