/*
 * Converts InboxMessagesReadRequest to and from a JSON object with the keys messageid_lists,
 * category and topic_groups, delegating each value to a Moshi list or string adapter. fromJson
 * notes in a bitmask which optional keys appeared. It calls the plain constructor when both did,
 * and otherwise the Kotlin defaults constructor, found by reflection and cached. toJson writes all
 * three keys in a fixed order.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InboxMessagesReadRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InboxMessagesReadRequest>() {
  /**
   * Filled on the first decode that lacks an optional key, then reused so the reflective lookup is
   * not repeated.
   */
  @Volatile
  private var constructorRef: Constructor<InboxMessagesReadRequest>? = null

  /**
   * selectName returns an index into this list, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageid_lists", "category",
      "topic_groups")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "messageid_lists")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "category")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "topic_groups")

  override fun toString(): String = "GeneratedJsonAdapter(InboxMessagesReadRequest)"

  override fun fromJson(reader: JsonReader): InboxMessagesReadRequest {
    var messageidLists: List<String>? = null
    var category: String? = null
    var topic_groups: List<String>? = null
    // Every bit starts set; bit 1 or 2 is cleared once category or topic_groups is read, while bit
    // 0 stays set because messageid_lists has no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, while an absent key fails later through
          // missingProperty.
          messageidLists = listOfStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("messageid_lists", "messageid_lists", reader)
        }
        1 -> {
          category = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          topic_groups = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with bits 1 and 2 cleared, meaning both optional keys were read; with only
    // category present, mask is 0xFFFFFFFD and the reflective path runs.
    return if (mask == 0xFFFFFFF9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      InboxMessagesReadRequest(
          messageid_lists = messageidLists ?: throw Util.missingProperty("messageid_lists", "messageid_lists", reader),
          category = category,
          topic_groups = topic_groups
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InboxMessagesReadRequest> =
          this.constructorRef ?: InboxMessagesReadRequest::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in mask makes the synthetic constructor use that parameter's declared
      // default; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          messageidLists ?: throw Util.missingProperty("messageid_lists", "messageid_lists", reader),
          category,
          topic_groups,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: InboxMessagesReadRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageid_lists")
    listOfStringAdapter.toJson(writer, value.messageid_lists)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("topic_groups")
    nullableListOfStringAdapter.toJson(writer, value.topic_groups)
    writer.endObject()
  }
}
