/*
 * Converts KickOffUrlResponse to and from a JSON object with two required string fields, auth_ref
 * and browser_session_id. Reading matches each name against a fixed option list, skips unknown
 * names, and throws on any null or absent field. Writing emits both fields in a fixed order, and
 * one String adapter serves both directions.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

class KickOffUrlResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KickOffUrlResponse>() {
  /**
   * selectName returns an index into this list: 0 for auth_ref, 1 for browser_session_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auth_ref",
      "browser_session_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "auth_ref")

  override fun fromJson(reader: JsonReader): KickOffUrlResponse {
    var auth_ref: String? = null
    var browser_session_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name outside the list yields -1. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> auth_ref = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auth_ref",
            "auth_ref", reader)
        1 -> browser_session_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "browser_session_id", "browser_session_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is still null here never appeared, so construction throws rather than using a
    // default.
    return KickOffUrlResponse(
        auth_ref = auth_ref ?: throw Util.missingProperty("auth_ref", "auth_ref", reader),
        browser_session_id = browser_session_id ?: throw Util.missingProperty("browser_session_id",
            "browser_session_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: KickOffUrlResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth_ref")
    stringAdapter.toJson(writer, value.auth_ref)
    writer.name("browser_session_id")
    stringAdapter.toJson(writer, value.browser_session_id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KickOffUrlResponse)"
}
