/*
 * Converts SignV2Request to and from JSON. id, title and hash must be present and non-null, while
 * description is optional. fromJson fills four nullable locals while scanning keys. A JSON null in
 * a required field raises unexpectedNull at once, and an absent required key raises
 * missingProperty after the object closes. toJson writes the four keys in table order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignV2RequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignV2Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "hash")

  /**
   * In Kotlin, Int::class.java is the primitive int class, unlike the boxed type used for nullable
   * ints.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * Shared by both required strings, title and hash.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SignV2Request").append(')') }

  override fun fromJson(reader: JsonReader): SignV2Request {
    // id is held as a nullable Int so its absence can be detected after the loop.
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var hash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                "title", reader)
            // description accepts both null and absence, and either one leaves it null.
            2 -> description = nullableStringAdapter.fromJson(reader)
            3 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash",
                reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // Required keys are checked in the order id, title, hash, and only the first missing one is
    // reported.
    return SignV2Request(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SignV2Request?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    // description is always named, but whether a null value is emitted depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("hash")
    stringAdapter.toJson(writer, value.hash)
    writer.endObject()
  }
}
