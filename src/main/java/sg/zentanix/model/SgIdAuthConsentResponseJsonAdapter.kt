/*
 * Reads and writes SgIdAuthConsentResponse as a JSON object with the keys loading, clientNameStr,
 * purposeStr, domainStr and scope. fromJson matches each name by its index in options and decodes
 * it with the boolean, string or list adapter into a nullable local. After endObject it builds the
 * object from those locals. The three string keys share one String adapter, and toJson writes the
 * fields in the same order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class SgIdAuthConsentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SgIdAuthConsentResponse>() {
  /**
   * The index order here is what the when branches in fromJson switch on, from 0 for loading
   * through 4 for scope.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loading",
      "clientNameStr", "purposeStr", "domainStr", "scope")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "loading")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientNameStr")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "scope")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SgIdAuthConsentResponse").append(')') }

  override fun fromJson(reader: JsonReader): SgIdAuthConsentResponse {
    var loading: Boolean? = null
    var clientNameStr: String? = null
    var purposeStr: String? = null
    var domainStr: String? = null
    var scope: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for loading or for any of the three strings throws at once instead
        // of being stored.
        0 -> loading = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loading", "loading", reader)
        1 -> clientNameStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientNameStr",
            "clientNameStr", reader)
        2 -> purposeStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purposeStr", "purposeStr",
            reader)
        3 -> domainStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domainStr", "domainStr",
            reader)
        // Unlike the other keys, scope accepts JSON null and leaves its local null.
        4 -> scope = nullableListOfStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A key missing from the object leaves its local null, so each required field throws
    // missingProperty here. Only scope may be missing:
    // {"loading":true,"clientNameStr":"a","purposeStr":"b","domainStr":"c"} gives scope = null.
    return SgIdAuthConsentResponse(
        loading = loading ?: throw Util.missingProperty("loading", "loading", reader),
        clientNameStr = clientNameStr ?: throw Util.missingProperty("clientNameStr", "clientNameStr", reader),
        purposeStr = purposeStr ?: throw Util.missingProperty("purposeStr", "purposeStr", reader),
        domainStr = domainStr ?: throw Util.missingProperty("domainStr", "domainStr", reader),
        scope = scope
    )
  }

  override fun toJson(writer: JsonWriter, value_: SgIdAuthConsentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loading")
    booleanAdapter.toJson(writer, value_.loading)
    writer.name("clientNameStr")
    stringAdapter.toJson(writer, value_.clientNameStr)
    writer.name("purposeStr")
    stringAdapter.toJson(writer, value_.purposeStr)
    writer.name("domainStr")
    stringAdapter.toJson(writer, value_.domainStr)
    writer.name("scope")
    nullableListOfStringAdapter.toJson(writer, value_.scope)
    writer.endObject()
  }
}
