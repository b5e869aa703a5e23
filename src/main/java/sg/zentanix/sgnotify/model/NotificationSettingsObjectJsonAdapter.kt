/*
 * Converts NotificationSettingsObject to and from a JSON object with one key, push_configs. The
 * list itself is read and written by a parameterized List<NotificationSettingsItem> adapter from
 * Moshi, which in turn uses whatever item adapter Moshi resolves. Unknown keys are skipped. A null
 * or absent push_configs raises an error.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationSettingsObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationSettingsObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("push_configs")

  /**
   * Types.newParameterizedType builds the List<NotificationSettingsItem> type, so Moshi returns a
   * list adapter that applies the item adapter to each element.
   */
  private val listOfNotificationSettingsItemAdapter:
      JsonAdapter<List<NotificationSettingsItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
          NotificationSettingsItem::class.java), emptySet(), "push_configs")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NotificationSettingsObject").append(')')
  }

  override fun fromJson(reader: JsonReader): NotificationSettingsObject {
    var push_configs: List<NotificationSettingsItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // push_configs
          push_configs = listOfNotificationSettingsItemAdapter.fromJson(reader)
          // A push_configs key whose value is null fails here, which is separate from the
          // missing-key check after endObject.
          if (push_configs == null) {
            throw Util.unexpectedNull("push_configs", "push_configs", reader)
          }
        }
      }
    }
    reader.endObject()
    // This is reached only when push_configs never appeared; an empty JSON array passes and yields
    // an empty list.
    if (push_configs == null) {
      throw Util.missingProperty("push_configs", "push_configs", reader)
    }
    return NotificationSettingsObject(
        push_configs = push_configs
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationSettingsObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("push_configs")
    listOfNotificationSettingsItemAdapter.toJson(writer, value.push_configs)
    writer.endObject()
  }
}
