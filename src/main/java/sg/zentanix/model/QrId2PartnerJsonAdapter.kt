/*
 * Converts QrId2Partner objects to and from JSON objects with Moshi, mapping four JSON keys to its
 * constructor parameters. fromJson reads each known key through the options table, skips unknown
 * keys, and records in a bit mask whether client_fqdn appeared. That mask decides between calling
 * the normal constructor and calling a reflective defaults constructor, which is looked up once
 * and cached in constructorRef. toJson always writes all four keys in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QrId2PartnerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QrId2Partner>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 3 in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "entityname",
        "uen",
        "client_name",
        "client_fqdn",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "entityname",
    )

    /**
     * Unlike stringAdapter, whose null results the callers reject, this adapter lets client_fqdn
     * accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "client_fqdn",
    )

    /**
     * Volatile makes a constructor cached by one thread visible to others; if two threads race,
     * the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<QrId2Partner>? = null

    override fun fromJson(reader: JsonReader): QrId2Partner {
        var entityname: String? = null
        var uen: String? = null
        var client_name: String? = null
        var client_fqdn: String? = null
        // All bits start set, and to the defaults constructor a set bit means "use the default for
        // this parameter".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> entityname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "entityname",
                    "entityname",
                    reader,
                )

                1 -> uen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uen",
                    "uen",
                    reader,
                )

                2 -> client_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "client_name",
                    "client_name",
                    reader,
                )

                3 -> {
                    client_fqdn = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3, the fourth parameter, so -1 becomes 0xfffffff7; this marks
                    // client_fqdn as supplied even when its value is null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: QrId2Partner
        // Equal only when client_fqdn was present; missing required keys still fail below with
        // missingProperty on either path.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are provided, invoke the constructor directly
            result = QrId2Partner(
                entityname = entityname ?: throw Util.missingProperty(
                    "entityname",
                    "entityname",
                    reader,
                ),
                uen = uen ?: throw Util.missingProperty("uen", "uen", reader),
                client_name = client_name ?: throw Util.missingProperty("client_name", "client_name", reader),
                client_fqdn = client_fqdn,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<QrId2Partner> = this.constructorRef ?: QrId2Partner::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // The mask is passed through unchanged, and the trailing null fills the marker
            // parameter that selects the defaults constructor.
            result = localConstructor.newInstance(
                entityname ?: throw Util.missingProperty("entityname", "entityname", reader),
                uen ?: throw Util.missingProperty("uen", "uen", reader),
                client_name ?: throw Util.missingProperty("client_name", "client_name", reader),
                client_fqdn,
                mask0,
                null,
            )
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: QrId2Partner?,
    ) {
        if (value == null) {
            // Null values are refused here; callers that need null output wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entityname")
        stringAdapter.toJson(writer, value.entityname)
        writer.name("uen")
        stringAdapter.toJson(writer, value.uen)
        writer.name("client_name")
        stringAdapter.toJson(writer, value.client_name)
        writer.name("client_fqdn")
        nullableStringAdapter.toJson(writer, value.client_fqdn)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(34)
            .append("GeneratedJsonAdapter(")
            .append("QrId2Partner")
            .append(')')
            .toString()
    }
}
