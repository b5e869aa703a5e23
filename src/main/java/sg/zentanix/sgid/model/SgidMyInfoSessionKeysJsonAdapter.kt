/*
 * Converts SgidMyInfoSessionKeys to and from a JSON object holding two string fields, uuid and
 * jwk, using Moshi's streaming reader and writer. Reading matches each key against a fixed option
 * list, skips unknown keys, and rejects fields that are null or absent. Writing emits both fields
 * in uuid-then-jwk order.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SgidMyInfoSessionKeysJsonAdapter(moshi: Moshi) : JsonAdapter<SgidMyInfoSessionKeys>() {
  /**
   * The index of each name here must match the when branches in fromJson: 0 is uuid and 1 is jwk.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "jwk")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): SgidMyInfoSessionKeys {
    var uuid: String? = null
    var jwk: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key outside options, so an extra key such as "foo" is skipped
      // rather than failing the read.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        1 -> jwk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwk", "jwk",
            reader)
      }
    }
    reader.endObject()
    // A key seen twice keeps its last value, and a key never seen throws here, after the whole
    // object has been consumed.
    return SgidMyInfoSessionKeys(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        jwk = jwk ?: throw Util.missingProperty("jwk", "jwk", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SgidMyInfoSessionKeys?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("jwk")
    stringAdapter.toJson(writer, value.jwk)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SgidMyInfoSessionKeys)"
}
