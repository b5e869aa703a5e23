/*
 * Converts ConsentObject to and from a JSON object with Moshi, using six lowercase keys such as
 * "updatedby" and "createddate". When reading, each key is matched against a prebuilt options
 * table by index, and every value is parsed through one shared nullable String adapter. Keys that
 * match nothing are skipped, and any field missing from the input stays null. When writing, the
 * six keys go out in a fixed order, but a null ConsentObject is rejected.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ConsentObjectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsentObject>() {
  /**
   * Option indices 0 to 5 follow this key order, and the branches in fromJson depend on it, so
   * reordering these strings would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "consent",
      "updatedby", "updateddate", "createdby", "createddate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "category")

  override fun fromJson(reader: JsonReader): ConsentObject {
    var category: String? = null
    var consent: String? = null
    var updatedBy: String? = null
    var updatedDate: String? = null
    var createdBy: String? = null
    var createdDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key that is not in options, including a key that differs
      // only in case, such as "Category".
      when (reader.selectName(options)) {
        0 -> category = nullableStringAdapter.fromJson(reader)
        1 -> consent = nullableStringAdapter.fromJson(reader)
        2 -> updatedBy = nullableStringAdapter.fromJson(reader)
        3 -> updatedDate = nullableStringAdapter.fromJson(reader)
        4 -> createdBy = nullableStringAdapter.fromJson(reader)
        5 -> createdDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears more than once, the last value wins, because each match overwrites the
    // local variable.
    return ConsentObject(
        category = category,
        consent = consent,
        updatedBy = updatedBy,
        updatedDate = updatedDate,
        createdBy = createdBy,
        createdDate = createdDate
    )
  }

  override fun toJson(writer: JsonWriter, value: ConsentObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("consent")
    nullableStringAdapter.toJson(writer, value.consent)
    writer.name("updatedby")
    nullableStringAdapter.toJson(writer, value.updatedBy)
    writer.name("updateddate")
    nullableStringAdapter.toJson(writer, value.updatedDate)
    writer.name("createdby")
    nullableStringAdapter.toJson(writer, value.createdBy)
    writer.name("createddate")
    nullableStringAdapter.toJson(writer, value.createdDate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ConsentObject").append(')') }
}
