/*
 * Reads and writes SignV2Scope as a JSON object with code and desc keys. fromJson collects both
 * strings through one shared String adapter and skips unknown keys. After endObject it throws if
 * either key is missing. toJson refuses a null value and writes code, then desc.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignV2ScopeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignV2Scope>() {
  /**
   * selectName yields 0 for code, 1 for desc and -1 for any other key, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SignV2Scope").append(')') }

  override fun fromJson(reader: JsonReader): SignV2Scope {
    var code: String? = null
    var desc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          // An explicit JSON null for code or desc throws unexpectedNull immediately, instead of
          // waiting for the missing-property check.
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }

        }
        1 -> {
          desc = stringAdapter.fromJson(reader)
          if (desc == null) {
            throw Util.unexpectedNull("desc", "desc", reader)
          }

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing code is reported before a missing desc, so an empty object {} fails with an error
    // naming code.
    if (code == null) {
      throw Util.missingProperty("code", "code", reader)
    }

    if (desc == null) {
      throw Util.missingProperty("desc", "desc", reader)
    }

    return SignV2Scope(
        code = code,
        desc = desc
    )
  }

  override fun toJson(writer: JsonWriter, value: SignV2Scope?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.endObject()
  }
}
