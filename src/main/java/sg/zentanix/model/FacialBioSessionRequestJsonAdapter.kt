package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.JsonAdapter
import o.JsonReader
import o.JsonWriter
import o.Util

// [Desc] ----generated code----
class FacialBioSessionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacialBioSessionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid")

  /**
   * This is a non-null adapter because uuid is required on this request.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FacialBioSessionRequest").append(')') 
    }

  override fun fromJson(reader: JsonReader): FacialBioSessionRequest {
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.e(options)) {
        // An explicit JSON null for uuid fails here, inside the loop.
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.d("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.XY()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A uuid key that never appeared is caught only after the object closes, and this is reported
    // separately from an explicit null.
    return FacialBioSessionRequest(
        uuid = uuid ?: throw Util.a("uuid", "uuid", reader),
    )
  }

  override fun toJson(writer: JsonWriter, `value`: FacialBioSessionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.aMr()
    writer.ij("uuid")
    stringAdapter.toJson(writer, `value`.uuid)
    writer.aMw()
  }
}
