/*
 * Converts QrIdPushDataObject to and from a JSON object with Moshi. Reading walks the object's
 * names once. It matches each name against a fixed list of five keys, holds the values in locals,
 * and builds the object after the closing brace. client_id, uinfin and callback must be present
 * and non-null, while txnNo and state may be absent or null. Writing emits the five keys in a
 * fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrIdPushDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrIdPushDataObject>() {
    /**
     * The position of each key in this list is the index selectName returns, so the when branches
     * 0 to 4 depend on this order; for example, "txnNo" yields 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_id",
            "uinfin", "callback", "txnNo", "state")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "client_id")

    /**
     * Unlike stringAdapter, this adapter reads and writes JSON null as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "txnNo")

    override fun fromJson(reader: JsonReader): QrIdPushDataObject {
        reader.beginObject()
        var client_id: String? = null
        var uinfin: String? = null
        var callback: String? = null
        var txnNo: String? = null
        var state: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here, before the rest of the
                // object is read.
                0 -> client_id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("client_id", "client_id", reader)
                1 -> uinfin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uinfin",
                        "uinfin", reader)
                2 -> callback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callback",
                        "callback", reader)
                // A txnNo or state that is absent and one that is null both end up as null.
                3 -> txnNo = nullableStringAdapter.fromJson(reader)
                4 -> state = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This discards the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key never seen in the input fails here, and a repeated key keeps the last
        // value read.
        return QrIdPushDataObject(
                client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
                uinfin = uinfin ?: throw Util.missingProperty("uinfin", "uinfin", reader),
                callback = callback ?: throw Util.missingProperty("callback", "callback", reader),
                txnNo = txnNo,
                state = state
                )
    }

    override fun toJson(writer: JsonWriter, value: QrIdPushDataObject?) {
        if (value == null) {
            // This adapter rejects a null object, so null handling has to come from wrapping it
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        stringAdapter.toJson(writer, value.client_id)
        writer.name("uinfin")
        stringAdapter.toJson(writer, value.uinfin)
        writer.name("callback")
        stringAdapter.toJson(writer, value.callback)
        writer.name("txnNo")
        nullableStringAdapter.toJson(writer, value.txnNo)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("QrIdPushDataObject").append(')') }
}
