/*
 * Converts ID token payloads to and from JSON objects using Moshi. fromJson reads the five named
 * fields in any order, skips unknown names and rejects explicit nulls. Once the object closes, it
 * requires every field to have been seen before building the payload. toJson writes the same five
 * names in a fixed order and refuses a null value rather than writing JSON null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

class IdTokenPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<IdTokenPayload?>() {
  /**
   * selectName returns an index into this list, so the when branches 0 to 4 in fromJson depend on
   * this order; for example, "iss" yields 2.
   */
  private val options = JsonReader.Options.of("nonce", "iat", "iss", "sub", "exp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nonce")

  /**
   * One adapter serves both iat and exp, just as stringAdapter serves nonce, iss and sub.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "iat")

  override fun fromJson(reader: JsonReader): IdTokenPayload {
    reader.beginObject()
    var nonce: String? = null
    var iat: Long? = null
    var iss: String? = null
    var sub: String? = null
    var exp: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value throws at once, and a repeated name overwrites the earlier value.
        0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce", reader)
        1 -> iat = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iat", "iat", reader)
        2 -> iss = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iss", "iss", reader)
        3 -> sub = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub", reader)
        4 -> exp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "exp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a field that never appeared is reported as missing,
    // separately from the explicit-null error raised inside the loop.
    if (nonce == null) throw Util.missingProperty("nonce", "nonce", reader)
    if (iat == null) throw Util.missingProperty("iat", "iat", reader)
    if (iss == null) throw Util.missingProperty("iss", "iss", reader)
    if (sub == null) throw Util.missingProperty("sub", "sub", reader)
    if (exp == null) throw Util.missingProperty("exp", "exp", reader)
    return IdTokenPayload(
        nonce = nonce,
        iat = iat,
        iss = iss,
        sub = sub,
        exp = exp,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: IdTokenPayload?,
  ) {
    // Callers that need null written must wrap this adapter with nullSafe().
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("nonce")
    stringAdapter.toJson(writer, value_.nonce)
    writer.name("iat")
    longAdapter.toJson(writer, value_.iat)
    writer.name("iss")
    stringAdapter.toJson(writer, value_.iss)
    writer.name("sub")
    stringAdapter.toJson(writer, value_.sub)
    writer.name("exp")
    longAdapter.toJson(writer, value_.exp)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(36) {
        append("GeneratedJsonAdapter(").append("IdTokenPayload").append(')')
      }
}
