/*
 * Converts RequestObject values to and from JSON objects with Moshi. Reading walks the object once
 * and matches each key to a position in a fixed name list. Each value is passed to one of the
 * adapters built in the constructor, and the RequestObject is built only after the object is
 * closed. Writing emits all eight keys in a fixed order. request_id is the only property that may
 * be null or absent; any other property that is null or missing makes the read throw.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

class RequestObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestObject>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the numbers in
   * fromJson's when; for example, "purpose" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request_id",
      "client_id", "scopes", "purpose", "api_version", "request_type", "client_name",
      "public_key")

  /**
   * Used only for request_id, so a JSON null there reads as null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "request_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "client_id")

  /**
   * Built from the List<String> parameterized type, so every element is read and written as a
   * string.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "scopes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "api_version")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RequestObject").append(')') }

  override fun fromJson(reader: JsonReader): RequestObject {
    // Every local starts as null, so after the loop a null means the key never appeared.
    var request_id: String? = null
    var client_id: String? = null
    var scopes: List<String>? = null
    var purpose: String? = null
    var api_version: Int? = null
    var request_type: String? = null
    var client_name: String? = null
    var public_key: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options; that key and its value are skipped, so
      // unknown properties are ignored.
      when (reader.selectName(options)) {
        0 -> request_id = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a required property fails here, while a key that is absent
        // fails later, when the object is built.
        1 -> client_id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client_id", "client_id", reader)
        2 -> scopes = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("scopes", "scopes", reader)
        3 -> purpose = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("purpose", "purpose", reader)
        4 -> api_version = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("api_version", "api_version", reader)
        5 -> request_type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("request_type", "request_type", reader)
        6 -> client_name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("client_name", "client_name", reader)
        7 -> public_key = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("public_key", "public_key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws through missingProperty, while an absent
    // request_id simply stays null.
    return RequestObject(
        request_id = request_id,
        client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
        scopes = scopes ?: throw Util.missingProperty("scopes", "scopes", reader),
        purpose = purpose ?: throw Util.missingProperty("purpose", "purpose", reader),
        api_version = api_version ?: throw Util.missingProperty("api_version", "api_version",
            reader),
        request_type = request_type ?: throw Util.missingProperty("request_type", "request_type",
            reader),
        client_name = client_name ?: throw Util.missingProperty("client_name", "client_name",
            reader),
        public_key = public_key ?: throw Util.missingProperty("public_key", "public_key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RequestObject?) {
    // This adapter refuses a null top-level value, so callers writing nullable values must wrap it
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    nullableStringAdapter.toJson(writer, value.request_id)
    writer.name("client_id")
    stringAdapter.toJson(writer, value.client_id)
    writer.name("scopes")
    listOfStringAdapter.toJson(writer, value.scopes)
    writer.name("purpose")
    stringAdapter.toJson(writer, value.purpose)
    writer.name("api_version")
    intAdapter.toJson(writer, value.api_version)
    writer.name("request_type")
    stringAdapter.toJson(writer, value.request_type)
    writer.name("client_name")
    stringAdapter.toJson(writer, value.client_name)
    writer.name("public_key")
    stringAdapter.toJson(writer, value.public_key)
    writer.endObject()
  }
}
