/*
 * Converts AuthRequestObject values to and from JSON objects with Moshi. fromJson matches each key
 * against four names by index and keeps the values in locals until the object ends, then builds
 * the result. toJson writes all four keys in a fixed order. Both directions hand each value to
 * per-type adapters taken from the Moshi instance at construction.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AuthRequestObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthRequestObject>() {
  /**
   * The index of each name here must match the when branches in fromJson: 0 is auth_ref, 1 is
   * ff_id, 2 is nonce and 3 is iat.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auth_ref", "ff_id", "nonce",
      "iat")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "auth_ref")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nonce")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "iat")

  override fun fromJson(reader: JsonReader): AuthRequestObject {
    var auth_ref: String? = null
    var ff_id: String? = null
    var nonce: String? = null
    var iat: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> auth_ref = nullableStringAdapter.fromJson(reader)
        1 -> ff_id = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null is accepted for auth_ref and ff_id but fails at once for nonce.
        2 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce",
            "nonce", reader)
        3 -> iat = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iat", "iat",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null. For nonce or iat this throws missingProperty, so
    // {"nonce":"a"} fails on iat. Absent auth_ref or ff_id become null.
    return AuthRequestObject(
        auth_ref = auth_ref,
        ff_id = ff_id,
        nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
        iat = iat ?: throw Util.missingProperty("iat", "iat", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthRequestObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key name is written before its value, even when auth_ref or ff_id is null.
    writer.beginObject()
    writer.name("auth_ref")
    nullableStringAdapter.toJson(writer, value.auth_ref)
    writer.name("ff_id")
    nullableStringAdapter.toJson(writer, value.ff_id)
    writer.name("nonce")
    stringAdapter.toJson(writer, value.nonce)
    writer.name("iat")
    longAdapter.toJson(writer, value.iat)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of the built string: 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AuthRequestObject").append(')') }
}
