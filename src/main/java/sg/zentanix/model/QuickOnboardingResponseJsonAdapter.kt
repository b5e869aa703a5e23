/*
 * Converts a QuickOnboardingResponse to and from a JSON object through Moshi. fromJson reads keys
 * in any order, then checks that both required strings arrived before building the object. toJson
 * writes all three properties back in a fixed order. Both directions share the string adapters
 * created once from the Moshi instance.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class QuickOnboardingResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<QuickOnboardingResponse>() {
    /**
     * The position of each name in this list (uuid 0, reg_ref 1, form_factor_id 2) must match the
     * branch numbers in fromJson.
     */
    private val options = JsonReader.Options.of("uuid", "reg_ref", "form_factor_id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "uuid")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "form_factor_id")

    override fun fromJson(reader: JsonReader): QuickOnboardingResponse {
        reader.beginObject()
        var uuid: String? = null
        var reg_ref: String? = null
        var form_factor_id: String? = null

        while (reader.hasNext()) {
            // Any key not in options yields -1, and its name and value are skipped, so unknown
            // fields are ignored.
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> reg_ref = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reg_ref", "reg_ref", reader)
                // form_factor_id stays null when it is absent or when its JSON value is null.
                2 -> form_factor_id = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // An explicit JSON null has already thrown above, so this check catches only keys that
        // never appeared.
        if (uuid == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("uuid", "uuid", reader)
        }
        if (reg_ref == null) {
            throw Util.missingProperty("reg_ref", "reg_ref", reader)
        }

        return QuickOnboardingResponse(uuid!!, reg_ref!!, form_factor_id)
    }

    override fun toJson(writer: JsonWriter, value: QuickOnboardingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid"); stringAdapter.toJson(writer, value.uuid)
        writer.name("reg_ref"); stringAdapter.toJson(writer, value.reg_ref)
        writer.name("form_factor_id"); nullableStringAdapter.toJson(writer, value.form_factor_id)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(QuickOnboardingResponse)"

}
