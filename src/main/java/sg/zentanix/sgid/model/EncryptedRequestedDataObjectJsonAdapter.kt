/*
 * Converts between a JSON object and EncryptedRequestedDataObject, which has four required
 * properties: pid, session_key, block and enc_key. One String adapter serves the three string
 * fields, and a map adapter handles block. fromJson matches each key through options, holds the
 * values in locals and builds the object only after endObject. toJson writes the four keys back in
 * a fixed order.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EncryptedRequestedDataObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EncryptedRequestedDataObject>() {
  /**
   * The position of each name is the index that selectName returns, so reordering this list would
   * misroute the cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pid", "session_key", "block",
      "enc_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pid")

  /**
   * The Java Type carries no nullability, so map entries whose value is JSON null come through as
   * null SgidSignedBlock values.
   */
  private val mutableMapOfStringNullableSgidSignedBlockAdapter:
      JsonAdapter<Map<String, SgidSignedBlock?>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      SgidSignedBlock::class.java), emptySet(), "block")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("EncryptedRequestedDataObject").append(')')
  }

  /**
   * A key that appears twice keeps its last value. An explicit JSON null throws unexpectedNull at
   * once, while an absent key throws missingProperty only after the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): EncryptedRequestedDataObject {
    var pid: String? = null
    var session_key: String? = null
    var block: Map<String, SgidSignedBlock?>? = null
    var enc_key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pid", "pid",
            reader)
        1 -> session_key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "session_key", "session_key", reader)
        2 -> block = mutableMapOfStringNullableSgidSignedBlockAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("block", "block", reader)
        3 -> enc_key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enc_key",
            "enc_key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.nextName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EncryptedRequestedDataObject(
        pid = pid ?: throw Util.missingProperty("pid", "pid", reader),
        session_key = session_key ?: throw Util.missingProperty("session_key", "session_key",
            reader),
        block = block ?: throw Util.missingProperty("block", "block", reader),
        enc_key = enc_key ?: throw Util.missingProperty("enc_key", "enc_key", reader)
    )
  }

  /**
   * All four keys are always written, in the order pid, session_key, block, enc_key.
   */
  override fun toJson(writer: JsonWriter, value_: EncryptedRequestedDataObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pid")
    stringAdapter.toJson(writer, value_.pid)
    writer.name("session_key")
    stringAdapter.toJson(writer, value_.session_key)
    writer.name("block")
    mutableMapOfStringNullableSgidSignedBlockAdapter.toJson(writer, value_.block)
    writer.name("enc_key")
    stringAdapter.toJson(writer, value_.enc_key)
    writer.endObject()
  }
}
