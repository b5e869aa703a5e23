/*
 * Converts CertActivationRequest to and from a JSON object with Moshi. Reading matches keys by
 * index against a fixed options table and requires both string properties. A bit mask records
 * whether form_factor appeared, so that an absent form_factor leaves the constructor's default in
 * place. In that case a reflective default-argument constructor is looked up and cached in a
 * shared field.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CertActivationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CertActivationRequest>() {
    /**
     * The index order here fixes the case numbers in readCertActivationRequest, so reordering
     * names means renumbering those cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cert_serial_number", "reg_ref", "form_factor")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cert_serial_number")
    private val nullableActivationFormFactorObjectAdapter:
            JsonAdapter<ActivationFormFactorObject?> =
        moshi.adapter(ActivationFormFactorObject::class.java, emptySet(), "form_factor")

    /**
     * Filled on the first read that lacks form_factor and reused afterward; volatile makes the
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CertActivationRequest>? = null

    override fun fromJson(reader: JsonReader): CertActivationRequest = readCertActivationRequest(reader)

    override fun toJson(writer: JsonWriter, value_: CertActivationRequest?) {
        when (value_) {
            null ->
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> writeCertActivationRequest(writer, value_)
        }
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CertActivationRequest").append(')')
    }

    private fun readCertActivationRequest(reader: JsonReader): CertActivationRequest {
        var cert_serial_number: String? = null
        var reg_ref: String? = null
        var form_factor: ActivationFormFactorObject? = null
        // Starts with every bit set, and a set bit makes the default-argument constructor use that
        // parameter's default; bit 2 stands for form_factor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, while a missing key is only reported after the
                // object ends.
                0 -> cert_serial_number = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                            "cert_serial_number", "cert_serial_number", reader
                        )
                1 -> reg_ref = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("reg_ref", "reg_ref", reader)
                2 -> {
                    form_factor = nullableActivationFormFactorObjectAdapter.fromJson(reader)
                    // Clears bit 2 even for an explicit JSON null, so null is passed instead of
                    // the default: -1 and 4.inv() gives -5.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown keys give -1, and both the name and the value are skipped so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return when (mask0) {
            -5 -> // every optional property was present
                CertActivationRequest(
                    cert_serial_number
                        ?: throw Util.missingProperty("cert_serial_number", "cert_serial_number", reader),
                    reg_ref
                        ?: throw Util.missingProperty("reg_ref", "reg_ref", reader),
                    form_factor)
            else -> {
                // The Int mask and the marker type select the synthetic default-argument
                // constructor.
                val localConstructorRef = constructorRef
                    ?: CertActivationRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, ActivationFormFactorObject::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply {
                            constructorRef = this
                        }
                // The trailing null fills the marker slot.
                localConstructorRef.newInstance(
                    cert_serial_number
                        ?: throw Util.missingProperty("cert_serial_number", "cert_serial_number", reader),
                    reg_ref
                        ?: throw Util.missingProperty("reg_ref", "reg_ref", reader),
                    form_factor,
                    mask0,
                    null)
            }
        }
    }

    private fun writeCertActivationRequest(writer: JsonWriter, request: CertActivationRequest) {
        writer.beginObject()
        writer.name("cert_serial_number")
        stringAdapter.toJson(writer, request.cert_serial_number)
        writer.name("reg_ref")
        stringAdapter.toJson(writer, request.reg_ref)
        writer.name("form_factor")
        nullableActivationFormFactorObjectAdapter.toJson(writer, request.form_factor)
        writer.endObject()
    }
}
