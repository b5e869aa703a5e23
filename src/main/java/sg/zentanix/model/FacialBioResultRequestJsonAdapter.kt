/*
 * Converts FacialBioResultRequest to and from a JSON object with four nullable string keys, all
 * handled by one shared string adapter. Reading takes the keys in any order, stores each known
 * value in a local, and builds the request once the object closes. Writing emits all four keys in
 * a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

// [Desc] ----generated code----
class FacialBioResultRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacialBioResultRequest>() {
  /**
   * The order of these names fixes the index that selectName returns in fromJson, so adding or
   * reordering a name means changing the when branches to match.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("uuid", "session_token", "client", "step_up_sfv")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FacialBioResultRequest").append(')') 
    }

  override fun fromJson(reader: JsonReader): FacialBioResultRequest {
    var uuid: String? = null
    var session_token: String? = null
    var client: String? = null
    var step_up_sfv: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from the JSON leaves its property null, and a repeated key keeps the last
      // value read.
      when (reader.selectName(options)) {
        0 -> uuid = nullableStringAdapter.fromJson(reader)
        1 -> session_token = nullableStringAdapter.fromJson(reader)
        2 -> client = nullableStringAdapter.fromJson(reader)
        3 -> step_up_sfv = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacialBioResultRequest(
        uuid = uuid,
        session_token = session_token,
        client = client,
        step_up_sfv = step_up_sfv,
    )
  }

  override fun toJson(writer: JsonWriter, `value`: FacialBioResultRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, `value`.uuid)
    writer.name("session_token")
    nullableStringAdapter.toJson(writer, `value`.session_token)
    writer.name("client")
    nullableStringAdapter.toJson(writer, `value`.client)
    writer.name("step_up_sfv")
    nullableStringAdapter.toJson(writer, `value`.step_up_sfv)
    writer.endObject()
  }
}
