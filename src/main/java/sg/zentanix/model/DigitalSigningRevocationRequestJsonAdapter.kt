package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNv

class DigitalSigningRevocationRequestJsonAdapter(moshi: Moshi) : aNh<DigitalSigningRevocationRequest>() {
  private val options: aNk.e = aNk.e.j("cert_serial_number")

  private val stringAdapter: aNh<String> = moshi.e<String>(String::class.java, emptySet(),
      "cert_serial_number")

  /**
   * Capacity 53 is 21 for "GeneratedJsonAdapter(", 31 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("DigitalSigningRevocationRequest").append(')') }

  /**
   * Keys other than cert_serial_number are skipped. A JSON null fails while reading, and an absent
   * key fails after endObject.
   */
  override fun fromJson(reader: aNk): DigitalSigningRevocationRequest {
    var cert_serial_number: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.e(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.XY()
          reader.skipValue()
        }
        0 -> {
          cert_serial_number = stringAdapter.fromJson(reader)
          if (cert_serial_number == null) {
            throw aNv.d("cert_serial_number",
                "cert_serial_number", reader)
          }
        }
      }
    }
    reader.endObject()
    return DigitalSigningRevocationRequest(
        cert_serial_number = cert_serial_number ?: throw aNv.a("cert_serial_number",
            "cert_serial_number", reader)
    )
  }

  override fun toJson(writer: aNn, value_: DigitalSigningRevocationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.aMr()
    writer.ij("cert_serial_number")
    stringAdapter.toJson(writer, value_.cert_serial_number)
    writer.aMw()
  }
}
