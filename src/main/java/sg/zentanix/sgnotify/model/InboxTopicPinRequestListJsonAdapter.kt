/*
 * Reads and writes InboxTopicPinRequestList with Moshi as an object holding one topic_groups
 * array. Elements are converted by the list adapter Moshi builds for
 * List<InboxTopicBatchPinRequest>, so each element follows that type's own adapter. fromJson skips
 * unknown keys and rejects a null or absent array. toJson writes the list under the same key.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class InboxTopicPinRequestListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InboxTopicPinRequestList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topic_groups")

  /**
   * Built once from a parameterized List type so Moshi resolves the element adapter; the last
   * argument names the property in error messages.
   */
  private val listOfInboxTopicBatchPinRequestAdapter:
      JsonAdapter<List<InboxTopicBatchPinRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InboxTopicBatchPinRequest::class.java),
      emptySet(), "topic_groups")

  /**
   * Capacity 46 is the built length: 21 prefix characters, 24 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InboxTopicPinRequestList").append(')') }

  override fun fromJson(reader: JsonReader): InboxTopicPinRequestList {
    var topic_groups: List<InboxTopicBatchPinRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          topic_groups = listOfInboxTopicBatchPinRequestAdapter.fromJson(reader)
          if (topic_groups == null) {
              throw unexpectedNull("topic_groups", "topic_groups", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted; only a null or missing topic_groups throws.
    return InboxTopicPinRequestList(
        topic_groups =
        topic_groups ?: throw missingProperty("topic_groups", "topic_groups", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InboxTopicPinRequestList?) {
    if(value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic_groups")
    listOfInboxTopicBatchPinRequestAdapter.toJson(writer, value_.topic_groups)
    writer.endObject()
  }
}
