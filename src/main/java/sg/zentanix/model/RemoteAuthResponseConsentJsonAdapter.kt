/*
 * Reads and writes RemoteAuthResponseConsent as a JSON object through Moshi. All three fields
 * share one String adapter. fromJson accepts keys in any order, rejects an explicit null as soon
 * as it is read and reports a missing key only after the object ends. toJson writes url, method
 * and transactionToken in that order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RemoteAuthResponseConsentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteAuthResponseConsent>() {
  /**
   * Positions 0, 1 and 2 must stay aligned with the when branches in fromJson, or values land in
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "method", "transactionToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RemoteAuthResponseConsent").append(')') }

  override fun fromJson(reader: JsonReader): RemoteAuthResponseConsent {
    var url: String? = null
    var method: String? = null
    var transactionToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws an error naming the field and the reader's path, not a later
        // NullPointerException.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
            "url", reader)
        1 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "method", "method", reader)
        2 -> transactionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "transactionToken", "transactionToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values, including nested objects, are skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The Elvis checks run in argument order, so when several keys are missing the error names url
    // first, then method, then transactionToken.
    return RemoteAuthResponseConsent(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        method = method ?: throw Util.missingProperty("method", "method", reader),
      transactionToken = transactionToken ?: throw Util.missingProperty("transactionToken", "transactionToken", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteAuthResponseConsent?) {
    // Writing null requires wrapping this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("method")
    stringAdapter.toJson(writer, value.method)
    writer.name("transactionToken")
    stringAdapter.toJson(writer, value.transactionToken)
    writer.endObject()
  }
}
