/*
 * Converts OidcAuthRequest values to and from a JSON object with three keys, using adapters taken
 * from the Moshi instance at construction. fromJson reads the object once, matches each key
 * against options, and passes its value to the string, nullable string or boolean adapter. It
 * builds the result only after endObject, and toJson writes the same three keys back.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class OidcAuthRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OidcAuthRequest>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0, 1 and 2 in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("token", "fraud_analytics_behavioural_data",
      "direct_authorization_response")

  /**
   * This and stringAdapter are both for String. This one is used where null is allowed.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fraud_analytics_behavioural_data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "direct_authorization_response")

  /**
   * The capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OidcAuthRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): OidcAuthRequest {
    var token: String? = null
    var fraud_analytics_behavioural_data: String? = null
    var direct_authorization_response = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes only the key, so skipValue is needed to consume its value before the
          // next key is read.
          reader.skipValue()
        }
        // token
        0 -> token = nullableStringAdapter.fromJson(reader)
        // fraud_analytics_behavioural_data
        1 -> {
          // An explicit JSON null is rejected here, while a key that never appears is caught only
          // after the loop; a repeated key overwrites the earlier value.
          fraud_analytics_behavioural_data = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fraud_analytics_behavioural_data", "fraud_analytics_behavioural_data", reader)
        }
        // direct_authorization_response
        2 -> direct_authorization_response = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("direct_authorization_response", "direct_authorization_response", reader)
      }
    }
    reader.endObject()
    // An absent fraud_analytics_behavioural_data throws here. An absent token becomes null, and an
    // absent direct_authorization_response stays false.
    return OidcAuthRequest(
      token = token,
      fraud_analytics_behavioural_data = fraud_analytics_behavioural_data ?:
          throw Util.missingProperty("fraud_analytics_behavioural_data", "fraud_analytics_behavioural_data", reader),
      direct_authorization_response = direct_authorization_response
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: OidcAuthRequest?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every call writes the keys in this fixed order, and it writes the token name even when the
    // value is null.
    writer.name("token")
    nullableStringAdapter.toJson(writer, `value`.token)
    writer.name("fraud_analytics_behavioural_data")
    stringAdapter.toJson(writer, `value`.fraud_analytics_behavioural_data)
    writer.name("direct_authorization_response")
    booleanAdapter.toJson(writer, `value`.direct_authorization_response)
    writer.endObject()
  }
}
