/*
 * Reads and writes FacialBioResultData as a JSON object with the keys code, access_token and
 * retries_remaining through Moshi. fromJson matches each key to its index in a fixed options list,
 * passes the value to a nullable string or int adapter, and builds the object after the closing
 * brace. toJson writes the three keys in that same order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacialBioResultDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FacialBioResultData>() {
  /**
   * Order matters: selectName returns 0, 1 or 2 by position in this list, and the when branches in
   * fromJson depend on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "access_token", "retries_remaining")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * javaObjectType gives the boxed Integer, so a JSON null reads as a null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "retries_remaining")

  @Suppress("NULLABLE_TYPE_PARAMETER_AGAINST_NOT_NULL_TYPE_PARAMETER",
      "DEPRECATION_ERROR")
  override fun fromJson(reader: JsonReader): FacialBioResultData {
    // A key missing from the JSON leaves its field null, and a repeated key keeps its last value.
    var code: String? = null
    var access_token: String? = null
    var retries_remaining: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> access_token = nullableStringAdapter.fromJson(reader)
        2 -> retries_remaining = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacialBioResultData(
        code = code,
        access_token = access_token,
        retries_remaining = retries_remaining
    )
  }

  override fun toJson(writer: JsonWriter, value_: FacialBioResultData?) {
    if (value_ == null) {
      // A null value is rejected here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.access_token)
    writer.name("retries_remaining")
    nullableIntAdapter.toJson(writer, value_.retries_remaining)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FacialBioResultData)"
}
