package sg.zentanix.core.model

import auth.Annotations
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class AuthNotificationDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthNotificationData>() {
  /**
   * The index of each name here is what selectName returns, so the when branches below must keep
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("used_device_info",
      "expiry_time", "agency_acronym", "requested_time", "eservice_name")

  private val nullableUsedDeviceInfoAdapter: JsonAdapter<UsedDeviceInfo?> =
      moshi.adapter<UsedDeviceInfo?>(UsedDeviceInfo::class.java, Annotations.emptySet,
      "used_device_info")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
      Annotations.emptySet, "expiry_time")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      Annotations.emptySet, "agency_acronym")

  // Declared for reflective construction; never assigned by this adapter.
  @Volatile
  private var constructorRef: Constructor<AuthNotificationData>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AuthNotificationData").append(')') }

  override fun fromJson(reader: JsonReader): AuthNotificationData = readAuthNotificationData(reader)

  override fun toJson(writer: JsonWriter, value: AuthNotificationData?): Unit {
    if (value == null) {
      // This adapter never writes null itself; nullable values need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("used_device_info")
    nullableUsedDeviceInfoAdapter.toJson(writer, value.used_device_info)
    writer.name("expiry_time")
    longAdapter.toJson(writer, value.expiry_time)
    writer.name("agency_acronym")
    nullableStringAdapter.toJson(writer, value.agency_acronym)
    writer.name("requested_time")
    nullableStringAdapter.toJson(writer, value.requested_time)
    writer.name("eservice_name")
    nullableStringAdapter.toJson(writer, value.eservice_name)
    writer.endObject()
  }

  public fun readAuthNotificationData(reader: JsonReader): AuthNotificationData {
          reader.beginObject()
          var used_device_info: UsedDeviceInfo? = null
          var expiry_time: Long? = null
          var agency_acronym: String? = null
          var requested_time: String? = null
          var eservice_name: String? = null
          // If a name repeats, the later value overwrites the earlier one.
          while (reader.hasNext()) {
            when (reader.selectName(options)) {
              0 -> used_device_info = nullableUsedDeviceInfoAdapter.fromJson(reader)
              // An explicit JSON null for expiry_time is rejected at once; every other field
              // accepts null.
              1 -> expiry_time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry_time",
                    "expiry_time", reader)
              2 -> agency_acronym = nullableStringAdapter.fromJson(reader)
              3 -> requested_time = nullableStringAdapter.fromJson(reader)
              4 -> eservice_name = nullableStringAdapter.fromJson(reader)
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Both calls are needed: skipName alone would leave the unknown value as the next
                // token.
                reader.skipValue()
              }
            }
          }
          reader.endObject()
          return AuthNotificationData(
              used_device_info = used_device_info,
              expiry_time = expiry_time ?: throw Util.missingProperty("expiry_time", "expiry_time", reader),
              agency_acronym = agency_acronym,
              requested_time = requested_time,
              eservice_name = eservice_name,
          )
        }
}
