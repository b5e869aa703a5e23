/*
 * Converts CertRestResponseObject to and from a JSON object holding one "certificate" string,
 * delegating the string itself to Moshi's String adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CertRestResponseObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CertRestResponseObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("certificate")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "certificate")

  override fun fromJson(reader: JsonReader): CertRestResponseObject {
    var certificate: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "certificate" and -1 for any other name; if the key repeats, the
      // last value wins.
      when (reader.selectName(options)) {
        0 -> certificate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so unknown
          // fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CertRestResponseObject(
        certificate = certificate
    )
  }

  override fun toJson(writer: JsonWriter, `value`: CertRestResponseObject?) {
    // A null root object is rejected here, not written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("certificate")
    nullableStringAdapter.toJson(writer, value.certificate)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CertRestResponseObject").append(')')
    }
}
