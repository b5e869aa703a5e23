/*
 * Converts RemoteAuthPartner objects to and from JSON objects with Moshi. fromJson reads keys in
 * any order into local nullable variables and builds the object only after the closing brace,
 * while toJson always writes all three keys in a fixed order. The entityname field is required and
 * must not be null, but uen and client_name may be missing or null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RemoteAuthPartnerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteAuthPartner>() {
  /**
   * The index of each name here is the value selectName returns, so this order must match the 0, 1
   * and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entityname",
      "uen", "client_name")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "entityname")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uen")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RemoteAuthPartner").append(')') }

  override fun fromJson(reader: JsonReader): RemoteAuthPartner {
    var entityname: String? = null
    var uen: String? = null
    var client_name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for entityname throws at once, while a missing entityname key is
        // only detected after endObject.
        0 -> entityname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "entityname", "entityname", reader)
        1 -> uen = nullableStringAdapter.fromJson(reader)
        2 -> client_name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps extra server fields from breaking parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteAuthPartner(
        entityname = entityname ?: throw Util.missingProperty("entityname", "entityname", reader),
        uen = uen,
        client_name = client_name,
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteAuthPartner?) {
    // A null value throws here, so callers must wrap this adapter with nullSafe to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entityname")
    stringAdapter.toJson(writer, value.entityname)
    writer.name("uen")
    nullableStringAdapter.toJson(writer, value.uen)
    writer.name("client_name")
    nullableStringAdapter.toJson(writer, value.client_name)
    writer.endObject()
  }
}
