/*
 * Converts DocWalletErrorResponse to and from a JSON object with the keys id, error and
 * errorDescription, all required non-null strings. fromJson maps each key to an index through the
 * options table. It holds the values in nullable locals until the object ends, then constructs the
 * result. toJson writes the three keys in the same order using one shared string adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class DocWalletErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DocWalletErrorResponse>() {
  /**
   * The indices 0 to 2 here must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "error",
      "errorDescription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The capacity of 44 is the exact length: a 21-character prefix, the 22-character type name and
   * a closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DocWalletErrorResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): DocWalletErrorResponse {
    var id: String? = null
    var error: String? = null
    var errorDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        2 -> errorDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorDescription",
            "errorDescription", reader)
      }
    }
    reader.endObject()
    // Any key absent from the input leaves its local null, which throws missingProperty here
    // rather than producing a partial object.
    return DocWalletErrorResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        error = error ?: throw Util.missingProperty("error", "error", reader),
        errorDescription = errorDescription ?: throw Util.missingProperty("errorDescription",
            "errorDescription", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DocWalletErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("error")
    stringAdapter.toJson(writer, value_.error)

    writer.name("errorDescription")
    stringAdapter.toJson(writer, value_.errorDescription)

    writer.endObject()
  }
}
