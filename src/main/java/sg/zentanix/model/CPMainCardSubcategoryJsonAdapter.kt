/*
 * Reads and writes CPMainCardSubcategory as a JSON object keyed label, show and subcategoryID.
 * fromJson fills three local slots in whatever order the keys arrive, ignores other keys, and
 * builds the object after endObject. Only subcategoryID must be present and non-null. toJson
 * writes all three keys in declaration order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CPMainCardSubcategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CPMainCardSubcategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "show",
      "subcategoryID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * javaObjectType requests the boxed Boolean, so the adapter can return null for a JSON null show
   * value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "show")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "subcategoryID")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CPMainCardSubcategory").append(')') }

  override fun fromJson(reader: JsonReader): CPMainCardSubcategory {
    var label: String? = null
    var show: Boolean? = null
    var subcategoryID: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> show = nullableBooleanAdapter.fromJson(reader)
        2 -> {
          // For {"label":"x","subcategoryID":null} this throws at once; for {"label":"x"} the loop
          // ends normally and missingProperty throws below instead.
          subcategoryID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subcategoryID",
              "subcategoryID", reader)
        }
      }
    }
    reader.endObject()
    return CPMainCardSubcategory(
      label = label,
      show = show,
      subcategoryID = subcategoryID ?: throw Util.missingProperty("subcategoryID",
          "subcategoryID", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CPMainCardSubcategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("show")
    // A null show is passed through to the writer, which either emits null or drops the key
    // depending on its serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.show)
    writer.name("subcategoryID")
    intAdapter.toJson(writer, value_.subcategoryID)
    writer.endObject()
  }
}
