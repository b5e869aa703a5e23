package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
* Provides a JSON serializer and deserializer for [QrIdPartner] objects.
*
* @param moshi Moshi object, used to look up the adapters for the properties.
*/
class QrIdPartnerJsonAdapter(moshi: Moshi) : JsonAdapter<QrIdPartner>() {
    /* The options that the reader uses when matching JSON names. */
    private val options = JsonReader.Options.of(
        "entityname",
        "uen",
        "client_name",
        "client_fqdn"
    )

    /**
     * The [JsonAdapter] to use when parsing [Value] objects.
     */
    private val valueAdapter = moshi.adapter<Value>(
        Value::class.java,
        emptySet(),
        "entityname"
    )

    /**
     * The [JsonAdapter] to use when parsing [String] objects.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "client_fqdn"
    )

    /* Constructor with default arguments, used when client_fqdn is missing. */
    @Volatile
    private var constructorRef: Constructor<QrIdPartner>? = null

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(QrIdPartner)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("QrIdPartner").append(')')
    }

    /**
     * Takes a [JsonReader], which represents a JSON object with the format
     * defined by [QrIdPartner], and uses it to instantiate a [QrIdPartner] object.
     *
     * @param reader a [JsonReader] representing a JSON object that follows
     * the [QrIdPartner] format
     *
     * @return A [QrIdPartner] object.
     */
    override fun fromJson(reader: JsonReader): QrIdPartner {
        var entityNames: Value? = null
        var uenObject: Value? = null
        var clientNameObject: Value? = null
        var clientFqdn: String? = null
        // Bit 3 is cleared once client_fqdn has been read; otherwise its constructor default applies.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once; an absent key is only caught after endObject,
                // via missingProperty.
                0 -> entityNames = valueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entityname", "entityname", reader)
                1 -> uenObject = valueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uen", "uen", reader)
                2 -> clientNameObject = valueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("client_name", "client_name", reader)
                3 -> {
                    // An explicit null is accepted here, unlike the three Value fields, and still
                    // counts as supplied.
                    clientFqdn = stringAdapter.fromJson(reader)
                    // -1 and 0xfffffff7 gives -9, which marks client_fqdn as supplied even when
                    // its JSON value is null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> { // Unknown name, skip it.
                    // Unknown keys are dropped along with their values, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only bit 3 can be cleared, so -9 means client_fqdn was present and the plain constructor
        // can be called without reflection.
        if (mask0 == 0xfffffff7.toInt()) {
            return QrIdPartner(
                entityNames ?: throw Util.missingProperty("entityname", "entityname", reader),
                uenObject ?: throw Util.missingProperty("uen", "uen", reader),
                clientNameObject ?: throw Util.missingProperty("client_name", "client_name", reader),
                clientFqdn
            )
        }

        // The lookup is cached after first use; concurrent callers may each resolve it, but any of
        // the results is equivalent.
        val localConstructor: Constructor<QrIdPartner> = this.constructorRef
            ?: QrIdPartner::class.java.getDeclaredConstructor(
                Value::class.java,
                Value::class.java,
                Value::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The mask still has bit 3 set here, so the synthetic constructor applies client_fqdn's
        // default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            entityNames ?: throw Util.missingProperty("entityname", "entityname", reader),
            uenObject ?: throw Util.missingProperty("uen", "uen", reader),
            clientNameObject ?: throw Util.missingProperty("client_name", "client_name", reader),
            clientFqdn,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: QrIdPartner?) {
        // Callers needing null output must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Start writing to a new object.
        writer.beginObject()

        // Write to the entity names object.
        writer.name("entityname")
        valueAdapter.toJson(writer, value.entityname)

        // Write to the UEN object.
        writer.name("uen")
        valueAdapter.toJson(writer, value.uen)

        // Write to the client name object.
        writer.name("client_name")
        valueAdapter.toJson(writer, value.client_name)

        // Write the client FQDN.
        writer.name("client_fqdn")
        stringAdapter.toJson(writer, value.client_fqdn)

        // Finish writing to the object.
        writer.endObject()
    }
}
