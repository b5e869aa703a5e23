/*
 * Converts TSAuthTokenPayload to and from JSON objects with ten snake_case keys, using Moshi.
 * fromJson reads keys in any order through the options table and hands each value to one of three
 * delegate adapters. It rejects explicit nulls for the nine required fields and records in a
 * bitmask whether client_fqdn appeared. If client_fqdn was read, it calls the primary constructor
 * directly. Otherwise it looks up the defaults constructor once by reflection, caches it in
 * constructorRef, and lets the class supply client_fqdn's default. toJson writes all ten keys in a
 * fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TSAuthTokenPayloadJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TSAuthTokenPayload>() {
    /**
     * selectName returns the index of a key in this list, so the when branches 0 to 9 in fromJson
     * must follow this order; moving a key here without moving its branch would fill the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("txn_id",
            "sign_ref", "txn_hash", "txn_instructions", "req_type", "exp", "iat", "client_name",
            "nonce", "client_fqdn")

    /**
     * Shared by the seven non-null String fields; the name passed is only a label for the lookup,
     * not a restriction to txn_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "txn_id")

    /**
     * Yields a boxed Long, which can be null; fromJson rejects a null result for both exp and iat.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "exp")

    /**
     * This is the only delegate whose JSON null result is accepted, and it is used only for
     * client_fqdn.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "client_fqdn")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing here
     * just do the same reflective lookup twice.
     */
    @Volatile
    private var constructorRef: Constructor<TSAuthTokenPayload>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TSAuthTokenPayload").append(')')
    }
    /**
     * Nine fields must be present and non-null; client_fqdn may be absent or null.
     */
    override fun fromJson(reader: JsonReader): TSAuthTokenPayload {
        var txnId: String? = null
        var signRef: String? = null
        var txnHash: String? = null
        var txnInstructions: String? = null
        var reqType: String? = null
        var exp: Long? = null
        var iat: Long? = null
        var clientName: String? = null
        var nonce: String? = null
        var clientFqdn: String? = null
        // A cleared bit marks a parameter that was read; set bits fall back to constructor defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    txnId = stringAdapter.fromJson(reader)
                    if (txnId == null) {
                        // An explicit JSON null fails here, while the key is being read; a key
                        // that never appears is caught after the loop by missingProperty instead.
                        // If a key repeats, the later value overwrites the earlier one.
                        throw Util.unexpectedNull("txn_id", "txn_id", reader)
                    }
                }
                1 -> {
                    signRef = stringAdapter.fromJson(reader)
                    if (signRef == null) {
                        throw Util.unexpectedNull("sign_ref", "sign_ref", reader)
                    }
                }
                2 -> {
                    txnHash = stringAdapter.fromJson(reader)
                    if (txnHash == null) {
                        throw Util.unexpectedNull("txn_hash", "txn_hash", reader)
                    }
                }
                3 -> {
                    txnInstructions = stringAdapter.fromJson(reader)
                    if (txnInstructions == null) {
                        throw Util.unexpectedNull("txn_instructions", "txn_instructions", reader)
                    }
                }
                4 -> {
                    reqType = stringAdapter.fromJson(reader)
                    if (reqType == null) {
                        throw Util.unexpectedNull("req_type", "req_type", reader)
                    }
                }
                5 -> {
                    exp = longAdapter.fromJson(reader)
                    if (exp == null) {
                        throw Util.unexpectedNull("exp", "exp", reader)
                    }
                }
                6 -> {
                    iat = longAdapter.fromJson(reader)
                    if (iat == null) {
                        throw Util.unexpectedNull("iat", "iat", reader)
                    }
                }
                7 -> {
                    clientName = stringAdapter.fromJson(reader)
                    if (clientName == null) {
                        throw Util.unexpectedNull("client_name", "client_name", reader)
                    }
                }
                8 -> {
                    nonce = stringAdapter.fromJson(reader)
                    if (nonce == null) {
                        throw Util.unexpectedNull("nonce", "nonce", reader)
                    }
                }
                9 -> {
                    clientFqdn = nullableStringAdapter.fromJson(reader)
                    // Clears bit 9 (0x200), which matches client_fqdn's position as the tenth
                    // constructor parameter: -1 and not 512 gives -513. The bit is cleared even
                    // when the value is JSON null, so an explicit null replaces the class default.
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including any nested object or array, so the
                    // reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 9 is ever cleared, so the mask is either -513 (client_fqdn seen) or -1
        // (absent). In the first case every argument is known and no reflection is needed.
        if (mask0 == -513) {
            return TSAuthTokenPayload(
                    txn_id = txnId
                    ?: throw Util.missingProperty("txn_id", "txn_id", reader),
                    sign_ref = signRef
                    ?: throw Util.missingProperty("sign_ref", "sign_ref", reader),
                    txn_hash = txnHash
                    ?: throw Util.missingProperty("txn_hash", "txn_hash", reader),
                    txn_instructions = txnInstructions
                    ?: throw Util.missingProperty("txn_instructions", "txn_instructions", reader),
                    req_type = reqType
                    ?: throw Util.missingProperty("req_type", "req_type", reader),
                    exp = exp
                    ?: throw Util.missingProperty("exp", "exp", reader),
                    iat = iat
                    ?: throw Util.missingProperty("iat", "iat", reader),
                    client_name = clientName
                    ?: throw Util.missingProperty("client_name", "client_name", reader),
                    nonce = nonce
                    ?: throw Util.missingProperty("nonce", "nonce", reader),
                    client_fqdn = clientFqdn
            )
        }
        // Some parameters were absent: use the synthetic defaults constructor.
        val localConstructor: Constructor<TSAuthTokenPayload> = this.constructorRef
                ?: TSAuthTokenPayload::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the looked-up parameter list: ten values, then the mask, then null for
        // the marker slot. exp and iat are unboxed by reflection into the primitive long
        // parameters. With the mask at -1, the null passed for client_fqdn is ignored and the
        // default is used. A missing required field throws before construction.
        return localConstructor.newInstance(
                txnId ?: throw Util.missingProperty("txn_id", "txn_id", reader),
                signRef ?: throw Util.missingProperty("sign_ref", "sign_ref", reader),
                txnHash ?: throw Util.missingProperty("txn_hash", "txn_hash", reader),
                txnInstructions ?: throw Util.missingProperty("txn_instructions", "txn_instructions", reader),
                reqType ?: throw Util.missingProperty("req_type", "req_type", reader),
                exp ?: throw Util.missingProperty("exp", "exp", reader),
                iat ?: throw Util.missingProperty("iat", "iat", reader),
                clientName ?: throw Util.missingProperty("client_name", "client_name", reader),
                nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
                clientFqdn,
                mask0,
                null
        )
    }

    /**
     * A null value always throws; the message points to nullSafe() as the way to get JSON null
     * written instead.
     */
    override fun toJson(writer: JsonWriter, value: TSAuthTokenPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("txn_id")
        stringAdapter.toJson(writer, value.txn_id)
        writer.name("sign_ref")
        stringAdapter.toJson(writer, value.sign_ref)
        writer.name("txn_hash")
        stringAdapter.toJson(writer, value.txn_hash)
        writer.name("txn_instructions")
        stringAdapter.toJson(writer, value.txn_instructions)
        writer.name("req_type")
        stringAdapter.toJson(writer, value.req_type)
        writer.name("exp")
        longAdapter.toJson(writer, value.exp)
        writer.name("iat")
        longAdapter.toJson(writer, value.iat)
        writer.name("client_name")
        stringAdapter.toJson(writer, value.client_name)
        writer.name("nonce")
        stringAdapter.toJson(writer, value.nonce)
        writer.name("client_fqdn")
        // The name is always written. Whether a null client_fqdn is actually emitted depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.client_fqdn)
        writer.endObject()
    }
}
