/*
 * Converts SignV2ConsentResponse to and from a JSON object with Moshi, and all seven properties
 * are required non-null strings. fromJson reads the object's keys once. It matches each name by
 * its index in the options table and decodes every value through one shared String adapter, then
 * builds the object only after endObject. toJson writes the same seven names in table order. The
 * order of the options list and the numbers in the when branches must stay aligned, because
 * selectName returns a position in that list.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignV2ConsentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignV2ConsentResponse>() {
  /**
   * selectName returns the index of a name in this list, or -1 for an unknown name. Reordering
   * these names means renumbering the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "method", "sessionId",
      "client_id", "code_challenge", "reference_code", "transactionToken")

  /**
   * This one non-null String adapter serves all seven fields, and the "url" argument only names
   * the field in lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SignV2ConsentResponse").append(')') }

  override fun fromJson(reader: JsonReader): SignV2ConsentResponse {
    // Each local starts as null, so after the loop a null means the key never appeared. A key
    // given twice keeps its last value.
    var url: String? = null
    var method: String? = null
    var sessionId: String? = null
    var clientId: String? = null
    var codeChallenge: String? = null
    var referenceCode: String? = null
    var transactionToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            // An explicit JSON null fails here with unexpectedNull. This is separate from the
            // missingProperty error raised later for an absent key.
            0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                reader)
            1 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
                "method", reader)
            2 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
                "sessionId", reader)
            3 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
                "client_id", reader)
            4 -> codeChallenge = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("code_challenge", "code_challenge", reader)
            5 -> referenceCode = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("reference_code", "reference_code", reader)
            6 -> transactionToken = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("transactionToken", "transactionToken", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Both the name and its value are consumed, so the reader stays positioned at the
                // next key.
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // Absent keys are checked in constructor argument order, so an object missing both url and
    // method reports url.
    return SignV2ConsentResponse(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        method = method ?: throw Util.missingProperty("method", "method", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        client_id = clientId ?: throw Util.missingProperty("client_id", "client_id", reader),
        code_challenge = codeChallenge ?: throw Util.missingProperty("code_challenge",
            "code_challenge", reader),
        reference_code = referenceCode ?: throw Util.missingProperty("reference_code",
            "reference_code", reader),
        transactionToken = transactionToken ?: throw Util.missingProperty("transactionToken",
            "transactionToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SignV2ConsentResponse?) {
    // This adapter gives null no JSON form, so nullable use has to go through nullSafe.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Keys are written in the same order as the options table, and each of the seven is always
    // named.
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("method")
    stringAdapter.toJson(writer, value.method)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("client_id")
    stringAdapter.toJson(writer, value.client_id)
    writer.name("code_challenge")
    stringAdapter.toJson(writer, value.code_challenge)
    writer.name("reference_code")
    stringAdapter.toJson(writer, value.reference_code)
    writer.name("transactionToken")
    stringAdapter.toJson(writer, value.transactionToken)
    writer.endObject()
  }
}
