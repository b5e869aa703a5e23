/*
 * Moshi JSON adapter that converts CPCategorySearchResponse to and from a JSON object with ten
 * named fields. The entity list is handled by the adapter that Moshi supplies for lists of
 * CPCategoryCard. fromJson accepts the fields in any order and skips unknown names. The four
 * defaulted parameters (hideable, hidden, hasHiddenCategories, highlightText) each clear one mask
 * bit when present. If all four appear, the primary constructor is called directly; otherwise a
 * cached reflective constructor receives the mask and applies the class's own defaults for the
 * missing fields.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CPCategorySearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CPCategorySearchResponse>() {
  /**
   * The index of each name selects a when branch (0 to 9), so reordering this list would send
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entityData", "recordNo",
      "searchFlag", "totalRecordCount", "searchMessage", "searchMessageLastRecord", "hideable",
      "hidden", "hasHiddenCategories", "highlightText")

  private val nullableListOfCPCategoryCardAdapter: JsonAdapter<List<CPCategoryCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CPCategoryCard::class.java), emptySet(), "entityData")

  /**
   * Shared by recordNo and totalRecordCount. The boxed Int type lets a JSON null become null
   * instead of raising an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "recordNo")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "searchFlag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "searchMessage")

  /**
   * Non-null adapter shared by hideable, hidden and hasHiddenCategories; a JSON null in any of
   * these throws unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hideable")

  /**
   * Cached after the first reflective lookup and reused by later calls on any thread.
   */
  @Volatile
  private var constructorRef: Constructor<CPCategorySearchResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CPCategorySearchResponse)"

  override fun fromJson(reader: JsonReader): CPCategorySearchResponse {
    // Bits cleared here mark defaulted parameters that were present in the JSON.
    var mask0 = -1
    // Only the four defaulted fields clear mask bits. The other six are passed exactly as read,
    // and they stay null when absent.
    var entityData: List<CPCategoryCard>? = null
    var recordNo: Int? = null
    var searchFlag: Boolean? = null
    var totalRecordCount: Int? = null
    var searchMessage: String? = null
    var searchMessageLastRecord: String? = null
    var hideable: Boolean? = false
    var hidden: Boolean? = false
    var hasHiddenCategories: Boolean? = false
    var highlightText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> entityData = nullableListOfCPCategoryCardAdapter.fromJson(reader)
        1 -> recordNo = nullableIntAdapter.fromJson(reader)
        2 -> searchFlag = nullableBooleanAdapter.fromJson(reader)
        3 -> totalRecordCount = nullableIntAdapter.fromJson(reader)
        4 -> searchMessage = nullableStringAdapter.fromJson(reader)
        5 -> searchMessageLastRecord = nullableStringAdapter.fromJson(reader)
        6 -> {
          hideable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hideable",
              "hideable", reader)
          // Bit 6 (0x40) matches hideable as the seventh constructor parameter. hidden,
          // hasHiddenCategories and highlightText clear bits 7, 8 and 9 in the same way.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          hidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden", "hidden",
              reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          hasHiddenCategories = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasHiddenCategories", "hasHiddenCategories", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // An explicit JSON null still clears bit 9, so the object receives null rather than the
          // class's default.
          highlightText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffc3f is -1 with bits 6 to 9 (0x3c0) cleared, which happens only when all four
    // defaulted fields were read. For example, a missing highlightText leaves 0xfffffe3f, and the
    // reflective path runs instead.
    if (mask0 == 0xfffffc3f.toInt()) {
      return CPCategorySearchResponse(
          entityData = entityData,
          recordNo = recordNo,
          searchFlag = searchFlag,
          totalRecordCount = totalRecordCount,
          searchMessage = searchMessage,
          searchMessageLastRecord = searchMessageLastRecord,
          hideable = hideable!!,
          hidden = hidden!!,
          hasHiddenCategories = hasHiddenCategories!!,
          highlightText = highlightText
      )
    }
    // Some defaulted parameters were absent; let the synthetic constructor fill them in.
    val localConstructor: Constructor<CPCategorySearchResponse> = this.constructorRef ?:
        CPCategorySearchResponse::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The argument order must match the getDeclaredConstructor parameter list: ten values, then
    // the mask, then null for the marker.
    return localConstructor.newInstance(
        entityData,
        recordNo,
        searchFlag,
        totalRecordCount,
        searchMessage,
        searchMessageLastRecord,
        hideable,
        hidden,
        hasHiddenCategories,
        highlightText,
        mask0,
        null
    )
  }

  /**
   * Writes all ten names in the options order. The six nullable fields go through adapters that
   * accept null.
   */
  override fun toJson(writer: JsonWriter, value: CPCategorySearchResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entityData")
    nullableListOfCPCategoryCardAdapter.toJson(writer, value.entityData)
    writer.name("recordNo")
    nullableIntAdapter.toJson(writer, value.recordNo)
    writer.name("searchFlag")
    nullableBooleanAdapter.toJson(writer, value.searchFlag)
    writer.name("totalRecordCount")
    nullableIntAdapter.toJson(writer, value.totalRecordCount)
    writer.name("searchMessage")
    nullableStringAdapter.toJson(writer, value.searchMessage)
    writer.name("searchMessageLastRecord")
    nullableStringAdapter.toJson(writer, value.searchMessageLastRecord)
    writer.name("hideable")
    booleanAdapter.toJson(writer, value.hideable)
    writer.name("hidden")
    booleanAdapter.toJson(writer, value.hidden)
    writer.name("hasHiddenCategories")
    booleanAdapter.toJson(writer, value.hasHiddenCategories)
    writer.name("highlightText")
    nullableStringAdapter.toJson(writer, value.highlightText)
    writer.endObject()
  }
}
