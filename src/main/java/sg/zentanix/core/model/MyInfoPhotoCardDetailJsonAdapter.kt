/*
 * Converts MyInfoPhotoCardDetail objects to and from JSON objects keyed label, value and
 * maskedValue, passing each string field through one nullable String adapter taken from the given
 * Moshi instance.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyInfoPhotoCardDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyInfoPhotoCardDetail>() {
  /**
   * Key order fixes the indices selectName returns in fromJson: 0 is label, 1 value, 2
   * maskedValue.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "maskedValue")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "label")

  override fun fromJson(reader: JsonReader): MyInfoPhotoCardDetail {
    var label: String? = null
    var value: String? = null
    var maskedValue: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key absent from the input leaves its field null; a repeated key keeps the last value
      // read.
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        2 -> maskedValue = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return MyInfoPhotoCardDetail(
      label = label,
      value = value,
      maskedValue = maskedValue,
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyInfoPhotoCardDetail?) {
    if (value_ == null) {
      // Only a null object is rejected; null fields still go to the string adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("maskedValue")
    nullableStringAdapter.toJson(writer, value_.maskedValue)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("MyInfoPhotoCardDetail").append(')')
  }
}
