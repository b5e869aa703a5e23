/*
 * Converts a QrIdPartnerObject to and from a JSON object with the keys "partner" and "scopes",
 * passing each value to a Moshi adapter created once in the constructor. Reading fills two
 * nullable locals, skips unknown keys and builds the object after the closing brace. Writing emits
 * both keys in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QrIdPartnerObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrIdPartnerObject>() {

    /**
     * selectName returns the index into this list: 0 for "partner", 1 for "scopes" and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("partner",
        "scopes")

    private val qrIdPartnerAdapter: JsonAdapter<QrIdPartner> =
        moshi.adapter(QrIdPartner::class.java, emptySet(), "partner")

    private val listOfQrIdScopeAdapter: JsonAdapter<List<QrIdScope>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QrIdScope::class.java), emptySet(),
            "scopes")

    override fun fromJson(reader: JsonReader): QrIdPartnerObject {
        var partner: QrIdPartner? = null
        var scopes: List<QrIdScope>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, and a repeated key keeps its last value.
                0 -> partner = qrIdPartnerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("partner", "partner", reader)
                1 -> scopes = listOfQrIdScopeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scopes", "scopes", reader)
                -1 -> {
                    // Both the name and its value must be consumed so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, so an object with just "scopes" fails on "partner".
        return QrIdPartnerObject(
            partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
            scopes = scopes ?: throw Util.missingProperty("scopes", "scopes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QrIdPartnerObject?) {
        // A null value is rejected here, so a nullable value needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partner")
        qrIdPartnerAdapter.toJson(writer, value_.partner)
        writer.name("scopes")
        listOfQrIdScopeAdapter.toJson(writer, value_.scopes)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("QrIdPartnerObject")
        append(')')
    }
}
