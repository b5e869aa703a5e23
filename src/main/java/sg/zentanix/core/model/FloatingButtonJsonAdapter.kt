/*
 * Converts FloatingButton to and from a JSON object with Moshi, using the keys buttontext, icon,
 * cardindex and showcode. The constructor fetches a String adapter, a nullable String adapter and
 * an Int adapter from Moshi once, and both fromJson and toJson reuse them. The Int adapter serves
 * both cardindex and showcode.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
public class FloatingButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FloatingButton>() {
  /**
   * selectName returns the index of a key in this list, so the order here must match the 0 to 3
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttontext", "icon", "cardindex",
      "showcode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "buttontext")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cardindex")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FloatingButton").append(')') }

  public override fun fromJson(reader: JsonReader): FloatingButton {
    // Each field starts as null so that a key missing from the JSON can be told apart from one
    // that was read.
    var buttontext: String? = null
    var icon: String? = null
    var cardindex: Int? = null
    var showcode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          buttontext = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails at once with its own error, separate
          // from the key being absent.
          if (buttontext == null) {
            throw unexpectedNull("buttontext", "buttontext", reader)
          }
        }
        // icon may be null or missing, and in either case it stays null.
        1 -> icon = nullableStringAdapter.fromJson(reader)
        2 -> {
          cardindex = intAdapter.fromJson(reader)
          if (cardindex == null) {
            throw unexpectedNull("cardindex", "cardindex", reader)
          }
        }
        3 -> {
          showcode = intAdapter.fromJson(reader)
          if (showcode == null) {
            throw unexpectedNull("showcode", "showcode", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"buttontext":"Pay","cardindex":0,"showcode":2} gives a null icon and QR_CODE,
    // while leaving out cardindex throws missingProperty; if a key repeats, the last value read
    // wins.
    return FloatingButton(
        buttontext = buttontext ?: throw missingProperty("buttontext", "buttontext", reader),
        icon = icon,
        cardindex = cardindex ?: throw missingProperty("cardindex", "cardindex", reader),
        showcode = showcode ?: throw missingProperty("showcode", "showcode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FloatingButton?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttontext")
    stringAdapter.toJson(writer, value_.buttontext)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("cardindex")
    intAdapter.toJson(writer, value_.cardindex)
    writer.name("showcode")
    intAdapter.toJson(writer, value_.showcode)
    writer.endObject()
  }
}
