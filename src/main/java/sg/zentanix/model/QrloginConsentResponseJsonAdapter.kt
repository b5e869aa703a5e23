/*
 * Translates QrloginConsentResponse to and from a JSON object keyed by its six property names.
 * fromJson holds each recognised value in a nullable local and builds the object only after the
 * reader closes it, so every field is required. toJson writes the same keys in declaration order.
 * One boolean adapter and one string adapter, taken from Moshi at construction, serve all six
 * fields.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class QrloginConsentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrloginConsentResponse>() {
    /**
     * selectName returns 0 for loading through 5 for expirystate, which must match the when
     * branches below. It returns -1 for any key not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("loading","clientname", "domainStr","dateStr", "timeStr","expirystate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "loading")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientname")

    /**
     * 44 = 21 characters of GeneratedJsonAdapter( plus 22 of QrloginConsentResponse plus the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("QrloginConsentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): QrloginConsentResponse {
        // After the loop, a local that is still null means its key never appeared. If a key
        // repeats, the later value overwrites the earlier one.
        var loading: Boolean? = null
        var clientname: String? = null
        var domainStr: String? = null
        var dateStr: String? = null
        var timeStr: String? = null
        var expirystate:Boolean? =null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key present with JSON null throws here immediately via unexpectedNull, which
                // differs from the missingProperty error raised for an absent key.
                0 -> loading = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loading", "loading",reader)
                1 -> clientname = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientname", "clientname", reader)
                2 -> domainStr = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domainStr", "domainStr", reader)
                3 -> dateStr = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateStr", "dateStr", reader)
                4 -> timeStr = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStr", "timeStr", reader)
                5 -> expirystate = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirystate", "expirystate", reader)
                -1 -> {
                    // Both the unmatched name and its whole value, including any nested object or
                    // array, are consumed to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"loading":true} alone passes the loop but throws here on clientname, the
        // first missing field checked.
        return QrloginConsentResponse(
            loading = loading ?: throw Util.missingProperty("loading", "loading",reader),
            clientname = clientname ?: throw Util.missingProperty("clientname", "clientname", reader),
            domainStr = domainStr ?: throw Util.missingProperty("domainStr", "domainStr", reader),
            dateStr = dateStr ?: throw Util.missingProperty("dateStr", "dateStr", reader),
            timeStr = timeStr ?: throw Util.missingProperty("timeStr", "timeStr", reader),
            expirystate= expirystate ?: throw Util.missingProperty("expirystate", "expirystate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QrloginConsentResponse?) {
        // Null is rejected rather than written as JSON null. Wrapping the adapter with nullSafe()
        // handles nulls before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loading")
        this.booleanAdapter.toJson(writer, value.loading)
        writer.name("clientname")
        this.stringAdapter.toJson(writer, value.clientname)
        writer.name("domainStr")
        this.stringAdapter.toJson(writer, value.domainStr)
        writer.name("dateStr")
        this.stringAdapter.toJson(writer, value.dateStr)
        writer.name("timeStr")
        this.stringAdapter.toJson(writer, value.timeStr)
        writer.name("expirystate")
        this.booleanAdapter.toJson(writer, value.expirystate)
        writer.endObject()
    }
}
