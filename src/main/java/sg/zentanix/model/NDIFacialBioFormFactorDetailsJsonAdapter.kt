/*
 * Maps NDIFacialBioFormFactorDetails to and from a JSON object with one string field,
 * form_factor_type, through Moshi. Reading rejects a null or absent value, and writing emits that
 * one field and rejects a null object.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

public class NDIFacialBioFormFactorDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NDIFacialBioFormFactorDetails>() {
  /**
   * Index 0 here is the form_factor_type branch in the when inside fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("form_factor_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "form_factor_type")

  public override fun fromJson(reader: JsonReader): NDIFacialBioFormFactorDetails {
    var form_factor_type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names outside options give -1 and are skipped along with their values.
      when (reader.selectName(options)) {
        0 -> form_factor_type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("form_factor_type", "form_factor_type",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the local is still null, so a missing-property error is thrown; a
    // repeated key keeps its last value.
    return NDIFacialBioFormFactorDetails(
        form_factor_type = form_factor_type ?: throw Util.missingProperty("form_factor_type",
            "form_factor_type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NDIFacialBioFormFactorDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("form_factor_type")
    stringAdapter.toJson(writer, value.form_factor_type)
    writer.endObject()
  }

  /**
   * 51 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("NDIFacialBioFormFactorDetails").append(')')
    }
}
