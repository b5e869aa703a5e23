/*
 * Converts CertStatusesResponse to and from a JSON object with four required keys: three strings
 * (user_id, form_factor_id and form_factor_status) and a certificates list of
 * CertStatusesRequestItem. Reading matches each key against a fixed options table and collects the
 * values into local nullables. The object is built only after endObject, once all four keys have
 * been seen. Writing emits the same four keys through the same delegate adapters.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CertStatusesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CertStatusesResponse>() {
  /**
   * The index order here must match the when branches in fromJson (0 user_id through 3
   * certificates); reordering these names silently swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "form_factor_id",
      "form_factor_status", "certificates")

  /**
   * A single String adapter serves all three string keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "user_id")

  private val listOfCertStatusesRequestItemAdapter:
      JsonAdapter<List<CertStatusesRequestItem>> =
      moshi.adapter<List<CertStatusesRequestItem>>(Types.newParameterizedType(List::class.java,
      CertStatusesRequestItem::class.java), emptySet(), "certificates")

  /**
   * An explicit JSON null for any key throws at once via unexpectedNull, while an absent key
   * throws missingProperty after the loop; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): CertStatusesResponse {
    var user_id: String? = null
    var form_factor_id: String? = null
    var form_factor_status: String? = null
    var certificates: List<CertStatusesRequestItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        1 -> form_factor_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "form_factor_id", "form_factor_id", reader)
        2 -> form_factor_status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "form_factor_status", "form_factor_status", reader)
        3 -> certificates = listOfCertStatusesRequestItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("certificates", "certificates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the name and its value lets payloads carry extra fields without failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"user_id":"a","form_factor_id":"b","form_factor_status":"c"} reads fully but
    // throws here for certificates.
    return CertStatusesResponse(
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        form_factor_id = form_factor_id ?: throw Util.missingProperty("form_factor_id",
        "form_factor_id", reader),
        form_factor_status = form_factor_status ?: throw Util.missingProperty(
            "form_factor_status", "form_factor_status", reader),
        certificates = certificates ?: throw Util.missingProperty("certificates", "certificates",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CertStatusesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are always written in this fixed order, whatever key order the input had.
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.user_id)
    writer.name("form_factor_id")
    stringAdapter.toJson(writer, value_.form_factor_id)
    writer.name("form_factor_status")
    stringAdapter.toJson(writer, value_.form_factor_status)
    writer.name("certificates")
    listOfCertStatusesRequestItemAdapter.toJson(writer, value_.certificates)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CertStatusesResponse").append(')') }
}
