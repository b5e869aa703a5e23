/*
 * Converts CsrCertRequestObject to and from a JSON object with three string fields, each read and
 * written through one nullable String adapter taken from the given Moshi. Reading gathers the
 * fields into locals and builds the object only after the whole JSON object is consumed; writing
 * emits the fields in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CsrCertRequestObjectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CsrCertRequestObject>() {
  /**
   * The order of these names sets the indexes 0, 1 and 2 matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reg_ref", "csr", "form_factor_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reg_ref")

  override fun fromJson(reader: JsonReader): CsrCertRequestObject? {
    var reg_ref: String? = null
    var csr: String? = null
    var form_factor_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a missing key leaves its field null.
        0 -> reg_ref = nullableStringAdapter.fromJson(reader)

        1 -> csr = nullableStringAdapter.fromJson(reader)

        2 -> form_factor_id = nullableStringAdapter.fromJson(reader)

        // Unknown name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CsrCertRequestObject(
      reg_ref = reg_ref,
      csr = csr,
      form_factor_id = form_factor_id,
    )
  }

  override fun toJson(writer: JsonWriter, value: CsrCertRequestObject?) {
    if (value == null) {
      // A null top-level value is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reg_ref")
    // A null field is passed on as JSON null, which Moshi's writer drops together with its name
    // unless serializeNulls is enabled.
    nullableStringAdapter.toJson(writer, value.reg_ref)

    writer.name("csr")
    nullableStringAdapter.toJson(writer, value.csr)

    writer.name("form_factor_id")
    nullableStringAdapter.toJson(writer, value.form_factor_id)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CsrCertRequestObject)"
}
