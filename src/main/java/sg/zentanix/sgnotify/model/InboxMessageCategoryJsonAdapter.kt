/*
 * Converts InboxMessageCategory to and from a JSON object with the keys category, label,
 * unread_count and total_count. When reading, each key is matched by its position in options and
 * parsed with a string or int adapter taken from Moshi. An explicit null is rejected at once.
 * After the object closes, any of the four keys still absent raises an error. Writing emits all
 * four keys in a fixed order.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InboxMessageCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<InboxMessageCategory>() {

  /**
   * The index order here must match the branches in fromJson: 0 category, 1 label, 2 unread_count,
   * 3 total_count.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category",
      "label",
      "unread_count",
      "total_count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "unreadCount")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InboxMessageCategory").append(')') }

  override fun fromJson(reader: JsonReader): InboxMessageCategory {
    var category: String? = null
    var name: String? = null
    var unreadCount: Int? = null
    var totalCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, so {"id":5,"category":"PINNED"} skips id
      // and then takes branch 0 for category.
      when (reader.selectName(options)) {
        0 -> {
          category = stringAdapter.fromJson(reader)
          if (category == null) {
            throw unexpectedNull("category", "category", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw unexpectedNull("name", "label", reader)
          }
        }
        2 -> {
          unreadCount = intAdapter.fromJson(reader)
          if (unreadCount == null) {
            throw unexpectedNull("unreadCount", "unread_count", reader)
          }
        }
        3 -> {
          totalCount = intAdapter.fromJson(reader)
          if (totalCount == null) {
            throw unexpectedNull("totalCount", "total_count", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects or arrays included, so extra keys
          // are ignored rather than stored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so key order does not matter and a repeated key
    // simply overwrites its earlier value.
    if (category == null) {
      throw missingProperty("category", "category", reader)
    }
    if (name == null) {
      throw missingProperty("name", "label", reader)
    }
    if (unreadCount == null) {
      throw missingProperty("unreadCount", "unread_count", reader)
    }
    if (totalCount == null) {
      throw missingProperty("totalCount", "total_count", reader)
    }
    return InboxMessageCategory(
        category = category,
        name = name,
        unreadCount = unreadCount,
        totalCount = totalCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: InboxMessageCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("label")
    stringAdapter.toJson(writer, value_.name)
    writer.name("unread_count")
    intAdapter.toJson(writer, value_.unreadCount)
    writer.name("total_count")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
