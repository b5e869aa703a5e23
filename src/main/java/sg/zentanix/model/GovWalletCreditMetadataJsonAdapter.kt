/*
 * Converts GovWalletCreditMetadata to and from a JSON object with required "label" and "value"
 * strings, sharing one string adapter. fromJson collects both values, skips unknown names, and
 * checks that both are present after the object closes. toJson writes label and then value.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class GovWalletCreditMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GovWalletCreditMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GovWalletCreditMetadata").append(')') }

  public override fun fromJson(reader: JsonReader): GovWalletCreditMetadata {
    var label: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)

        // Error messages give the property as value__ and the JSON key as value. A null value is
        // reported with both names.
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GovWalletCreditMetadata(
      label = label ?: throw Util.missingProperty("label", "label", reader),
      value = value ?: throw Util.missingProperty("value__", "value", reader),
    )
  }

  /**
   * The parameter called value is the whole metadata object, so value.value below is its string
   * field.
   */
  public override fun toJson(writer: JsonWriter, value: GovWalletCreditMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
