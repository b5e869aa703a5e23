/*
 * Converts FavShortcutsErrorResponse to and from a JSON object with three required string fields
 * using Moshi. fromJson reads the object once, matches each name to an index in options, keeps
 * each value in a local variable, and builds the response only after the object closes. toJson
 * writes the same three names in a fixed order. One string adapter handles all three fields.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class FavShortcutsErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FavShortcutsErrorResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is id, 1 is error, 2 is
   * errorDescription.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "error", "errorDescription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String =
      buildString(47) {
        append("GeneratedJsonAdapter(").append("FavShortcutsErrorResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): FavShortcutsErrorResponse {
    var id: String? = null
    var error: String? = null
    var errorDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull. A key that is absent is only
        // caught after the loop, by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)

        2 -> errorDescription =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorDescription",
            "errorDescription", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared fails here. For example, {"id":"x","error":"y"} throws
    // missingProperty for errorDescription. If a key appears twice, the last value read wins.
    return FavShortcutsErrorResponse(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      error = error ?: throw Util.missingProperty("error", "error", reader),
      errorDescription = errorDescription ?: throw Util.missingProperty("errorDescription",
          "errorDescription", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: FavShortcutsErrorResponse?) {
    if (value == null) {
      // Nullable output has to go through nullSafe(), so a null here is rejected rather than
      // written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.name("errorDescription")
    stringAdapter.toJson(writer, value.errorDescription)
    writer.endObject()
  }
}
