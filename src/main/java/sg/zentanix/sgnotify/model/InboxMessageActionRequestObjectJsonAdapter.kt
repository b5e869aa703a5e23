/*
 * Converts InboxMessageActionRequestObject to and from a JSON object with the keys "action" and
 * "trigger_origin", using Moshi's String adapters for both values. fromJson collects the fields
 * into locals in whatever order they appear, skips unknown keys, and builds the object only after
 * the closing brace. toJson writes both keys in a fixed order.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InboxMessageActionRequestObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InboxMessageActionRequestObject>() {
  /**
   * selectName returns the index into this list: 0 for "action", 1 for "trigger_origin", and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action",
      "trigger_origin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "triggerOrigin")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("InboxMessageActionRequestObject").append(')') }

  override fun fromJson(reader: JsonReader): InboxMessageActionRequestObject {
    var action: String? = null
    var triggerOrigin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for action fails here at once, before the missing-key check runs.
        0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        1 -> triggerOrigin = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Because action is checked only after endObject, an object without it, such as
    // {"trigger_origin":"x"}, throws missingProperty.
    return InboxMessageActionRequestObject(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        triggerOrigin = triggerOrigin
    )
  }

  override fun toJson(writer: JsonWriter, value: InboxMessageActionRequestObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("trigger_origin")
    nullableStringAdapter.toJson(writer, value.triggerOrigin)
    writer.endObject()
  }
}
