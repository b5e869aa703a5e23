/*
 * Converts between JSON objects and AuthTokenPayload using Moshi, reading the eight snake_case
 * keys in any order and writing them back in one fixed order. fromJson gathers each field into a
 * local, skips keys it does not know, and tracks in a bit mask which of the two defaulted fields
 * (qr and client_fqdn) actually appeared. If both appeared it calls the normal constructor;
 * otherwise it reflects the defaults constructor once, caches it, and passes it the mask. Any of
 * the six required fields that is absent or null raises a Moshi error that names the key.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthTokenPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<AuthTokenPayload>() {

    /**
     * The position of each key here is the index selectName returns, so the branches in fromJson
     * depend on this exact order.
     */
    private val options = JsonReader.Options.of(
        "req_type",
        "iat",
        "client_name",
        "nonce",
        "auth_ref",
        "exp",
        "qr",
        "client_fqdn",
    )

    /**
     * One String adapter serves all four required string fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "req_type")
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "iat")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "qr")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "client_fqdn")

    /**
     * Filled on first use and then reused; if two threads race, each just looks up the same
     * constructor and one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<AuthTokenPayload>? = null

    override fun fromJson(reader: JsonReader): AuthTokenPayload {
        var reqType: String? = null
        var iat: Long? = null
        var clientName: String? = null
        var nonce: String? = null
        var authRef: String? = null
        var exp: Long? = null
        // Zero is only a placeholder, because while bit 6 of the mask stays set the defaults
        // constructor ignores this argument and applies the class default.
        var qr = 0
        var clientFqdn: String? = null
        // Bits cleared here mark the defaulted properties that were present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options yields -1, and its name and value are both skipped, so extra
            // keys are tolerated.
            when (reader.selectName(options)) {
                0 -> reqType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("req_type", "req_type", reader)
                1 -> iat = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iat", "iat", reader)
                2 -> clientName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("client_name", "client_name", reader)
                3 -> nonce = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nonce", "nonce", reader)
                4 -> authRef = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("auth_ref", "auth_ref", reader)
                5 -> exp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("exp", "exp", reader)
                6 -> {
                    qr = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("qr", "qr", reader)
                    // The bit is cleared only after a non-null read, so a JSON null for qr throws
                    // instead of falling back to the default.
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    // An explicit JSON null still counts as present: bit 7 is cleared and null is
                    // passed rather than the default.
                    clientFqdn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used
        if (mask0 == -193) {
            // Starting from -1, clearing bit 6 (64) and bit 7 (128) gives -193, so this branch is
            // taken only when both qr and client_fqdn were read.
            return AuthTokenPayload(
                req_type = reqType ?: throw Util.missingProperty("req_type", "req_type", reader),
                iat = iat ?: throw Util.missingProperty("iat", "iat", reader),
                client_name = clientName ?: throw Util.missingProperty("client_name", "client_name", reader),
                nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
                auth_ref = authRef ?: throw Util.missingProperty("auth_ref", "auth_ref", reader),
                exp = exp ?: throw Util.missingProperty("exp", "exp", reader),
                qr = qr,
                client_fqdn = clientFqdn,
            )
        }

        // Otherwise go through the synthetic defaults constructor with the mask
        val localConstructor: Constructor<AuthTokenPayload> = this.constructorRef
            ?: AuthTokenPayload::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The required fields are still checked here, so a missing one throws before the
        // constructor is invoked; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            reqType ?: throw Util.missingProperty("req_type", "req_type", reader),
            iat ?: throw Util.missingProperty("iat", "iat", reader),
            clientName ?: throw Util.missingProperty("client_name", "client_name", reader),
            nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
            authRef ?: throw Util.missingProperty("auth_ref", "auth_ref", reader),
            exp ?: throw Util.missingProperty("exp", "exp", reader),
            qr,
            clientFqdn,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthTokenPayload?) {
        // This adapter rejects a null value outright; only a nullSafe wrapper can write JSON null
        // for a whole payload.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with each field going through its typed
        // adapter.
        writer.beginObject()
        writer.name("req_type"); stringAdapter.toJson(writer, value.req_type)
        writer.name("iat"); longAdapter.toJson(writer, value.iat)
        writer.name("client_name"); stringAdapter.toJson(writer, value.client_name)
        writer.name("nonce"); stringAdapter.toJson(writer, value.nonce)
        writer.name("auth_ref"); stringAdapter.toJson(writer, value.auth_ref)
        writer.name("exp"); longAdapter.toJson(writer, value.exp)
        writer.name("qr"); intAdapter.toJson(writer, value.qr)
        writer.name("client_fqdn"); nullableStringAdapter.toJson(writer, value.client_fqdn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthTokenPayload)"
}
