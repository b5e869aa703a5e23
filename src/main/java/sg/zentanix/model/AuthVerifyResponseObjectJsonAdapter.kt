/*
 * Converts AuthVerifyResponseObject to and from JSON with Moshi, handling only the "status" key.
 * fromJson streams the object, matching each name against a prebuilt options table and handing the
 * value to a nullable String adapter. toJson writes that key back through the same adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION")
class AuthVerifyResponseObjectJsonAdapter(moshi: Moshi) : JsonAdapter<AuthVerifyResponseObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): AuthVerifyResponseObject {
    var _reader = reader
    _reader.beginObject()
    var status: String? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // An absent key or a JSON null leaves status null; if the key repeats, the last value
        // wins.
        0 -> status = nullableStringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown field: skip both its name and its value
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return AuthVerifyResponseObject(status = status )
  }

  override fun toJson(writer: JsonWriter, value: AuthVerifyResponseObject?) {
    var _writer = writer
    // A null object is rejected instead of written; callers needing null output must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.name("status")
    nullableStringAdapter.toJson(_writer, value.status)
    _writer.endObject()
  }

  /**
   * 46 is only the StringBuilder's starting capacity.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AuthVerifyResponseObject").append(')')
    }
}
