/*
 * Converts FacialBioResultResponse to and from JSON. Each property goes through an adapter fetched
 * once from the Moshi instance at construction: strings, FacialBioResultData, FBErrorData or a
 * boxed integer. fromJson collects values into locals while scanning the object's keys in any
 * order, and builds the response only after the object closes. toJson writes all five keys in a
 * fixed order, including keys whose value is null.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

// [Desc] ----generated code----
class FacialBioResultResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacialBioResultResponse>() {
  /**
   * Each position here matches a branch in fromJson, from 0 for status to 4 for retries_remaining.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("status", "trace_id", "result_data", "error_data", "retries_remaining")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val nullableFacialBioResultDataAdapter: JsonAdapter<FacialBioResultData?> =
      moshi.adapter(FacialBioResultData::class.java, emptySet(), "result_data")

  private val nullableFBErrorDataAdapter: JsonAdapter<FBErrorData?> =
      moshi.adapter(FBErrorData::class.java, emptySet(), "error_data")

  /**
   * javaObjectType asks for the boxed Integer type rather than primitive int, which matches the
   * nullable Int property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "retries_remaining")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FacialBioResultResponse").append(')') 
    }

  override fun fromJson(reader: JsonReader): FacialBioResultResponse {
    var status: String? = null
    var trace_id: String? = null
    var result_data: FacialBioResultData? = null
    var error_data: FBErrorData? = null
    var retries_remaining: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key absent from the JSON leaves its property null, and a repeated key overwrites the
      // earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> trace_id = nullableStringAdapter.fromJson(reader)
        2 -> result_data = nullableFacialBioResultDataAdapter.fromJson(reader)
        3 -> error_data = nullableFBErrorDataAdapter.fromJson(reader)
        4 -> retries_remaining = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacialBioResultResponse(
        status = status,
        trace_id = trace_id,
        result_data = result_data,
        error_data = error_data,
        retries_remaining = retries_remaining,
    )
  }

  override fun toJson(writer: JsonWriter, `value`: FacialBioResultResponse?) {
    // Only the properties may be null here; the response object itself must be present for this
    // adapter to write an object.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, `value`.status)
    writer.name("trace_id")
    nullableStringAdapter.toJson(writer, `value`.trace_id)
    writer.name("result_data")
    nullableFacialBioResultDataAdapter.toJson(writer, `value`.result_data)
    writer.name("error_data")
    nullableFBErrorDataAdapter.toJson(writer, `value`.error_data)
    writer.name("retries_remaining")
    nullableIntAdapter.toJson(writer, `value`.retries_remaining)
    writer.endObject()
  }
}
