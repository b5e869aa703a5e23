/*
 * Reads and writes InboxTopicPinRequest with Moshi as a JSON object with one key. fromJson scans
 * the keys and skips unknown ones. It builds the request only if is_pinned was seen with a
 * non-null value. toJson writes the single key back.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class InboxTopicPinRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InboxTopicPinRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_pinned")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_pinned")

  /**
   * Capacity 42 is the built length: 21 prefix characters, 20 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InboxTopicPinRequest").append(')') }

  override fun fromJson(reader: JsonReader): InboxTopicPinRequest {
    var is_pinned: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          is_pinned = booleanAdapter.fromJson(reader)
          if (is_pinned == null) {
              throw unexpectedNull("is_pinned", "is_pinned", reader)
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
    // An absent is_pinned key throws missingProperty here; if the key repeats, the last value read
    // is kept.
    return InboxTopicPinRequest(
        is_pinned =
        is_pinned ?: throw missingProperty("is_pinned", "is_pinned", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InboxTopicPinRequest?) {
    if(value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_pinned")
    booleanAdapter.toJson(writer, value_.is_pinned)
    writer.endObject()
  }
}
