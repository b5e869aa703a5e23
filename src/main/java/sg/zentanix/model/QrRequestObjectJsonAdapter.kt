/*
 * Converts a QrRequestObject to and from a JSON object with five string fields, all read and
 * written through one Moshi nullable-string adapter. Reading fills a local for each known key,
 * skips other keys, and builds the object after the closing brace, so absent keys stay null.
 * Writing puts the five names out in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QrRequestObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QrRequestObject>() {
  /**
   * The indexes 0 to 4 follow this list's order, and the when in fromJson depends on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ts",
      "transactionId", "serverNodeId", "userId", "system")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "ts")

  override fun fromJson(reader: JsonReader): QrRequestObject {
    var ts: String? = null
    var transactionId: String? = null
    var serverNodeId: String? = null
    var userId: String? = null
    var system: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> ts = nullableStringAdapter.fromJson(reader)
        1 -> transactionId = nullableStringAdapter.fromJson(reader)
        2 -> serverNodeId = nullableStringAdapter.fromJson(reader)
        3 -> userId = nullableStringAdapter.fromJson(reader)
        4 -> system = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This discards the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QrRequestObject(
        ts = ts,
        transactionId = transactionId,
        serverNodeId = serverNodeId,
        userId = userId,
        system = system
    )
  }

  override fun toJson(writer: JsonWriter, value: QrRequestObject?) {
    // Only a null top-level value is rejected here; null fields are still passed to the string
    // adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ts")
    nullableStringAdapter.toJson(writer, value.ts)
    writer.name("transactionId")
    nullableStringAdapter.toJson(writer, value.transactionId)
    writer.name("serverNodeId")
    nullableStringAdapter.toJson(writer, value.serverNodeId)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("system")
    nullableStringAdapter.toJson(writer, value.system)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("QrRequestObject").append(')')
  }
}
