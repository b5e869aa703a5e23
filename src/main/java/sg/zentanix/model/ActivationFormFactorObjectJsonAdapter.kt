/*
 * Converts ActivationFormFactorObject to and from a JSON object with two required string fields.
 * Reading matches keys against a fixed name list, skips unknown keys, and fails on null or absent
 * fields. Writing emits both fields in a fixed order through one shared string adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivationFormFactorObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivationFormFactorObject>() {
  /**
   * selectName returns each name's index in this list, so the 0 and 1 branches in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("push_notification_id",
      "os_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "push_notification_id")

  override fun fromJson(reader: JsonReader): ActivationFormFactorObject {
    var push_notification_id: String? = null
    var os_type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> push_notification_id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("push_notification_id", "push_notification_id", reader)
        1 -> os_type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("os_type", "os_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a key that never appears is reported as missing, while
    // an explicit JSON null was already rejected as unexpected.
    if (push_notification_id == null) {
      throw Util.missingProperty("push_notification_id", "push_notification_id", reader)
    }
    if (os_type == null) {
      throw Util.missingProperty("os_type", "os_type", reader)
    }
    return ActivationFormFactorObject(
        push_notification_id = push_notification_id,
        os_type = os_type
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivationFormFactorObject?) {
    // Null input is refused here, and nullable output needs this adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("push_notification_id")
    stringAdapter.toJson(writer, value_.push_notification_id)
    writer.name("os_type")
    stringAdapter.toJson(writer, value_.os_type)
    writer.endObject()
  }

  /**
   * The result is GeneratedJsonAdapter(ActivationFormFactorObject), and 48 is only the starting
   * buffer capacity.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ActivationFormFactorObject").append(')')
    }
}
