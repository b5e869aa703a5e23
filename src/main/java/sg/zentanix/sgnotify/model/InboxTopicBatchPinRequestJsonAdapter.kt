/*
 * Converts InboxTopicBatchPinRequest to and from a JSON object with the keys pinned and
 * topic_group. fromJson reads the keys in any order into local nullables and builds the object
 * only after the whole object has been read. toJson writes both keys in a fixed order. Both fields
 * are required.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InboxTopicBatchPinRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<InboxTopicBatchPinRequest>() {
  /**
   * The option order sets the indexes that selectName returns: 0 is pinned and 1 is topic_group.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pinned", "topic_group")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "pinned")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "topic_group")

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("InboxTopicBatchPinRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): InboxTopicBatchPinRequest {
    var pinned: Boolean? = null
    var topicGroup: String? = null
    reader.beginObject()
    // If a key is repeated in the input, the later value overwrites the earlier one, so the last
    // one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here, with its own error. A key that is absent is caught
        // after the loop instead.
        0 -> pinned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinned",
            "pinned", reader)
        1 -> topicGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic_group",
            "topic_group", reader)
      }
    }
    reader.endObject()
    // Example: {"pinned":true} ends with topicGroup still null, so construction throws
    // missingProperty for topic_group.
    return InboxTopicBatchPinRequest(
        pinned = pinned ?: throw Util.missingProperty("pinned", "pinned", reader),
        topic_group = topicGroup ?: throw Util.missingProperty("topic_group", "topic_group", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InboxTopicBatchPinRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pinned")
    booleanAdapter.toJson(writer, value.pinned)
    writer.name("topic_group")
    stringAdapter.toJson(writer, value.topic_group)
    writer.endObject()
  }
}
