/*
 * Converts MyInfoTransactionHistoryDetails to and from a JSON object with a "label" string and an
 * "attributes" string list, delegating each value to an adapter obtained from the Moshi instance.
 * Reading accepts the fields in any order, skips unknown names, and throws if either field is null
 * or absent; writing always emits both fields and rejects a null value.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class MyInfoTransactionHistoryDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyInfoTransactionHistoryDetails>() {
  /**
   * Positions here are what selectName returns: 0 for "label", 1 for "attributes".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "attributes")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "attributes")

  override fun fromJson(reader: JsonReader): MyInfoTransactionHistoryDetails {
    reader.beginObject()
    var label: String? = null
    var attributes: List<String>? = null
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> attributes = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are detected only after endObject, so the whole object is consumed before the
    // error is thrown.
    return MyInfoTransactionHistoryDetails(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MyInfoTransactionHistoryDetails?) {
    if (value == null) {
      // Null values must be handled by wrapping this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("attributes")
    listOfStringAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  /**
   * The 53 is only an initial capacity for the string builder.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(")
      append("MyInfoTransactionHistoryDetails")
      append(')')
    }
}
