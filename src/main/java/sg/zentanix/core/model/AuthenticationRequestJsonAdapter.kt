package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [AuthenticationRequest].
 *
 * @param moshi Moshi instance used to resolve the nested adapter.
 */
internal class AuthenticationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationRequest>() {
  /**
   * Index 0 in selectName refers to this name, so the when branch in fromJson must change if names
   * are added or reordered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notification_data")

  private val nullableAuthNotificationDataAdapter: JsonAdapter<AuthNotificationData?> =
      moshi.adapter(AuthNotificationData::class.java, emptySet(), "notification_data")

  @Volatile
  private var constructorRef: Constructor<AuthenticationRequest>? = null

  /**
   * Deserializes a JSON payload into an [AuthenticationRequest] object.
   *
   * Iterates through the JSON tokens, extracting the `notification_data` field
   * when present. Unknown keys are skipped.
   *
   * @param reader The Moshi [JsonReader] positioned at the start of the object.
   * @return A fully constructed [AuthenticationRequest] instance.
   */
  override fun fromJson(reader: JsonReader): AuthenticationRequest {
    var notificationData: AuthNotificationData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit JSON null both leave this null. A repeated key overwrites
        // the earlier value.
        0 -> notificationData = nullableAuthNotificationDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so the name must be skipped before
          // its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthenticationRequest(
        notification_data = notificationData,
    )
  }

  /**
   * Serializes an [AuthenticationRequest] into a JSON payload.
   *
   * Writes the nested [AuthNotificationData] under the "notification_data" name.
   *
   * @param writer The Moshi [JsonWriter] used to stream JSON tokens.
   * @param value The `AuthenticationRequest` instance to convert.
   * @throws NullPointerException If the `value` is null.
   */
  override fun toJson(writer: JsonWriter, value: AuthenticationRequest?) {
    if (value == null) {
      // Null is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notification_data")
    nullableAuthNotificationDataAdapter.toJson(writer, value.notification_data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AuthenticationRequest)"
}
