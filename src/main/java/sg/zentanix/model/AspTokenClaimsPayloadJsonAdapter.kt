/*
 * Converts JSON objects holding six token claims to AspTokenClaimsPayload and back with Moshi.
 * fromJson reads the object once, matching names through options and filling local nullable
 * variables via two delegate adapters, then builds the payload, failing if any claim was null or
 * absent. toJson writes all six claims in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class AspTokenClaimsPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AspTokenClaimsPayload>() {
  /**
   * selectName returns the index into this list, so its order must match the when branches 0 to 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sub", "aud", "iss", "iat", "exp",
      "ff_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sub")

  /**
   * Primitive long adapter for iat and exp; the String adapter serves the other four claims.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "iat")

  /**
   * Capacity 43 is the exact length: 21 for the prefix, 21 for the class name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AspTokenClaimsPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): AspTokenClaimsPayload {
    var sub: String? = null
    var aud: String? = null
    var iss: String? = null
    var iat: Long? = null
    var exp: Long? = null
    var ff_id: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws at once rather than leaving the variable null.
          sub = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub", reader)
        }
        1 -> {
          aud = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aud", "aud", reader)
        }
        2 -> {
          iss = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iss", "iss", reader)
        }
        3 -> {
          iat = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iat", "iat", reader)
        }
        4 -> {
          exp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "exp", reader)
        }
        5 -> {
          ff_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ff_id", "ff_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name for hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is read; any of the six claims left unset throws
    // missingProperty.
    return AspTokenClaimsPayload(
        sub = sub ?: throw Util.missingProperty("sub", "sub", reader),
        aud = aud ?: throw Util.missingProperty("aud", "aud", reader),
        iss = iss ?: throw Util.missingProperty("iss", "iss", reader),
        iat = iat ?: throw Util.missingProperty("iat", "iat", reader),
        exp = exp ?: throw Util.missingProperty("exp", "exp", reader),
        ff_id = ff_id ?: throw Util.missingProperty("ff_id", "ff_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: AspTokenClaimsPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sub")
    stringAdapter.toJson(writer, value.sub)
    writer.name("aud")
    stringAdapter.toJson(writer, value.aud)
    writer.name("iss")
    stringAdapter.toJson(writer, value.iss)
    writer.name("iat")
    longAdapter.toJson(writer, value.iat)
    writer.name("exp")
    longAdapter.toJson(writer, value.exp)
    writer.name("ff_id")
    stringAdapter.toJson(writer, value.ff_id)
    writer.endObject()
  }
}
