/*
 * Moshi JSON adapter that converts CPCategoryCard to and from a JSON object with four named
 * fields. fromJson accepts the fields in any order and skips unknown names. It records in a
 * bitmask whether the defaulted hidden field was present. When hidden was present it calls the
 * primary constructor. When it was absent it calls a cached reflective default-arguments
 * constructor so that Kotlin applies the default. toJson writes the fields back in the same order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CPCategoryCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CPCategoryCard>() {
  /**
   * selectName returns a name's index in this list, so the when branches 0 to 3 depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subCategoryTitle", "cardId",
      "subCategoryCards", "hidden")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "subCategoryTitle")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cardId")

  private val nullableListOfCPSubCategoryCardAdapter: JsonAdapter<List<CPSubCategoryCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CPSubCategoryCard::class.java), emptySet(),
      "subCategoryCards")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hidden")

  @Volatile
  private var constructorRef: Constructor<CPCategoryCard>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CPCategoryCard)"

  override fun fromJson(reader: JsonReader): CPCategoryCard {
    // Bits cleared here mark defaulted parameters that were present in the JSON.
    var mask0 = -1
    var subCategoryTitle: String? = null
    var cardId: Int? = null
    var subCategoryCards: List<CPSubCategoryCard>? = null
    var hidden: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> subCategoryTitle = nullableStringAdapter.fromJson(reader)
        // cardId is non-null and has no default. An explicit JSON null throws here, and a missing
        // key throws later through missingProperty.
        1 -> cardId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "cardId",
            reader)
        2 -> subCategoryCards = nullableListOfCPSubCategoryCardAdapter.fromJson(reader)
        3 -> {
          hidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden", "hidden",
              reader)
          // Clears bit 3 (value 8), which matches hidden as the fourth constructor parameter; -1
          // becomes 0xfffffff7.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The mask matches only when hidden was read, since hidden is the only defaulted parameter; in
    // that case hidden!! cannot fail.
    if (mask0 == 0xfffffff7.toInt()) {
      return CPCategoryCard(
          subCategoryTitle = subCategoryTitle,
          cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
          subCategoryCards = subCategoryCards,
          hidden = hidden!!
      )
    }
    // Some defaulted parameters were absent; let the synthetic constructor fill them in.
    val localConstructor: Constructor<CPCategoryCard> = this.constructorRef ?:
        CPCategoryCard::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask still has bit 3 set, which tells the synthetic constructor to ignore the passed
    // hidden and use its default of false. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        subCategoryTitle, cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
        subCategoryCards, hidden, mask0, null)
  }

  /**
   * A null value is rejected; callers must wrap the adapter in nullSafe() to write a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CPCategoryCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subCategoryTitle")
    nullableStringAdapter.toJson(writer, value.subCategoryTitle)
    writer.name("cardId")
    intAdapter.toJson(writer, value.cardId)
    writer.name("subCategoryCards")
    nullableListOfCPSubCategoryCardAdapter.toJson(writer, value.subCategoryCards)
    writer.name("hidden")
    booleanAdapter.toJson(writer, value.hidden)
    writer.endObject()
  }
}
