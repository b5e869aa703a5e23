/*
 * Converts NetworkInboxActionRequestObject to and from a JSON object with the keys "action" and
 * "trigger_origin". Reading accepts the keys in any order, skips unknown keys, and requires a
 * non-null action. Writing always emits both keys in a fixed order.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class NetworkInboxActionRequestObjectJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkInboxActionRequestObject>() {
  /**
   * The order of these names sets what selectName returns: 0 for "action", 1 for "trigger_origin",
   * and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "trigger_origin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "action")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "triggerOrigin")

  public override fun fromJson(reader: JsonReader): NetworkInboxActionRequestObject? = fromJsonObject(reader)

  public override fun toJson(writer: JsonWriter, value_: NetworkInboxActionRequestObject?) {
    // A null object is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("trigger_origin")
    nullableStringAdapter.toJson(writer, value_.triggerOrigin)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(")
      append("NetworkInboxActionRequestObject")
      append(')')
  }
  
  fun fromJsonObject(reader: JsonReader): NetworkInboxActionRequestObject {
    var action: String? = null
    var triggerOrigin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // action: String (required, not null)
            action = stringAdapter.fromJson(reader)
            // An explicit JSON null for action fails at once; a key that is absent fails only
            // after the whole object is read.
            if (action == null) {
              throw Util.unexpectedNull(
                  "action",
                  "action", reader)
            }
        }
         1 -> {
            // trigger_origin: String? (nullable)
            triggerOrigin = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins. For example, {"trigger_origin":"x"} throws
    // missingProperty because action is still null.
    return NetworkInboxActionRequestObject(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        triggerOrigin = triggerOrigin
    )
  }
}
