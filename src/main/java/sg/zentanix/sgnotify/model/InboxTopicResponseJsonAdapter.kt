/*
 * Converts InboxTopicResponse to and from JSON without reflection on properties. fromJson walks
 * the object's keys, hands each value to a per-type delegate adapter obtained from Moshi at
 * construction, and records in a bit mask which optional keys appeared. When every optional key
 * was seen it calls the primary constructor; otherwise it calls the Kotlin default-arguments
 * constructor, passing the mask so absent properties take their declared defaults. toJson writes
 * all eight keys in a fixed order.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class InboxTopicResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InboxTopicResponse>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the numbered
   * when branches in fromJson; reordering one without the other sends values to the wrong
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topic_group",
      "topic_name", "category", "topic_category_label", "unread_count", "total_count",
      "latest_inbox_message", "is_pinned")

  /**
   * Shared by both required string properties; optional strings go through the nullable variant.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "topicGroup")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "topicName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "unreadCount")

  private val nullableInboxTopicLatestMessageAdapter: JsonAdapter<InboxTopicLatestMessage?> =
      moshi.adapter(InboxTopicLatestMessage::class.java, emptySet(), "latestMessage")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPinned")

  @Volatile
  private var constructorRef: Constructor<InboxTopicResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("InboxTopicResponse").append(')')
  }

  /**
   * Unknown keys are skipped, and a key that appears twice keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): InboxTopicResponse {
    var topicGroup: String? = null
    var topicName: String? = null
    var category: String? = null
    var topicCategoryLabel: String? = null
    var unreadCount: Int? = null
    var totalCount: Int? = null
    var latestMessage: InboxTopicLatestMessage? = null
    var isPinned: Boolean? = null
    // Starts with all bits set; each optional property that is read clears the bit at its
    // constructor parameter position, leaving set bits for properties that should take their
    // default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required key fails here; a key that is missing entirely
        // fails later through missingProperty.
        0 -> topicGroup = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("topicGroup", "topic_group", reader)

        1 -> {
          topicName = nullableStringAdapter.fromJson(reader)
          // Bit 1 (value 2) because topicName is the second constructor parameter; the others
          // below follow the same rule.
          mask = mask and 2.inv()
        }

        2 -> category = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("category", "category", reader)

        3 -> {
          topicCategoryLabel = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }

        4 -> {
          unreadCount = nullableIntAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }

        5 -> {
          totalCount = nullableIntAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }

        6 -> {
          latestMessage = nullableInboxTopicLatestMessageAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }

        7 -> {
          isPinned = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
      }
    }
    reader.endObject()
    // Every property with a default value was present, so the primary constructor can be used
    if (mask == -251) {
	  @Suppress("UNCHECKED_CAST")
      return InboxTopicResponse(
          topicGroup = topicGroup ?: throw Util.missingProperty("topicGroup", "topic_group",
               reader),
          category = category ?: throw Util.missingProperty("category", "category", reader),
          topicName = topicName,
          topicCategoryLabel = topicCategoryLabel,
          unreadCount = unreadCount,
          totalCount = totalCount,
          latestMessage = latestMessage,
          isPinned = isPinned
      )
    } else {
      // The default-arguments constructor takes the eight properties, then the int mask, then a
      // marker parameter.
      val localConstructor = constructorRef ?:
          InboxTopicResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, InboxTopicLatestMessage::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Required properties are still checked here, so a missing topicGroup or category fails on
      // both constructor paths.
      return localConstructor.newInstance(
          topicGroup ?: throw Util.missingProperty("topicGroup", "topic_group", reader),
          topicName,
          category ?: throw Util.missingProperty("category", "category", reader),
          topicCategoryLabel,
          unreadCount,
          totalCount,
          latestMessage,
          isPinned,
          mask,
          null
      )
    }
  }

  /**
   * Null properties are passed to the writer as null values rather than being left out here.
   */
  override fun toJson(writer: JsonWriter, value_: InboxTopicResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic_group")
    stringAdapter.toJson(writer, value_.topicGroup)
    writer.name("topic_name")
    nullableStringAdapter.toJson(writer, value_.topicName)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("topic_category_label")
    nullableStringAdapter.toJson(writer, value_.topicCategoryLabel)
    writer.name("unread_count")
    nullableIntAdapter.toJson(writer, value_.unreadCount)
    writer.name("total_count")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.name("latest_inbox_message")
    nullableInboxTopicLatestMessageAdapter.toJson(writer, value_.latestMessage)
    writer.name("is_pinned")
    nullableBooleanAdapter.toJson(writer, value_.isPinned)
    writer.endObject()
  }
}
