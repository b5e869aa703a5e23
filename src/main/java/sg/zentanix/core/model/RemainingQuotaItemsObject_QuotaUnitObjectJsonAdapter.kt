/*
 * Converts a QuotaUnitObject to and from a JSON object with the string fields "type" and "label"
 * using Moshi. Reading matches each name against a prebuilt options table, skips unknown names and
 * rejects fields that are null or absent. Writing always emits both fields in a fixed order and
 * refuses a null value.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import sg.zentanix.core.model.RemainingQuotaItemsObject.QuotaUnitObject

class RemainingQuotaItemsObject_QuotaUnitObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuotaUnitObject>() {
  /**
   * selectName returns the index in this table, so 0 means "type", 1 means "label" and -1 means
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): QuotaUnitObject {
    var type: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of leaving the field unset.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a name repeats, the last value wins; a field never seen throws a missing-property error.
    return QuotaUnitObject(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: QuotaUnitObject?) {
    // Null is refused because this adapter writes only objects; the nullSafe wrapper writes JSON
    // null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("RemainingQuotaItemsObject.QuotaUnitObject")
      append(')') }
}
