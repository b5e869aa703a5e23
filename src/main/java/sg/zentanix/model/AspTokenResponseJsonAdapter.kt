/*
 * Converts an AspTokenResponse to and from a JSON object with two string fields, access_token and
 * token_type, using one String adapter for both. Reading matches each name against a fixed table,
 * skips unknown names, and builds the object only after the closing brace. Writing emits both
 * fields in that order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [AspTokenResponse].
 */
@Suppress("unused")
class AspTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AspTokenResponse>()  {

  /**
   * The positions here (0, 1) must match the when branches in fromJson, so reordering these names
   * would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "access_token")

  override fun toString(): String = buildString(capacity = 38) {
    append("GeneratedJsonAdapter(").append("AspTokenResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AspTokenResponse {
    var access_token: String? = null
    var token_type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws at once instead of being stored.
        0 -> access_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "access_token", "access_token", reader)
        1 -> token_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "token_type", "token_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared throws missingProperty; if a name repeats, its last value wins.
    return AspTokenResponse(
        access_token = access_token ?: throw Util.missingProperty("access_token", "access_token",
            reader),
        token_type = token_type ?: throw Util.missingProperty("token_type", "token_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AspTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.access_token)
    writer.name("token_type")
    stringAdapter.toJson(writer, value.token_type)
    writer.endObject()
  }
}
