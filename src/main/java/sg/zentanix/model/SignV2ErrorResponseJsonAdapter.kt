/*
 * Reads and writes SignV2ErrorResponse JSON in which both fields are optional. fromJson stores
 * whatever the nullable adapters return, so a missing key and an explicit null both end up as
 * null, and it raises no error for absence. toJson names both keys, but whether a null field
 * actually appears depends on the writer's serializeNulls setting.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignV2ErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignV2ErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  /**
   * javaObjectType requests the boxed Integer class, so this adapter's value can be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SignV2ErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): SignV2ErrorResponse {
    var code: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            // A key repeated in the input overwrites the earlier value.
            0 -> code = nullableIntAdapter.fromJson(reader)
            1 -> message = nullableStringAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    return SignV2ErrorResponse(
        code = code,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: SignV2ErrorResponse?) {
    // Unlike the fields, the value as a whole must not be null here.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
