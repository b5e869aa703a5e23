/*
 * Converts a DrivingLicenceClassItem to and from a JSON object with the keys "class" and
 * "issuedate", and both use one shared Moshi adapter for Value. Reading goes through readItem,
 * which matches each name against a precomputed options table, skips unknown keys and leaves
 * absent keys null. Writing emits both keys for any non-null item.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DrivingLicenceClassItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrivingLicenceClassItem>() {
  /**
   * The index order here (class = 0, issuedate = 1) must match the branches in readItem's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("class",
      "issuedate")

  /**
   * One adapter instance serves both fields, since they share the Value type.
   */
  private val nullableValueAdapter: JsonAdapter<Value> = moshi.adapter(Value::class.java, emptySet(),
      "classType")


  override fun fromJson(reader: JsonReader): DrivingLicenceClassItem? {
    reader.let {
      val item = readItem(it)
      return item
    }
  }

  override fun toJson(writer: JsonWriter, value: DrivingLicenceClassItem?) {
    if (value == null) {
      // Null items are rejected here, so callers must wrap this adapter with nullSafe() to write
      // them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    value.let {
      writer.beginObject()
      writer.name("class")
      nullableValueAdapter.toJson(writer, it.classType)
      writer.name("issuedate")
      nullableValueAdapter.toJson(writer, it.issuedate)
      writer.endObject()
    }
  }


  override fun toString(): String {
    return buildString(45) {
      append("GeneratedJsonAdapter")
      append('(')
      append("DrivingLicenceClassItem")
      append(')')
    }
  }

  fun readItem(reader: JsonReader): DrivingLicenceClassItem {
    reader.beginObject()
    var classTypeValue: Value? = null
    var issuedateValue: Value? = null
    while (reader.hasNext()) {
      // selectName returns -1 for a name that is not in options. For example, {"foo":1,"class":x}
      // skips foo and its value, then sets classTypeValue.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          classTypeValue = nullableValueAdapter.fromJson(reader)
        }
        1 -> {
          issuedateValue = nullableValueAdapter.fromJson(reader)

        }
      }
    }
    // The reader is consumed up to the closing brace before the item is built.
    reader.endObject()
    return DrivingLicenceClassItem(
        classType = classTypeValue,
        issuedate = issuedateValue
    )
  }
}
