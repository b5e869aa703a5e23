/*
 * Maps CPMainCard to and from a JSON object keyed cardTitle, cardDesc, cardItemType, cardId and
 * categories. The two int keys share one adapter, and so do the two string keys. categories is a
 * nested list whose elements Moshi parses with the adapter it finds for CPMainCardCategory, so a
 * failure inside any category aborts the whole card. fromJson collects keys in any order and
 * requires cardItemType and cardId, while toJson emits all five keys in the fixed order below.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CPMainCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CPMainCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardTitle", "cardDesc",
      "cardItemType", "cardId", "categories")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardTitle")

  /**
   * Moshi's Int adapter reads with nextInt, so a fractional or out-of-range number such as
   * 3000000000 fails instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "cardItemType")

  private val nullableListOfCPMainCardCategoryAdapter: JsonAdapter<List<CPMainCardCategory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CPMainCardCategory::class.java),
      emptySet(), "categories")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CPMainCard").append(')') }

  override fun fromJson(reader: JsonReader): CPMainCard {
    var cardTitle: String? = null
    var cardDesc: String? = null
    var cardItemType: Int? = null
    var cardId: Int? = null
    var categories: List<CPMainCardCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> cardTitle = nullableStringAdapter.fromJson(reader)
        1 -> cardDesc = nullableStringAdapter.fromJson(reader)
        2 -> {
          cardItemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardItemType",
              "cardItemType", reader)
        }
        3 -> {
          cardId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "cardId",
              reader)
        }
        4 -> categories = nullableListOfCPMainCardCategoryAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Missing required keys are checked in argument order, so if both are absent the error names
    // cardItemType; if only cardId is absent, a card like {"cardItemType":1} fails on cardId.
    return CPMainCard(
      cardTitle = cardTitle,
      cardDesc = cardDesc,
      cardItemType = cardItemType ?: throw Util.missingProperty("cardItemType", "cardItemType",
          reader),
      cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
      categories = categories
    )
  }

  override fun toJson(writer: JsonWriter, value_: CPMainCard?) {
    // Throws instead of writing JSON null when the card is null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardTitle")
    nullableStringAdapter.toJson(writer, value_.cardTitle)
    writer.name("cardDesc")
    nullableStringAdapter.toJson(writer, value_.cardDesc)
    writer.name("cardItemType")
    intAdapter.toJson(writer, value_.cardItemType)
    writer.name("cardId")
    intAdapter.toJson(writer, value_.cardId)
    writer.name("categories")
    nullableListOfCPMainCardCategoryAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
