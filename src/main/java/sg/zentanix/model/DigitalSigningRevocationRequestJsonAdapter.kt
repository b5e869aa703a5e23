/*
 * Converts DigitalSigningRevocationRequest to and from JSON as an object with the single field
 * cert_serial_number. Reading skips unknown names and fails if the serial is null or missing.
 * Writing always emits exactly that one field.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class DigitalSigningRevocationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DigitalSigningRevocationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cert_serial_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "cert_serial_number")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("DigitalSigningRevocationRequest").append(')') }

  override fun fromJson(reader: JsonReader): DigitalSigningRevocationRequest {
    var cert_serial_number: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is cert_serial_number. -1 marks any other name, and both that name and its value
      // are skipped, so unknown fields are tolerated.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cert_serial_number = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here with unexpectedNull, before the object has been fully
          // read.
          if (cert_serial_number == null) {
            throw Util.unexpectedNull("cert_serial_number",
                "cert_serial_number", reader)
          }
        }
      }
    }
    reader.endObject()
    // Reached only after endObject. If the field never appeared, the local is still null and
    // missingProperty is thrown instead.
    return DigitalSigningRevocationRequest(
        cert_serial_number = cert_serial_number ?: throw Util.missingProperty("cert_serial_number",
            "cert_serial_number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DigitalSigningRevocationRequest?) {
    // Null input throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cert_serial_number")
    stringAdapter.toJson(writer, value_.cert_serial_number)
    writer.endObject()
  }
}
