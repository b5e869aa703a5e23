/*
 * Converts PreConsentMessage to and from a JSON object with the keys title, message,
 * acknowledgement and image. fromJson reads each known key into a local and skips any other name
 * together with its value, then builds the message from those locals. toJson always emits the four
 * names in that order. A single string adapter from Moshi handles every field.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreConsentMessageJsonAdapter(moshi: Moshi) : JsonAdapter<PreConsentMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message",
      "acknowledgement", "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PreConsentMessage").append(')')
    }

  override fun fromJson(reader: JsonReader): PreConsentMessage {
    reader.beginObject()
    var title: String? = null
    var message: String? = null
    var acknowledgement: String? = null
    var image: String? = null
    while (reader.hasNext()) {
      // The index from selectName follows the order given to options, so 2 is acknowledgement. A
      // key seen twice keeps its last value and an absent key stays null, so an empty object
      // yields a message whose isValid is false.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> acknowledgement = nullableStringAdapter.fromJson(reader)
        3 -> image = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreConsentMessage(
        title = title,
        message = message,
        acknowledgement = acknowledgement,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value: PreConsentMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("acknowledgement")
    nullableStringAdapter.toJson(writer, value.acknowledgement)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
