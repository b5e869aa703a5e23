/*
 * Converts ScamWarningObj to and from a JSON object with two keys, appLinkToLoginShortcut and
 * scamLoading. fromJson walks the object's names, picks the boolean or int adapter by each name's
 * position in options, and keeps each value in a nullable local. It builds the object after
 * endObject, and toJson writes both keys in the same order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ScamWarningObjJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScamWarningObj>() {
  /**
   * The indices here drive the when branches in fromJson: 0 is appLinkToLoginShortcut and 1 is
   * scamLoading, so reordering these names means reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appLinkToLoginShortcut",
      "scamLoading")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "appLinkToLoginShortcut")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "scamLoading")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ScamWarningObj").append(')') }

  override fun fromJson(reader: JsonReader): ScamWarningObj {
    var appLinkToLoginShortcut: Boolean? = null
    var scamLoading: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, while an absent key falls back to the declared default
        // after endObject.
        0 -> appLinkToLoginShortcut =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLinkToLoginShortcut",
            "appLinkToLoginShortcut", reader)
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        1 -> scamLoading = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scamLoading", "scamLoading",
            reader)
      }
    }
    reader.endObject()
    return ScamWarningObj(
        appLinkToLoginShortcut = appLinkToLoginShortcut ?: false,
        scamLoading = scamLoading ?: 0
    )
  }

  /**
   * A null value throws instead of being written as JSON null. Both fields are always written, so
   * output such as {"appLinkToLoginShortcut":false,"scamLoading":0} reads back to the same values.
   */
  override fun toJson(writer: JsonWriter, value_: ScamWarningObj?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appLinkToLoginShortcut")
    booleanAdapter.toJson(writer, value_.appLinkToLoginShortcut)
    writer.name("scamLoading")
    intAdapter.toJson(writer, value_.scamLoading)
    writer.endObject()
  }
}
