/*
 * Converts a ConsentPutObject to and from a JSON object holding one optional "consent" string,
 * using the same nullable string adapter in both directions.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsentPutObjectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsentPutObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("consent")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "consent")

  override fun toString(): String = "GeneratedJsonAdapter(ConsentPutObject)"

  override fun fromJson(reader: JsonReader): ConsentPutObject {
    var consent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "consent", its index in options, and -1 for any other name.
      when (reader.selectName(options)) {
        // If the key appears twice, the last value is kept; a JSON null stores null.
        0 -> consent = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "consent" is absent, the field stays null.
    return ConsentPutObject(
        consent = consent
    )
  }

  override fun toJson(writer: JsonWriter, value: ConsentPutObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consent")
    // A null consent is still written, as "consent": null.
    nullableStringAdapter.toJson(writer, value.getConsent())
    writer.endObject()
  }
}
