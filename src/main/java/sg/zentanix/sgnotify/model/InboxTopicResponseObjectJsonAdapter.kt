/*
 * Converts InboxTopicResponseObject to and from JSON by reading the topics array and the next_page
 * number through delegate adapters. No bit mask is needed, because neither property declares a
 * default, so the constructor is called directly. Each topic element is handled by whatever
 * adapter Moshi supplies for InboxTopicResponse.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class InboxTopicResponseObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<InboxTopicResponseObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topics", "next_page")

  /**
   * Built from a parameterized List type so Moshi resolves the element adapter for
   * InboxTopicResponse.
   */
  private val nullableListOfInboxTopicResponseAdapter: JsonAdapter<List<InboxTopicResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InboxTopicResponse::class.java), emptySet(), "topicList")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "nextPage")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InboxTopicResponseObject").append(')')
  }

  override fun fromJson(reader: JsonReader): InboxTopicResponseObject {
    var topicList: List<InboxTopicResponse>? = null
    var nextPage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Any failure inside a topic element, such as a missing topic_group, propagates out of
        // this call.
        0 -> topicList = nullableListOfInboxTopicResponseAdapter.fromJson(reader)
        1 -> nextPage = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Keys absent from the JSON leave their variable null, so an empty object yields both
    // properties null.
    return InboxTopicResponseObject(
        topicList = topicList,
        nextPage = nextPage
    )
  }

  override fun toJson(writer: JsonWriter, value_: InboxTopicResponseObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topics")
    nullableListOfInboxTopicResponseAdapter.toJson(writer, value_.topicList)
    writer.name("next_page")
    nullableIntAdapter.toJson(writer, value_.nextPage)
    writer.endObject()
  }
}
