/*
 * Converts DeviceDetails to and from a JSON object with seven required, non-null keys. fromJson
 * gathers matched values into nullable locals, ignores unrecognized keys, and builds the object
 * only after the closing brace, once every local is set. toJson writes all seven keys in a fixed
 * order, osVersion through the Int adapter and the rest through the shared String adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceDetails>() {
  /**
   * Each name's position here is the index that selectName returns and that the when branches in
   * fromJson dispatch on, so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("manufacturer", "model", "brand",
      "type", "osVersion", "osType", "securityPatchVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "manufacturer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "osVersion")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DeviceDetails").append(')') }

  override fun fromJson(reader: JsonReader): DeviceDetails {
    var manufacturer: String? = null
    var model: String? = null
    var brand: String? = null
    var type: String? = null
    // Each local stays null until its key is seen, which is how missing keys are detected after
    // the loop.
    var osVersion: Int? = null
    var osType: String? = null
    var securityPatchVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any key throws at once rather than at the missing-key check,
        // and a repeated key keeps its last value.
        0 -> manufacturer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manufacturer",
            "manufacturer", reader)
        1 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
            reader)
        2 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
            reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> osVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
            "osVersion", reader)
        5 -> osType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osType", "osType",
            reader)
        6 -> securityPatchVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "securityPatchVersion", "securityPatchVersion", reader)
        -1 -> {
          // Keys outside the options list are dropped, so extra fields in the input do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each still-null local throws missingProperty; when several keys are absent, only the first
    // in this argument order is reported, manufacturer before model and so on.
    return DeviceDetails(
        manufacturer = manufacturer ?: throw Util.missingProperty("manufacturer", "manufacturer",
            reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
        osType = osType ?: throw Util.missingProperty("osType", "osType", reader),
        securityPatchVersion = securityPatchVersion ?: throw
            Util.missingProperty("securityPatchVersion", "securityPatchVersion", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeviceDetails?) {
    // Null input is rejected; callers that need to write null must use the nullSafe wrapper that
    // the message names.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("manufacturer")
    stringAdapter.toJson(writer, value.manufacturer)
    writer.name("model")
    stringAdapter.toJson(writer, value.model)
    writer.name("brand")
    stringAdapter.toJson(writer, value.brand)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("osVersion")
    intAdapter.toJson(writer, value.osVersion)
    writer.name("osType")
    stringAdapter.toJson(writer, value.osType)
    writer.name("securityPatchVersion")
    stringAdapter.toJson(writer, value.securityPatchVersion)
    writer.endObject()
  }
}
