/*
 * Converts InboxTopicBatchPinResponse to and from JSON with the keys topic_group, status and
 * error_message. Only topic_group is required and non-null. The other two may be absent or null,
 * and then they stay null. Unknown keys are skipped, and toJson passes all three fields to the
 * writer.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InboxTopicBatchPinResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<InboxTopicBatchPinResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is topic_group, 1 is status
   * and 2 is error_message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topic_group", "status",
      "error_message")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "topicGroup")

  /**
   * Shared by status and error_message. Unlike stringAdapter, it passes JSON null through instead
   * of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("InboxTopicBatchPinResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): InboxTopicBatchPinResponse {
    var topicGroup: String? = null
    var status: String? = null
    var error_message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // The Kotlin property is topicGroup but the JSON key is topic_group, and the error reports
        // both names.
        0 -> topicGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicGroup",
            "topic_group", reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> error_message = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"topic_group":"g","status":null} yields topicGroup "g", status null and
    // error_message null.
    return InboxTopicBatchPinResponse(
        topicGroup = topicGroup ?: throw Util.missingProperty("topicGroup", "topic_group", reader),
        status = status,
        error_message = error_message
    )
  }

  override fun toJson(writer: JsonWriter, value: InboxTopicBatchPinResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic_group")
    stringAdapter.toJson(writer, value.topicGroup)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value.error_message)
    writer.endObject()
  }
}
