/*
 * Converts MyInfoPhotoCardSummary to and from a JSON object with four optional string fields:
 * label, value, barcode and qrcode. Reading matches each name against a fixed option list and
 * builds the summary after the closing brace. Writing always emits all four names, passing nulls
 * through the same string adapter.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MyInfoPhotoCardSummaryJsonAdapter(moshi: Moshi) :
  JsonAdapter<MyInfoPhotoCardSummary>() {
  /**
   * selectName returns the position in this list, so the when branches in fromJson depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "barcode",
      "qrcode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  override fun fromJson(reader: JsonReader): MyInfoPhotoCardSummary {
    var label: String? = null
    var value_: String? = null
    var barcodeImageBase64: String? = null
    var qrcodeImageBase64: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names outside the options give -1. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> value_ = nullableStringAdapter.fromJson(reader)
        2 -> barcodeImageBase64 = nullableStringAdapter.fromJson(reader)
        3 -> qrcodeImageBase64 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys stay null, so {} yields a summary with all four fields null.
    return MyInfoPhotoCardSummary(
        label,
        value_,
        barcodeImageBase64,
        qrcodeImageBase64
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyInfoPhotoCardSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("barcode")
    nullableStringAdapter.toJson(writer, value_.barcode)
    writer.name("qrcode")
    nullableStringAdapter.toJson(writer, value_.qrcode)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MyInfoPhotoCardSummary").append(')')
    }
}
