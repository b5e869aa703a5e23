/*
 * Converts SgVerifyV2AuthoriseObject to and from a JSON object with the keys partner, scopes and
 * consent using Moshi. The value for each key is read and written by an adapter taken from the
 * Moshi instance at construction. Reading gathers the three fields, skips unknown keys and then
 * builds the object. Writing emits the three keys in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SgVerifyV2AuthoriseObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SgVerifyV2AuthoriseObject>() {
    override fun toString(): String = "GeneratedJsonAdapter(${"SgVerifyV2AuthoriseObject"})"

    /**
     * The indices 0, 1 and 2 of these names match the branches in fromJson, so reordering them
     * would send values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("partner", "scopes", "consent")

    private val qrId2PartnerAdapter: JsonAdapter<QrId2Partner> = moshi.adapter(QrId2Partner::class.java, emptySet(), "partner")

    /**
     * The type is parameterized as List<QrIdScope> so that Moshi picks the element adapter for
     * QrIdScope.
     */
    private val listOfQrIdScopeAdapter: JsonAdapter<List<QrIdScope>> = moshi.adapter(Types.newParameterizedType(List::class.java, QrIdScope::class.java), emptySet(), "scopes")

    private val sgVerifyV2ConsentObjectAdapter: JsonAdapter<SgVerifyV2ConsentObject> = moshi.adapter(SgVerifyV2ConsentObject::class.java, emptySet(), "consent")

    override fun fromJson(reader: JsonReader): SgVerifyV2AuthoriseObject {
        var partner: QrId2Partner? = null
        var scopes: List<QrIdScope>? = null
        var consent: SgVerifyV2ConsentObject? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and both its name and value are
            // skipped. An explicit JSON null for a known key throws unexpectedNull.
            when (reader.selectName(options)) {
                0 -> partner = qrId2PartnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner", "partner", reader)
                1 -> scopes = listOfQrIdScopeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scopes", "scopes", reader)
                2 -> consent = sgVerifyV2ConsentObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent", "consent", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key missing from the input leaves its local as null and throws missingProperty. If a
        // key appears twice, the last value wins.
        return SgVerifyV2AuthoriseObject(
            partner ?: throw Util.missingProperty("partner", "partner", reader),
            scopes ?: throw Util.missingProperty("scopes", "scopes", reader),
            consent ?: throw Util.missingProperty("consent", "consent", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SgVerifyV2AuthoriseObject?,
    ) {
        // This adapter does not accept null, so callers wrap it with nullSafe() to write nullable
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("partner")
        qrId2PartnerAdapter.toJson(writer, value.partner)

        writer.name("scopes")
        listOfQrIdScopeAdapter.toJson(writer, value.scopes)

        writer.name("consent")
        sgVerifyV2ConsentObjectAdapter.toJson(writer, value.consent)

        writer.endObject()
    }
}
