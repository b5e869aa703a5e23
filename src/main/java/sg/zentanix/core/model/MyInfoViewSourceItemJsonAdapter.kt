package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import json.EmptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Generated [JsonAdapter] for [MyInfoViewSourceItem].
 */
public class MyInfoViewSourceItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyInfoViewSourceItem>() {
  /**
   * The order of these names fixes the indices that selectName returns, so it must match the when
   * branches 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sourceType", "eServiceId", "label", "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, EmptySet.INSTANCE, "sourceType")

  /**
   * This one adapter reads and writes all three optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet.INSTANCE, "eServiceId")

  /**
   * Capacity 42 is the exact length: 21 for the prefix, 20 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MyInfoViewSourceItem").append(')')
  }

  override fun fromJson(reader: JsonReader): MyInfoViewSourceItem = readItem(reader)

  public fun readItem(reader: JsonReader): MyInfoViewSourceItem {
    reader.beginObject()
    var sourceType: Int? = null
    var eServiceId: String? = null
    var label: String? = null
    var description: String? = null
    while (reader.hasNext()) {
      // If a name repeats in the object, the last value read replaces earlier ones.
      when (reader.selectName(options)) {
        0 -> {
          // A null sourceType is rejected.
          sourceType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceType",
              "sourceType", reader)
        }
        1 -> {
          eServiceId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          label = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent sourceType is caught here, separately from an explicit null, which fails while
    // reading.
    return MyInfoViewSourceItem(
      sourceType = sourceType ?: throw Util.missingProperty("sourceType", "sourceType", reader), 
      eServiceId = eServiceId, 
      label = label, 
      description = description, 
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyInfoViewSourceItem?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("sourceType")
    intAdapter.toJson(writer, value_.sourceType)
    writer.name("eServiceId")
    nullableStringAdapter.toJson(writer, value_.eServiceId)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
