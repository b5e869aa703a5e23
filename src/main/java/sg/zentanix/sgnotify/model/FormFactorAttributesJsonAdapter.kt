/*
 * Converts FormFactorAttributes to and from a JSON object with nine string fields, each under a
 * fixed snake_case key. fromJson reads the fields into nullable locals while it walks the object,
 * and builds the instance only after the object closes. toJson writes the same nine keys in the
 * same order. Both directions share one String adapter, and the options table must stay
 * index-aligned with the when branches.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * 设备详情 JsonAdapter
 */
class FormFactorAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<FormFactorAttributes>() {
    /**
     * selectName returns a position in this list, so branch 0 is form_factor_indicator and branch
     * 8 is link_status. Adding or reordering a key means changing the matching branch in fromJson
     * too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "form_factor_indicator", "form_factor_host", "model",
            "device_id", "os_type", "os_version",
            "pn_token", "rich_text",
            "link_status")
    /**
     * One String adapter serves all nine fields, for reading and for writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "form_factor_indicator")

    override fun fromJson(reader: JsonReader): FormFactorAttributes {
        var form_factor_indicator: String? = null
        var form_factor_host: String? = null
        var model: String? = null
        var device_id: String? = null
        var os_type: String? = null
        var os_version: String? = null
        var pn_token: String? = null
        var richText: String? = null
        var linkStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, it is read twice and the later value wins. A JSON null for
            // any known key throws unexpectedNull at once, without waiting for the object to end.
            when (reader.selectName(options)) {
                0 -> form_factor_indicator = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("form_factor_indicator", "form_factor_indicator", reader)
                1 -> form_factor_host = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("form_factor_host", "form_factor_host",
                        reader)
                2 -> model = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("model", "model", reader)
                3 -> device_id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("device_id", "device_id", reader)
                4 -> os_type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("os_type", "os_type", reader)
                5 -> os_version = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("os_version", "os_version", reader)
                6 -> pn_token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pn_token", "pn_token", reader)

                7 -> richText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rich_text", "rich_text", reader)
                8 -> linkStatus = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link_status", "link_status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skip calls are needed so the reader passes the whole unknown entry and
                    // stops at the next key or at the end of the object.
                    reader.skipValue()
                }
            }
        }
        // Absent keys are detected only after the object has been fully consumed.
        reader.endObject()
        // The arguments are checked in declaration order. For input {"model":"X"}, the error is
        // missingProperty for form_factor_indicator, even though eight keys are absent.
        return FormFactorAttributes(
            form_factor_indicator = form_factor_indicator  ?: throw
            Util.missingProperty("form_factor_indicator", "form_factor_indicator", reader),
            form_factor_host = form_factor_host ?: throw
            Util.missingProperty("form_factor_host", "form_factor_host", reader),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            device_id = device_id ?: throw
            Util.missingProperty("device_id", "device_id", reader),
            os_type = os_type ?: throw Util.missingProperty("os_type", "os_type", reader),
            os_version = os_version ?: throw
            Util.missingProperty("os_version", "os_version", reader),
            pn_token = pn_token ?: throw Util.missingProperty("pn_token", "pn_token", reader),
            rich_text = richText ?: throw Util.missingProperty("rich_text", "rich_text", reader),
            link_status = linkStatus ?: throw
            Util.missingProperty("link_status", "link_status", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null. The message points callers to nullSafe()
     * if they need nulls written.
     */
    override fun toJson(writer: JsonWriter, value: FormFactorAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so the output can be read back
        // by fromJson.
        writer.beginObject()
        writer.name("form_factor_indicator")
        stringAdapter.toJson(writer, value.form_factor_indicator)
        writer.name("form_factor_host")
        stringAdapter.toJson(writer, value.form_factor_host)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.device_id)
        writer.name("os_type")
        stringAdapter.toJson(writer, value.os_type)
        writer.name("os_version")
        stringAdapter.toJson(writer, value.os_version)
        writer.name("pn_token")
        stringAdapter.toJson(writer, value.pn_token)
        writer.name("rich_text")
        stringAdapter.toJson(writer, value.rich_text)
        writer.name("link_status")
        stringAdapter.toJson(writer, value.link_status)
        writer.endObject()
    }

    /**
     * The initial capacity of 42 equals the result length: 21 characters for
     * "GeneratedJsonAdapter(", 20 for "FormFactorAttributes", and 1 for ")".
     */
    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter(").append("FormFactorAttributes").append(')')
    }
}
