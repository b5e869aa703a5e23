/*
 * Converts CertStatusesRequest to and from a JSON object with the keys user_id, form_factor_id and
 * certificates. Reading stores each key in a nullable local and builds the request only after the
 * object closes, so the keys can come in any order. Writing emits all three keys in a fixed order.
 * Both directions share the two delegate adapters that are fetched from the Moshi instance at
 * construction.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CertStatusesRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CertStatusesRequest>() {
  /**
   * selectName returns an index into this list, so its order must match branches 0, 1 and 2 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id",
      "form_factor_id", "certificates")

  /**
   * This one String adapter serves both user_id and form_factor_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "user_id")

  private val listOfCertStatusesRequestItemAdapter: JsonAdapter<List<CertStatusesRequestItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CertStatusesRequestItem::class.java), emptySet(), "certificates")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CertStatusesRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CertStatusesRequest {
    // These locals stay null until their key is seen, and a repeated key overwrites the earlier
    // value.
    var user_id: String? = null
    var form_factor_id: String? = null
    var certificates: List<CertStatusesRequestItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails later, at construction.
        0 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        1 -> form_factor_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "form_factor_id", "form_factor_id", reader)
        2 -> certificates = listOfCertStatusesRequestItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("certificates", "certificates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"user_id":"a","certificates":[]}, user_id passes its check and form_factor_id then
    // throws as a missing property.
    return CertStatusesRequest(
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        form_factor_id = form_factor_id ?: throw Util.missingProperty("form_factor_id",
            "form_factor_id", reader),
        certificates = certificates ?: throw Util.missingProperty("certificates", "certificates",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CertStatusesRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The three keys are always written in the same order that fromJson requires them.
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value.user_id)
    writer.name("form_factor_id")
    stringAdapter.toJson(writer, value.form_factor_id)
    writer.name("certificates")
    listOfCertStatusesRequestItemAdapter.toJson(writer, value.certificates)
    writer.endObject()
  }
}
