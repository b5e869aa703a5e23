package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNu

class InboxTopicResponseObjectJsonAdapter(moshi: Moshi) :
    aNh<InboxTopicResponseObject>() {
  private val options: aNk.e = aNk.e.j("topics", "next_page")

  private val nullableListOfInboxTopicResponseAdapter: aNh<List<InboxTopicResponse>?> =
      moshi.adapter(aNu.a(List::class.java,
      InboxTopicResponse::class.java), emptySet(), "topicList")

  private val nullableIntAdapter: aNh<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "nextPage")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InboxTopicResponseObject").append(')')
  }

  /**
   * Neither field has a default, so no mask is tracked; a missing or null key leaves the field
   * null.
   */
  override fun fromJson(reader: aNk): InboxTopicResponseObject {
    var topicList: List<InboxTopicResponse>? = null
    var nextPage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.e(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.XY()
          reader.skipValue()
        }
        0 -> topicList = nullableListOfInboxTopicResponseAdapter.fromJson(reader)
        1 -> nextPage = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return InboxTopicResponseObject(
        topicList = topicList,
        nextPage = nextPage
    )
  }

  override fun toJson(writer: aNn, value_: InboxTopicResponseObject?) {
    // A null top-level value is rejected; null fields inside it are still handed to their
    // adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.aMr()
    writer.ij("topics")
    nullableListOfInboxTopicResponseAdapter.toJson(writer, value_.topicList)
    writer.ij("next_page")
    nullableIntAdapter.toJson(writer, value_.nextPage)
    writer.aMw()
  }
}
