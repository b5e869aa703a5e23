/*
 * Converts CPMainCardResponse to and from a JSON object with two optional keys, entityData and
 * imgResource, delegating each list to an adapter built from a parameterized List type. Parsing
 * descends from here into every card, category and subcategory through the nested adapters Moshi
 * supplies, so a required field missing at any depth fails the whole response. Neither key is
 * required: an empty object {} yields a response with both lists null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CPMainCardResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CPMainCardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entityData", "imgResource")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
   * List<CPMainCard> rather than an untyped list.
   */
  private val nullableListOfCPMainCardAdapter: JsonAdapter<List<CPMainCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CPMainCard::class.java),
      emptySet(), "entityData")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "imgResource")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CPMainCardResponse").append(')') }

  override fun fromJson(reader: JsonReader): CPMainCardResponse {
    var entityData: List<CPMainCard>? = null
    var imgResource: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> entityData = nullableListOfCPMainCardAdapter.fromJson(reader)
        1 -> imgResource = nullableListOfStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CPMainCardResponse(
      entityData = entityData,
      imgResource = imgResource
    )
  }

  override fun toJson(writer: JsonWriter, value_: CPMainCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entityData")
    nullableListOfCPMainCardAdapter.toJson(writer, value_.entityData)
    writer.name("imgResource")
    nullableListOfStringAdapter.toJson(writer, value_.imgResource)
    writer.endObject()
  }
}
