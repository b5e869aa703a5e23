/*
 * Converts a JSON object to and from a Jwk with three required string members. Reading accepts the
 * members in any order and skips unknown keys. Writing always emits alg, kty, then k. Both
 * directions share one Moshi string adapter.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [Jwk], reading and writing the "alg", "kty" and "k" properties.
 */
class JwkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Jwk>() {

    /**
     * Index order must match the when branches in fromJson: alg is 0, kty 1, k 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alg", "kty", "k")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "alg")

    override fun fromJson(reader: JsonReader): Jwk {
        var alg: String? = null
        var kty: String? = null
        var k: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, so {"alg":null} throws unexpectedNull
                // instead of leaving alg unset.
                0 -> alg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alg", "alg", reader)
                1 -> kty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kty", "kty", reader)
                2 -> k = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("k", "k", reader)
                -1 -> {
                    // Unknown names are consumed together with their values, so the loop lands on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence is checked only after the whole object is read, so a repeated key keeps its
        // last value and an absent one throws missingProperty.
        return Jwk(
            alg = alg ?: throw Util.missingProperty("alg", "alg", reader),
            kty = kty ?: throw Util.missingProperty("kty", "kty", reader),
            k = k ?: throw Util.missingProperty("k", "k", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Jwk?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alg")
        stringAdapter.toJson(writer, value.alg)
        writer.name("kty")
        stringAdapter.toJson(writer, value.kty)
        writer.name("k")
        stringAdapter.toJson(writer, value.k)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Jwk)"
}
