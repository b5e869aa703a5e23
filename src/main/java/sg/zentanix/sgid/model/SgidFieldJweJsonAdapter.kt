/*
 * Converts SgidFieldJwe values to and from a JSON object with two string members, jwe and sign.
 * Reading walks the object's names once. Each name is matched against the prebuilt options table,
 * its value is decoded with the shared string adapter, and unmatched names are skipped. Both
 * members are required and non-null, so an explicit JSON null or an absent name throws through
 * Util's error helpers, naming the field. Writing always emits both names in the same order and
 * rejects a null root value.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SgidFieldJweJsonAdapter(moshi: Moshi) : JsonAdapter<SgidFieldJwe>() {
    /**
     * selectName returns a name's position in this list, and the when branches depend on it: 0
     * means jwe and 1 means sign, so reordering these names breaks decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jwe", "sign")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "jwe")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("SgidFieldJwe").append(')')
        }

    override fun fromJson(reader: JsonReader): SgidFieldJwe {
        var jwe: String? = null
        var sign: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> jwe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwe",
                        "jwe", reader)
                1 -> sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign",
                        "sign", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SgidFieldJwe(
                jwe = jwe ?: throw Util.missingProperty("jwe", "jwe", reader),
                sign = sign ?: throw Util.missingProperty("sign", "sign", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SgidFieldJwe?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jwe")
        stringAdapter.toJson(writer, value.jwe)
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.endObject()
    }
}
