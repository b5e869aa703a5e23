/*
 * Converts a DSOnboardingResponse to and from a JSON object with two required string fields, uuid
 * and reg_ref. Reading matches keys against a fixed options table, skips unknown keys, and fails
 * on null or absent values, while writing emits both fields in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DSOnboardingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DSOnboardingResponse>() {

  /**
   * The index order here gives the 0 and 1 that fromJson matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "reg_ref")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  override fun fromJson(reader: JsonReader): DSOnboardingResponse {
    var uuid: String? = null
    var reg_ref: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched option's index, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        1 -> reg_ref = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reg_ref",
            "reg_ref", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the key and skipValue the whole value, including any nested object
          // or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null and fails here, while an explicit JSON null has already
    // failed through unexpectedNull.
    return DSOnboardingResponse(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        reg_ref = reg_ref ?: throw Util.missingProperty("reg_ref", "reg_ref", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DSOnboardingResponse?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("reg_ref")
    stringAdapter.toJson(writer, value_.reg_ref)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("DSOnboardingResponse").append(')')
  }
}
