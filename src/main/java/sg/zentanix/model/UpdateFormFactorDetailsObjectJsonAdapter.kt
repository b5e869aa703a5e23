/*
 * Converts UpdateFormFactorDetailsObject to and from a JSON object with three string fields using
 * Moshi. On reading, each key is matched against a fixed name list, unknown keys are skipped, and
 * a null or absent field fails the read. On writing, all three fields are always written in a
 * fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateFormFactorDetailsObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateFormFactorDetailsObject>() {
  /**
   * The position of each name here is the index that selectName returns, so it must stay aligned
   * with the 0, 1 and 2 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("form_factor_id",
      "push_notification_id",
      "os_type")

  /**
   * All three fields share this one String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "form_factor_id")

  override fun fromJson(reader: JsonReader): UpdateFormFactorDetailsObject {
    var form_factor_id: String? = null
    var push_notification_id: String? = null
    var os_type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unlisted key yields -1, so {"extra":1} is skipped instead of failing.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, for example "os_type":null.
        0 -> form_factor_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "form_factor_id", "form_factor_id", reader)
        // If a key appears twice, the later value overwrites the earlier one.
        1 -> push_notification_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "push_notification_id", "push_notification_id", reader)
        2 -> os_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os_type",
            "os_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed to keep the reader aligned on the next
          // pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every key that was never seen raises a missing-property error here, after the whole object
    // has been read.
    return UpdateFormFactorDetailsObject(
        form_factor_id = form_factor_id ?: throw Util.missingProperty("form_factor_id",
            "form_factor_id", reader),
        push_notification_id = push_notification_id ?: throw Util.missingProperty(
            "push_notification_id", "push_notification_id", reader),
        os_type = os_type ?: throw Util.missingProperty("os_type", "os_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateFormFactorDetailsObject?) {
    if (value_ == null) {
      // Null values reach this adapter only when it is not wrapped by nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("form_factor_id")
    stringAdapter.toJson(writer, value_.form_factor_id)
    writer.name("push_notification_id")
    stringAdapter.toJson(writer, value_.push_notification_id)
    writer.name("os_type")
    stringAdapter.toJson(writer, value_.os_type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UpdateFormFactorDetailsObject)"
}
