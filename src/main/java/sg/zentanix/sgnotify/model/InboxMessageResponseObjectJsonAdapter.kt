/*
 * Converts InboxMessageResponseObject to and from JSON with Moshi, mapping the snake_case keys
 * total_messages, unread_messages and message_responses onto its three fields. Reading walks the
 * object once and sends each key, by its position in a prebuilt options table, to either an Int or
 * a List<InboxMessage> adapter. Writing emits all three keys in a fixed order. All fields are
 * nullable, so any missing key becomes null.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class InboxMessageResponseObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InboxMessageResponseObject>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is total_messages, 1 is
   * unread_messages and 2 is message_responses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_messages",
      "unread_messages", "message_responses")

  /**
   * One boxed-Int adapter is shared by both counts.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalMessages")

  private val nullableListOfInboxMessageAdapter: JsonAdapter<List<InboxMessage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InboxMessage::class.java),
      emptySet(), "messageResponses")

  override fun toString(): String = StringBuilder(48)
      .append("GeneratedJsonAdapter(").append("InboxMessageResponseObject").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): InboxMessageResponseObject {
    var totalMessages: Int? = null
    var unreadMessages: Int? = null
    var messageResponses: List<InboxMessage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for an unknown key, and that key and its value are then skipped. If
      // a key appears twice, its last value wins.
      when (reader.selectName(options)) {
        0 -> totalMessages = nullableIntAdapter.fromJson(reader)
        1 -> unreadMessages = nullableIntAdapter.fromJson(reader)
        2 -> messageResponses = nullableListOfInboxMessageAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InboxMessageResponseObject(
        totalMessages = totalMessages,
        unreadMessages = unreadMessages,
        messageResponses = messageResponses
    )
  }

  override fun toJson(writer: JsonWriter, value: InboxMessageResponseObject?) {
    // A null value throws here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_messages")
    nullableIntAdapter.toJson(writer, value.totalMessages)
    writer.name("unread_messages")
    nullableIntAdapter.toJson(writer, value.unreadMessages)
    writer.name("message_responses")
    nullableListOfInboxMessageAdapter.toJson(writer, value.messageResponses)
    writer.endObject()
  }
}
