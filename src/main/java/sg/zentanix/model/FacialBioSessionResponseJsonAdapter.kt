/*
 * Converts a FacialBioSessionResponse to and from a JSON object with the keys status, responsedata
 * and errordata. Each field is read and written through its own nullable adapter, taken from the
 * Moshi instance at construction.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FacialBioSessionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FacialBioSessionResponse>() {
  /**
   * The key order here sets the indices 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "responsedata",
      "errordata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableFacialBioSessionDataAdapter: JsonAdapter<FacialBioSessionData?> =
      moshi.adapter(FacialBioSessionData::class.java, emptySet(), "responsedata")

  private val nullableFBErrorDataAdapter: JsonAdapter<FBErrorData?> =
      moshi.adapter(FBErrorData::class.java, emptySet(), "errordata")

  override fun fromJson(reader: JsonReader): FacialBioSessionResponse {
    // Keys missing from the input leave these null, so {} yields a response with all three fields
    // null.
    var status: String? = null
    var responsedata: FacialBioSessionData? = null
    var errordata: FBErrorData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is kept as null, and a repeated key overwrites the earlier value.
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> responsedata = nullableFacialBioSessionDataAdapter.fromJson(reader)
        2 -> errordata = nullableFBErrorDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacialBioSessionResponse(
        status = status,
        responsedata = responsedata,
        errordata = errordata
    )
  }

  override fun toJson(writer: JsonWriter, value: FacialBioSessionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three names are always written, and whether a null field appears depends on the writer's
    // serializeNulls setting.
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("responsedata")
    nullableFacialBioSessionDataAdapter.toJson(writer, value.responsedata)
    writer.name("errordata")
    nullableFBErrorDataAdapter.toJson(writer, value.errordata)
    writer.endObject()
  }

  /**
   * The capacity 46 only presizes the builder.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("FacialBioSessionResponse").append(')') }
}
