/*
 * Converts DSTokenObject to and from a JSON object with one required, non-null string key,
 * "token", delegating the string itself to Moshi's String adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DSTokenObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DSTokenObject>() {
  /**
   * Key names are matched against this list, so index 0 in fromJson means "token".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DSTokenObject").append(')') }

  override fun fromJson(reader: JsonReader): DSTokenObject {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, and a repeated key keeps the last value read.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown keys are skipped along with their values, so {"token":"abc","x":1} yields
          // DSTokenObject("abc").
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "token" reaches here with token still null and throws.
    return DSTokenObject(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DSTokenObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
