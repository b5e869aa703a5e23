/*
 * Converts MaintenanceObj values to and from JSON objects through Moshi. Reading matches each key
 * against a fixed options table and decodes its value with a per-type delegate adapter. Each value
 * is held in a local until the object closes, and only then is MaintenanceObj built, so a missing
 * required key fails after the whole object is consumed. Writing emits all six names in a fixed
 * order. The delegate adapters are fetched from the Moshi instance once, at construction.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MaintenanceObjJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MaintenanceObj>() {
  /**
   * Option indexes 0 to 5 line up with the when branches in fromJson, so reordering these names
   * changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inMaintenance", "message", "id",
      "endTimeStamp", "startTimeStamp", "noticeTitle")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "inMaintenance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "endTimeStamp")

  /**
   * noticeTitle is the only property that may be absent or JSON null, and it stays null in the
   * result.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "noticeTitle")

  override fun fromJson(reader: JsonReader): MaintenanceObj {
    var inMaintenance: Boolean? = null
    var message: String? = null
    var id: String? = null
    var endTimeStamp: Long? = null
    var startTimeStamp: Long? = null
    var noticeTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching option index, or -1 for a key not listed; for example, a
      // "version" key is skipped together with its value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here, mid-object, while an absent key
        // only fails after endObject.
        0 -> inMaintenance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "inMaintenance", "inMaintenance", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> endTimeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "endTimeStamp", "endTimeStamp", reader)
        4 -> startTimeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "startTimeStamp", "startTimeStamp", reader)
        5 -> noticeTitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null means its key never appeared, and missingProperty
    // reports it with the reader's path.
    return MaintenanceObj(
        inMaintenance = inMaintenance ?: throw Util.missingProperty("inMaintenance", "inMaintenance",
            reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        endTimeStamp = endTimeStamp ?: throw Util.missingProperty("endTimeStamp", "endTimeStamp",
            reader),
        startTimeStamp = startTimeStamp ?: throw Util.missingProperty("startTimeStamp",
            "startTimeStamp", reader),
        noticeTitle = noticeTitle
    )
  }

  override fun toJson(writer: JsonWriter, value: MaintenanceObj?) {
    // Null input is rejected; callers that want null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inMaintenance")
    booleanAdapter.toJson(writer, value.inMaintenance)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("endTimeStamp")
    longAdapter.toJson(writer, value.endTimeStamp)
    writer.name("startTimeStamp")
    longAdapter.toJson(writer, value.startTimeStamp)
    writer.name("noticeTitle")
    nullableStringAdapter.toJson(writer, value.noticeTitle)
    writer.endObject()
  }

  /**
   * The capacity of 36 equals the final text length (21 + 14 + 1 characters), so the builder never
   * has to grow.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MaintenanceObj").append(')') }
}
