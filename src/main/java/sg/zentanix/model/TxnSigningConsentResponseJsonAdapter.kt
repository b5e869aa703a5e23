/*
 * Converts TxnSigningConsentResponse to and from a JSON object with Moshi, keyed by the seven
 * property names. fromJson matches each incoming name against options by index and reads its value
 * with either the boolean or the string adapter. It builds the object only after the closing
 * brace, and it fails if any property was absent or null. toJson writes all seven properties in
 * declaration order. The options list, the when branches and the constructor arguments must stay
 * aligned by index.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TxnSigningConsentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TxnSigningConsentResponse>() {
  /**
   * selectName returns a name's position in this list, so "loading" is branch 0 and
   * "instructionStr" is branch 6; reordering the names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loading", "clientname",
      "domainStr", "dateStr", "timeStr", "refNoStr", "instructionStr")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "loading")

  /**
   * One string adapter serves all six string properties; the trailing name is only used to label
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientname")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TxnSigningConsentResponse").append(')') }

  override fun fromJson(reader: JsonReader): TxnSigningConsentResponse {
    // Locals start as null so that, after the loop, a key that never appeared can be told apart
    // from one that was read.
    var loading: Boolean? = null
    var clientname: String? = null
    var domainStr: String? = null
    var dateStr: String? = null
    var timeStr: String? = null
    var refNoStr: String? = null
    var instructionStr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the reader
          // is left at the next name.
          reader.skipValue()
        }
        0 -> {
          // A present key with a JSON null throws here; a repeated key simply overwrites the
          // earlier value.
          loading = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loading",
              "loading", reader)
        }
        1 -> {
          clientname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientname",
              "clientname", reader)
        }
        2 -> {
          domainStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domainStr",
              "domainStr", reader)
        }
        3 -> {
          dateStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateStr",
              "dateStr", reader)
        }
        4 -> {
          timeStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStr",
              "timeStr", reader)
        }
        5 -> {
          refNoStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refNoStr",
              "refNoStr", reader)
        }
        6 -> {
          instructionStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instructionStr", "instructionStr", reader)
        }
      }
    }
    reader.endObject()
    // For example, {"loading":true} alone passes the loop but then throws missingProperty for
    // clientname.
    return TxnSigningConsentResponse(
        loading = loading ?: throw Util.missingProperty("loading", "loading", reader),
        clientname = clientname ?: throw Util.missingProperty("clientname", "clientname", reader),
        domainStr = domainStr ?: throw Util.missingProperty("domainStr", "domainStr", reader),
        dateStr = dateStr ?: throw Util.missingProperty("dateStr", "dateStr", reader),
        timeStr = timeStr ?: throw Util.missingProperty("timeStr", "timeStr", reader),
        refNoStr = refNoStr ?: throw Util.missingProperty("refNoStr", "refNoStr", reader),
        instructionStr = instructionStr ?: throw Util.missingProperty("instructionStr",
            "instructionStr", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TxnSigningConsentResponse?) {
    // Nulls are rejected outright; the nullSafe() wrapper is what writes a JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loading")
    booleanAdapter.toJson(writer, value.loading)
    writer.name("clientname")
    stringAdapter.toJson(writer, value.clientname)
    writer.name("domainStr")
    stringAdapter.toJson(writer, value.domainStr)
    writer.name("dateStr")
    stringAdapter.toJson(writer, value.dateStr)
    writer.name("timeStr")
    stringAdapter.toJson(writer, value.timeStr)
    writer.name("refNoStr")
    stringAdapter.toJson(writer, value.refNoStr)
    writer.name("instructionStr")
    stringAdapter.toJson(writer, value.instructionStr)
    writer.endObject()
  }
}
