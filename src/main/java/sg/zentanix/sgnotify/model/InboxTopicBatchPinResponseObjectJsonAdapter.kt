/*
 * Converts InboxTopicBatchPinResponseObject to and from a JSON object with two list keys. Each
 * list is handed to a Moshi adapter for its element type, so element parsing and element errors
 * come from those adapters. Neither key is required: a missing key or a JSON null leaves the list
 * null. toJson passes both lists to the writer.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InboxTopicBatchPinResponseObjectJsonAdapter(moshi: Moshi) :
  JsonAdapter<InboxTopicBatchPinResponseObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "topic_groups")

  /**
   * Built from a parameterized List type, so Moshi supplies a list adapter whose elements use the
   * adapter found for InboxMessageCategory.
   */
  private val nullableListOfInboxMessageCategoryAdapter:
      JsonAdapter<List<InboxMessageCategory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InboxMessageCategory::class.java),
          emptySet(), "categories")

  /**
   * The last argument names the Kotlin property topicGroup, while the JSON key is topic_groups.
   */
  private val nullableListOfInboxTopicBatchPinResponseAdapter:
      JsonAdapter<List<InboxTopicBatchPinResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          InboxTopicBatchPinResponse::class.java), emptySet(), "topicGroup")

  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("InboxTopicBatchPinResponseObject").append(')')
  }

  override fun fromJson(reader: JsonReader): InboxTopicBatchPinResponseObject {
    var categories: List<InboxMessageCategory>? = null
    var topicGroup: List<InboxTopicBatchPinResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // There is no null check here: an empty array gives an empty list, and a JSON null gives
        // null.
        0 -> categories = nullableListOfInboxMessageCategoryAdapter.fromJson(reader)
        1 -> topicGroup = nullableListOfInboxTopicBatchPinResponseAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"topic_groups":[]} yields categories null and topicGroup as an empty list.
    return InboxTopicBatchPinResponseObject(
        categories = categories,
        topicGroup = topicGroup
    )
  }

  override fun toJson(writer: JsonWriter, value: InboxTopicBatchPinResponseObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    nullableListOfInboxMessageCategoryAdapter.toJson(writer, value.categories)
    writer.name("topic_groups")
    nullableListOfInboxTopicBatchPinResponseAdapter.toJson(writer, value.topicGroup)
    writer.endObject()
  }
}
