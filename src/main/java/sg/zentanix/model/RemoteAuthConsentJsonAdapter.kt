/*
 * Converts RemoteAuthConsent to and from a JSON object with two required string fields, using one
 * String adapter from the given Moshi for both. fromJson matches keys against a prebuilt options
 * table, skips unknown ones, and checks that both fields are present only after the object closes.
 * toJson writes both fields in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class RemoteAuthConsentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteAuthConsent>() {
  /**
   * The indexes here must match the branches in fromJson: 0 is consent and 1 is transactionToken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("consent",
      "transactionToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "consent")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RemoteAuthConsent").append(')') }

  override fun fromJson(reader: JsonReader): RemoteAuthConsent {
    var consent: String? = null
    var transactionToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, and a repeated key keeps its last value.
        0 -> consent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent", "consent",
            reader)

        1 -> transactionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionToken", "transactionToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws missingProperty
    // naming it; for example, {"consent":"x"} fails on transactionToken.
    return RemoteAuthConsent(
        consent = consent ?: throw Util.missingProperty("consent", "consent", reader),
        transactionToken = transactionToken ?: throw Util.missingProperty("transactionToken",
            "transactionToken", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteAuthConsent?) {
    // Null is rejected here; to write a JSON null, wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consent")
    stringAdapter.toJson(writer, value_.consent)
    writer.name("transactionToken")
    stringAdapter.toJson(writer, value_.transactionToken)
    writer.endObject()
  }
}
