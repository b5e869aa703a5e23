/*
 * Converts CertStatusesRequestItem objects to and from JSON objects with the keys serial_number,
 * type and status, for use with Moshi. Writing emits all three keys in a fixed order, and status
 * may be null. Reading goes from fromJson to readItem, which collects the fields and uses a bit
 * mask to track whether status appeared. It then builds the item either directly or through a
 * reflectively found constructor that is cached across calls.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CertStatusesRequestItemJsonAdapter(moshi: Moshi) : JsonAdapter<CertStatusesRequestItem>() {
    /**
     * selectName returns the index of a key in this list (0 serial_number, 1 type, 2 status), or
     * -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("serial_number", "type", "status")
    /**
     * Rejects null, so a JSON null for serial_number or type makes readItem throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serial_number"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )

    @Volatile
    private var constructorRef: Constructor<CertStatusesRequestItem>? = null

    override fun fromJson(reader: JsonReader): CertStatusesRequestItem =
        readItem(reader)

    /**
     * A null value is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CertStatusesRequestItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serial_number")
        stringAdapter.toJson(writer, value_.serial_number)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(")
            append("CertStatusesRequestItem")
            append(')')
        }

    private fun readItem(reader: JsonReader): CertStatusesRequestItem {
        var serial_number: String? = null
        var type: String? = null
        var status: String? = null
        // Starts with every bit set; only bit 2 (value 4) is ever cleared, giving -5 once status
        // has been read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    serial_number = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serial_number", "serial_number", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    // Clears the bit of "status", which has a default value
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // Equals -5 only when status was present, so the primary constructor can take all three
        // values.
        if (mask == -5) {
            if (serial_number == null) {
                throw Util.missingProperty("serial_number", "serial_number", reader)
            }
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            return CertStatusesRequestItem(serial_number, type, status)
        } else {
            // "status" was absent: use the synthetic constructor so its default value applies
            val localConstructor: Constructor<CertStatusesRequestItem> = this.constructorRef
                ?: CertStatusesRequestItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask, still -1 here, tells the synthetic constructor which parameters to fill
            // with defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                serial_number ?: throw Util.missingProperty("serial_number", "serial_number", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                status,
                mask,
                null
            )
        }
    }
}
