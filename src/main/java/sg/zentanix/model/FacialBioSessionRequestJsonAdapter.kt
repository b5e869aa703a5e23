/*
 * Converts FacialBioSessionRequest, whose only property uuid is non-null, to and from a JSON
 * object with one key. fromJson reads uuid through a non-null string adapter and skips any other
 * key. It fails if uuid is an explicit null or is missing. toJson always writes the key.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

// [Desc] ----generated code----
class FacialBioSessionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacialBioSessionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FacialBioSessionRequest").append(')') 
    }

  override fun fromJson(reader: JsonReader): FacialBioSessionRequest {
    // The local is nullable so that an absent key can still be detected when the request is built.
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for uuid throws at once here, while a missing key is detected only
        // after the object ends, at construction below.
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacialBioSessionRequest(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
    )
  }

  override fun toJson(writer: JsonWriter, `value`: FacialBioSessionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, `value`.uuid)
    writer.endObject()
  }
}
