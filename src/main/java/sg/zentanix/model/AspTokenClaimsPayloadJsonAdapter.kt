package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNv

public class AspTokenClaimsPayloadJsonAdapter(
  moshi: Moshi,
) : aNh<AspTokenClaimsPayload>() {
  /**
   * Names are matched by position: index 0 to 5 in fromJson follows this order, so reordering this
   * list changes which field each value fills.
   */
  private val options: aNk.e = aNk.e.j("sub", "aud", "iss", "iat", "exp",
      "ff_id")

  private val stringAdapter: aNh<String> = moshi.adapter(String::class.java, emptySet(),
      "sub")

  private val longAdapter: aNh<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "iat")

  /**
   * 43 is the exact length of "GeneratedJsonAdapter(AspTokenClaimsPayload)": 21 + 21 + 1.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AspTokenClaimsPayload").append(')')
  }

  override fun fromJson(reader: aNk): AspTokenClaimsPayload {
    var sub: String? = null
    var aud: String? = null
    var iss: String? = null
    var iat: Long? = null
    var exp: Long? = null
    var ff_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.e(options)) {
        0 -> {
          // An explicit JSON null for any field throws here rather than being stored; all six
          // fields are required and non-null.
          sub = stringAdapter.fromJson(reader) ?: throw aNv.d("sub", "sub", reader)
        }
        1 -> {
          aud = stringAdapter.fromJson(reader) ?: throw aNv.d("aud", "aud", reader)
        }
        2 -> {
          iss = stringAdapter.fromJson(reader) ?: throw aNv.d("iss", "iss", reader)
        }
        3 -> {
          iat = longAdapter.fromJson(reader) ?: throw aNv.d("iat", "iat", reader)
        }
        4 -> {
          exp = longAdapter.fromJson(reader) ?: throw aNv.d("exp", "exp", reader)
        }
        5 -> {
          ff_id = stringAdapter.fromJson(reader) ?: throw aNv.d("ff_id", "ff_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.XY()
          // Names outside the options list give -1 and their values are skipped, so extra claims
          // never fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the object throws here, after the whole object has been read.
    return AspTokenClaimsPayload(
        sub = sub ?: throw aNv.a("sub", "sub", reader),
        aud = aud ?: throw aNv.a("aud", "aud", reader),
        iss = iss ?: throw aNv.a("iss", "iss", reader),
        iat = iat ?: throw aNv.a("iat", "iat", reader),
        exp = exp ?: throw aNv.a("exp", "exp", reader),
        ff_id = ff_id ?: throw aNv.a("ff_id", "ff_id", reader)
    )
  }

  override fun toJson(writer: aNn, `value`: AspTokenClaimsPayload?) {
    if (value == null) {
      // Only non-null values are written; a null payload must go through a null-safe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.aMr()
    writer.ij("sub")
    stringAdapter.toJson(writer, value.sub)
    writer.ij("aud")
    stringAdapter.toJson(writer, value.aud)
    writer.ij("iss")
    stringAdapter.toJson(writer, value.iss)
    writer.ij("iat")
    longAdapter.toJson(writer, value.iat)
    writer.ij("exp")
    longAdapter.toJson(writer, value.exp)
    writer.ij("ff_id")
    stringAdapter.toJson(writer, value.ff_id)
    writer.aMw()
  }
}
