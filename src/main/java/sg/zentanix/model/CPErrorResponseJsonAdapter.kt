/*
 * Converts CPErrorResponse to and from a JSON object holding an integer code and a nullable string
 * message. Each field goes through an adapter fetched once from the given Moshi. Reading accepts
 * the fields in any order and builds the object only after the closing brace.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CPErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CPErrorResponse>() {
  /**
   * The index of each name here selects the branch in fromJson: 0 is code, 1 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CPErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): CPErrorResponse {
    var code: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for code fails at once, while a code that is absent fails only
        // after the object ends.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A code that is never seen throws missingProperty; a repeated key keeps the last value read.
    return CPErrorResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: CPErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
