/*
 * Converts CPMainCardCategory to and from a JSON object with the keys label, img, categoryID,
 * subcategories and imgTheme, passing each value to a per-type adapter obtained from the Moshi
 * instance at construction. fromJson reads keys in any order into local variables, skips unknown
 * keys, and builds the object only after the object closes. toJson writes all five keys in a fixed
 * order. The nested subcategory list and the image theme go through the adapters Moshi resolves
 * for those types. categoryID is the only required key.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CPMainCardCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CPMainCardCategory>() {
  /**
   * Key order sets the indexes selectName returns, and the when branches in fromJson match those
   * indexes by number, so reordering or inserting a key here means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "img", "categoryID",
      "subcategories", "imgTheme")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "img")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "categoryID")

  private val nullableListOfCPMainCardSubcategoryAdapter: JsonAdapter<List<CPMainCardSubcategory>?>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CPMainCardSubcategory::class.java), emptySet(), "subcategories")

  private val nullableCPMainCardImageThemeAdapter: JsonAdapter<CPMainCardImageTheme?> =
      moshi.adapter(CPMainCardImageTheme::class.java, emptySet(), "imgTheme")

  @Volatile
  private var constructorRef: Constructor<CPMainCardCategory>? = null

  /**
   * A capacity of 40 fits the output exactly: 21 characters of prefix, 18 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CPMainCardCategory").append(')') }

  override fun fromJson(reader: JsonReader): CPMainCardCategory {
    var label: String? = null
    var img: Int? = null
    var categoryID: Int? = null
    var subcategories: List<CPMainCardSubcategory>? = null
    var colorTheme: CPMainCardImageTheme? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> img = nullableIntAdapter.fromJson(reader)
        2 -> {
          // An explicit JSON null fails here at once, while an absent key is caught only after the
          // loop by missingProperty; a repeated key keeps its last value.
          categoryID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryID",
              "categoryID", reader)
        }
        3 -> subcategories = nullableListOfCPMainCardSubcategoryAdapter.fromJson(reader)
        4 -> colorTheme = nullableCPMainCardImageThemeAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CPMainCardCategory(
      label = label,
      img = img,
      categoryID = categoryID ?: throw Util.missingProperty("categoryID", "categoryID", reader),
      subcategories = subcategories,
      imgTheme = colorTheme
    )
  }

  override fun toJson(writer: JsonWriter, value_: CPMainCardCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("img")
    nullableIntAdapter.toJson(writer, value_.img)
    writer.name("categoryID")
    intAdapter.toJson(writer, value_.categoryID)
    writer.name("subcategories")
    nullableListOfCPMainCardSubcategoryAdapter.toJson(writer, value_.subcategories)
    writer.name("imgTheme")
    nullableCPMainCardImageThemeAdapter.toJson(writer, value_.imgTheme)
    writer.endObject()
  }
}
