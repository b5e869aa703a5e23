/*
 * Converts PersistentLoggingEntry to and from a JSON object, field by field. fromJson collects
 * each known key into a local variable, skips unknown keys, and builds the entry once the object
 * closes; toJson writes all nine keys in a fixed order. Both directions share the Long and
 * nullable String adapters taken from the Moshi instance at construction.
 */
package sg.zentanix.logging.db

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * // JSON Schema for `PersistentLoggingEntry`
 * { 
 *      "timestamp": number,
 *      "errorName": string,
 *      "message": string,
 *      "ffid": string,
 *      "appState": string,
 *      "appBuild": string,
 *      "appPackage": string,
 *      "appVersion": string,
 *      "deviceInfo": string
 *  }
 * ```
 */
internal class PersistentLoggingEntryJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersistentLoggingEntry>() {
  /**
   * The order of this key list fixes the indices selectName returns in fromJson, so 0 is timestamp
   * and 8 is deviceInfo; reordering the list means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "errorName",
      "message", "ffid", "appState", "appBuild", "appPackage", "appVersion", "deviceInfo")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  /**
   * This one adapter serves all eight text fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorName")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PersistentLoggingEntry").append(')') }

  override fun fromJson(reader: JsonReader): PersistentLoggingEntry {
    var timestamp: Long? = null
    var errorName: String? = null
    var message: String? = null
    var ffid: String? = null
    var appState: String? = null
    var appBuild: String? = null
    var appPackage: String? = null
    var appVersion: String? = null
    var deviceInfo: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a key
      // that is not listed; a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for timestamp fails here, while a missing timestamp fails only
        // after the object ends.
        0 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        1 -> errorName = nullableStringAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        3 -> ffid = nullableStringAdapter.fromJson(reader)
        4 -> appState = nullableStringAdapter.fromJson(reader)
        5 -> appBuild = nullableStringAdapter.fromJson(reader)
        6 -> appPackage = nullableStringAdapter.fromJson(reader)
        7 -> appVersion = nullableStringAdapter.fromJson(reader)
        8 -> deviceInfo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For example, {"timestamp":5,"foo":1,"message":"x"} skips foo and yields timestamp 5,
          // message x, and every other field null.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersistentLoggingEntry(
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        errorName = errorName,
        message = message,
        ffid = ffid,
        appState = appState,
        appBuild = appBuild,
        appPackage = appPackage,
        appVersion = appVersion,
        deviceInfo = deviceInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: PersistentLoggingEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether a null pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("errorName")
    nullableStringAdapter.toJson(writer, value_.errorName)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("ffid")
    nullableStringAdapter.toJson(writer, value_.ffid)
    writer.name("appState")
    nullableStringAdapter.toJson(writer, value_.appState)
    writer.name("appBuild")
    nullableStringAdapter.toJson(writer, value_.appBuild)
    writer.name("appPackage")
    nullableStringAdapter.toJson(writer, value_.appPackage)
    writer.name("appVersion")
    nullableStringAdapter.toJson(writer, value_.appVersion)
    writer.name("deviceInfo")
    nullableStringAdapter.toJson(writer, value_.deviceInfo)
    writer.endObject()
  }
}
