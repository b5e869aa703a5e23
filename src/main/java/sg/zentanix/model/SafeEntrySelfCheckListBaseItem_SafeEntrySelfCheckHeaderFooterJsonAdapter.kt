/*
 * Converts header/footer items to and from JSON objects with Moshi. fromJson reads the four string
 * fields by name into locals, then builds the object in one step. toJson writes the same four
 * fields in a fixed order. Both directions share one nullable String adapter, and the options
 * table's index order drives the branch choice in fromJson.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class SafeEntrySelfCheckListBaseItem_SafeEntrySelfCheckHeaderFooterJsonAdapter(moshi: Moshi) :
  JsonAdapter<SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter>() {
  /**
   * Index order must match the branches in fromJson (0 is header through 3 is footer); reordering
   * would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("header", "subHeader",
      "link", "footer")

  /**
   * One adapter serves all four fields because each is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "header")

  override fun toString(): String = "GeneratedJsonAdapter(SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter)"

  override fun fromJson(cell: JsonReader): SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter {
    var header: String? = null
    var subHeader: String? = null
    var link: String? = null
    var footer: String? = null
    cell.beginObject()
    while (cell.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (cell.selectName(options)) {
        0 -> header = nullableStringAdapter.fromJson(cell)
        1 -> subHeader = nullableStringAdapter.fromJson(cell)
        2 -> link = nullableStringAdapter.fromJson(cell)
        3 -> footer = nullableStringAdapter.fromJson(cell)
        -1 -> {
          // Unknown name, skip it.
          cell.skipName()
          cell.skipValue()
        }
      }
    }
    cell.endObject()
    // Keys absent from the input leave their fields null.
    return SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter(
        header = header,
        subHeader = subHeader,
        link = link,
        footer = footer
    )
  }

  override fun toJson(writer: JsonWriter,
      value: SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Fields are written in this fixed order whatever order they were read in.
    writer.name("header")
    nullableStringAdapter.toJson(writer, value.header)
    writer.name("subHeader")
    nullableStringAdapter.toJson(writer, value.subHeader)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("footer")
    nullableStringAdapter.toJson(writer, value.footer)
    writer.endObject()
  }
}
