/*
 * Converts DeviceThreatObject to and from JSON by matching field names against a fixed option
 * table. fromJson reads fields in any order, skips unknown names and rejects nulls for required
 * fields. It records in a bit mask which of the five optional strings appeared, and that mask
 * picks between the plain constructor and Kotlin's synthetic defaults constructor, which is looked
 * up by reflection once and then cached. toJson writes all nine fields in a fixed order. Child
 * adapters are resolved from the Moshi instance once, at construction, and reused on every call.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeviceThreatObjectJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceThreatObject>() {
  /**
   * Positions in this list are the branch numbers in fromJson, so reordering it means renumbering
   * those branches. The optional fields at indices 1 to 5 also line up with mask bits 1 to 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time", "security_authRef",
      "security_docSignRef", "security_txnSignRef", "security_flow", "security_operation",
      "security_state", "security_clientId", "security_device_details")

  /**
   * Looked up with the primitive long type because time is a non-null Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
      emptySet(), "time")

  /**
   * One adapter instance is shared by all five optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "security_authRef")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "security_state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "security_clientId")

  private val deviceDetailsAdapter: JsonAdapter<DeviceDetails> =
      moshi.adapter<DeviceDetails>(DeviceDetails::class.java, emptySet(), "security_device_details")

  /**
   * Caches the reflective defaults constructor after its first lookup in fromJson. It is volatile
   * so that a reference stored by one thread is visible to the others; two concurrent first calls
   * may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DeviceThreatObject>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeviceThreatObject").append(')') }

  /**
   * Because fields can arrive in any order, each value is held in a nullable local until
   * endObject, and required fields are checked only after the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): DeviceThreatObject {
    var time: Long? = null
    var security_authRef: String? = null
    var security_docSignRef: String? = null
    var security_txnSignRef: String? = null
    var security_flow: String? = null
    var security_operation: String? = null
    var security_state: List<String>? = null
    var security_clientId: String? = null
    var security_device_details: DeviceDetails? = null
    // Starts with all bits set. Each optional field that is found clears its bit, so a bit still
    // set means the declared default should be used.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the field's index in options, or -1 for a name that is not in the
      // table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          time = longAdapter.fromJson(reader)
          // A time that is present but null fails here with unexpectedNull, which is a different
          // error from missingProperty for an absent field.
          if (time == null) {
            throw Util.unexpectedNull("time", "time", reader)
          }
        }
        1 -> {
          security_authRef = nullableStringAdapter.fromJson(reader)
          // Bit 1 (value 2) matches the constructor's second parameter. The bit is cleared even
          // when the JSON value is null, so an explicit null is passed as a value rather than
          // treated as absent.
          mask = mask and (2.inv())
        }
        2 -> {
          security_docSignRef = nullableStringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          security_txnSignRef = nullableStringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          security_flow = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x10.inv())
        }
        5 -> {
          security_operation = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x20.inv())
        }
        6 -> {
          security_state = listOfStringAdapter.fromJson(reader)
          if (security_state == null) {
            throw Util.unexpectedNull("security_state",
                "security_state", reader)
          }
        }
        7 -> {
          security_clientId = stringAdapter.fromJson(reader)
          if (security_clientId == null) {
            throw Util.unexpectedNull("security_clientId",
                "security_clientId", reader)
          }
        }
        8 -> {
          security_device_details = deviceDetailsAdapter.fromJson(reader)
          if (security_device_details == null) {
            throw Util.unexpectedNull("security_device_details",
                "security_device_details", reader)
          }
        }
      }
    }
    reader.endObject()
    // Every optional property was present, so no default values are needed.
    if (mask == 0xffffffc1.toInt()) {
      // time has no mask bit, so its absence is still checked explicitly here.
      if (time == null) {
        throw Util.missingProperty("time", "time", reader)
      }
      return DeviceThreatObject(
        time = time,
        security_authRef = security_authRef,
        security_docSignRef = security_docSignRef,
        security_txnSignRef = security_txnSignRef,
        security_flow = security_flow,
        security_operation = security_operation,
        security_state = security_state ?: throw Util.missingProperty("security_state", "security_state", reader),
        security_clientId = security_clientId ?: throw Util.missingProperty("security_clientId",
            "security_clientId", reader),
        security_device_details = security_device_details ?: throw
            Util.missingProperty("security_device_details", "security_device_details", reader)
      )
    } else {
      // The extra Int parameter carries the mask, and the marker type selects Kotlin's synthetic
      // defaults constructor. That constructor applies a parameter's default wherever its mask bit
      // is set.
      val localConstructor: Constructor<DeviceThreatObject> =
          this.constructorRef ?: DeviceThreatObject::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          DeviceDetails::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Required values are still checked for absence on this path. The trailing null is passed
      // for the marker parameter.
      return localConstructor.newInstance(
        time ?: throw Util.missingProperty("time", "time", reader),
        security_authRef,
        security_docSignRef,
        security_txnSignRef,
        security_flow,
        security_operation,
        security_state ?: throw Util.missingProperty("security_state", "security_state", reader),
        security_clientId ?: throw Util.missingProperty("security_clientId", "security_clientId", reader),
        security_device_details ?: throw Util.missingProperty("security_device_details",
            "security_device_details", reader),
        mask,
        null
      )
    }
  }

  /**
   * Writes every field name in declaration order, including optional ones whose value is null.
   * Nested values go through the same child adapters that fromJson uses.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceThreatObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    longAdapter.toJson(writer, value_.time)
    writer.name("security_authRef")
    nullableStringAdapter.toJson(writer, value_.security_authRef)
    writer.name("security_docSignRef")
    nullableStringAdapter.toJson(writer, value_.security_docSignRef)
    writer.name("security_txnSignRef")
    nullableStringAdapter.toJson(writer, value_.security_txnSignRef)
    writer.name("security_flow")
    nullableStringAdapter.toJson(writer, value_.security_flow)
    writer.name("security_operation")
    nullableStringAdapter.toJson(writer, value_.security_operation)
    writer.name("security_state")
    listOfStringAdapter.toJson(writer, value_.security_state)
    writer.name("security_clientId")
    stringAdapter.toJson(writer, value_.security_clientId)
    writer.name("security_device_details")
    deviceDetailsAdapter.toJson(writer, value_.security_device_details)
    writer.endObject()
  }
}
