/*
 * Converts SgidSignedBlock to and from a JSON object holding two string fields, jwe and sign,
 * through Moshi. Reading matches names against a prebuilt options table, fills two nullable
 * locals, and builds the block only after the object closes. Writing emits both fields in a fixed
 * order.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * See [JsonAdapter]
 */
class SgidSignedBlockJsonAdapter(moshi: Moshi) : JsonAdapter<SgidSignedBlock>() {
  /**
   * selectName returns indices in this order, so 0 means jwe and 1 means sign.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jwe", "sign")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jwe")

  override fun fromJson(reader: JsonReader): SgidSignedBlock {
    var jwe: String? = null
    var sign: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here, apart from an absent key, which is checked after the loop.
        0 -> jwe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwe", "jwe", reader)
        1 -> sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign", "sign", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the value unread, and skipValue consumes it so the loop resumes at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, its last value wins.
    return SgidSignedBlock(
        jwe ?: throw Util.missingProperty("jwe", "jwe", reader),
        sign ?: throw Util.missingProperty("sign", "sign", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SgidSignedBlock?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jwe")
    stringAdapter.toJson(writer, value.jwe)
    writer.name("sign")
    stringAdapter.toJson(writer, value.sign)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SgidSignedBlock").append(')')
  }
}
