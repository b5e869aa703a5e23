/*
 * Converts FormFactorAttributesRequest to and from a JSON object with one required "jws" string
 * field, using Moshi. Reading keeps the "jws" value and skips every other name; writing emits only
 * that field.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FormFactorAttributesRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormFactorAttributesRequest>() {
  /**
   * selectName returns 0 for "jws" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jws")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jws")

  override fun fromJson(reader: JsonReader): FormFactorAttributesRequest {
    var jws: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once; if "jws" is repeated, the last value wins.
        0 -> jws = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jws", "jws", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached when the object lacks "jws", for example {} or {"other":1}.
    if (jws == null) {
      throw Util.missingProperty("jws", "jws", reader)
    }
    return FormFactorAttributesRequest(
        jws = jws
    )
  }

  override fun toJson(writer: JsonWriter, value: FormFactorAttributesRequest?) {
    // Null values are rejected here, so nullable values need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jws")
    stringAdapter.toJson(writer, value.jws)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FormFactorAttributesRequest)"
}
