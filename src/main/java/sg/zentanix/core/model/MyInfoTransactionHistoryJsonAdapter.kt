/*
 * Converts MyInfoTransactionHistory objects to and from JSON objects with the keys dateTime,
 * label, sublabel and details, using Moshi. The per-field adapters are obtained once from the
 * Moshi instance at construction and are reused in both directions. fromJson reads the keys in any
 * order into nullable locals and builds the object only after the whole JSON object is consumed.
 * toJson writes the four keys in a fixed order.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE
 */
class MyInfoTransactionHistoryJsonAdapter (
    moshi: Moshi
) : JsonAdapter<MyInfoTransactionHistory>() {
  /**
   * Each name's position here is the index that selectName returns, so the numbered branches in
   * fromJson depend on this order; for example, "sublabel" yields 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "label", "sublabel", "details")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "dateTime")

  /**
   * This one String adapter serves both label and sublabel.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val listOfMyInfoTransactionHistoryDetailsAdapter:
      JsonAdapter<List<MyInfoTransactionHistoryDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MyInfoTransactionHistoryDetails::class.java),
      emptySet(), "details")

  @Volatile
  private var constructorRef: Constructor<MyInfoTransactionHistory>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MyInfoTransactionHistory").append(')')
    }

  override fun fromJson(reader: JsonReader): MyInfoTransactionHistory {
    var dateTime0: Long? = null
    var label1: String? = null
    var sublabel2: String? = null
    var details3: List<MyInfoTransactionHistoryDetails>? = null

    reader.beginObject()
    // A repeated key overwrites the value read earlier, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dateTime0 = longAdapter.fromJson(reader)
          // An explicit JSON null for a field is rejected here with an unexpected-null error,
          // separately from the check for a key that is absent.
          if (dateTime0 == null) {
            throw Util.unexpectedNull("dateTime", "dateTime", reader)
          }
        }
        1 -> {
          label1 = stringAdapter.fromJson(reader)
          if (label1 == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }
        2 -> {
          sublabel2 = stringAdapter.fromJson(reader)
          if (sublabel2 == null) {
            throw Util.unexpectedNull("sublabel", "sublabel", reader)
          }
        }
        3 -> {
          details3 = listOfMyInfoTransactionHistoryDetailsAdapter.fromJson(reader)
          if (details3 == null) {
            throw Util.unexpectedNull("details", "details", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Absence is checked only after the object is closed: input lacking dateTime still has every
    // other key read, then fails with a missing-property error when the constructor arguments are
    // built.
    reader.endObject()
    // Remaining constructor parameters keep their default values.
    return MyInfoTransactionHistory(
        dateTime = dateTime0 ?: throw Util.missingProperty("dateTime", "dateTime", reader),
        label = label1 ?: throw Util.missingProperty("label", "label", reader),
        sublabel = sublabel2 ?: throw Util.missingProperty("sublabel", "sublabel", reader),
        details = details3 ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyInfoTransactionHistory?): Unit {
    // A null value is refused rather than written as JSON null, so nullable output needs the
    // nullSafe wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateTime")
    longAdapter.toJson(writer, value_.dateTime)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("sublabel")
    stringAdapter.toJson(writer, value_.sublabel)
    writer.name("details")
    listOfMyInfoTransactionHistoryDetailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
