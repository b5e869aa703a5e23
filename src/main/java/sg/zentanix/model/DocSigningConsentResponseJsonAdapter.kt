/*
 * Converts DocSigningConsentResponse to and from a JSON object with one boolean and five string
 * keys, all required and non-null. fromJson matches each key against the options table to choose a
 * branch and collects values into nullable locals. It builds the object only after the closing
 * brace. One stringAdapter serves all five strings, and toJson writes the six keys in a fixed
 * order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class DocSigningConsentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DocSigningConsentResponse>() {
  /**
   * The index order here must match the when branches in fromJson, with "loading" as 0 and
   * "docHashStr" as 5; reordering the list without renumbering the branches would put values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loading", "docNameStr",
      "domainStr", "challengeCodeStr", "orgNameStr", "docHashStr")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "loading")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "docNameStr")

  /**
   * The capacity of 47 is the exact result length: 21 characters for the prefix, 25 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DocSigningConsentResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): DocSigningConsentResponse {
    var loading: Boolean? = null
    var docNameStr: String? = null
    var domainStr: String? = null
    var challengeCodeStr: String? = null
    var orgNameStr: String? = null
    var docHashStr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails at once, while a repeated key simply overwrites the earlier
        // value.
        0 -> loading = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("loading", "loading", reader)
        1 -> docNameStr = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("docNameStr", "docNameStr", reader)
        2 -> domainStr = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("domainStr", "domainStr", reader)
        3 -> challengeCodeStr = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("challengeCodeStr", "challengeCodeStr", reader)
        4 -> orgNameStr = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orgNameStr", "orgNameStr", reader)
        5 -> docHashStr = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("docHashStr", "docHashStr", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction fails with missingProperty
    // for the first absent field in this argument order.
    return DocSigningConsentResponse(
        loading = loading ?: throw Util.missingProperty("loading", "loading", reader),
        docNameStr = docNameStr ?: throw Util.missingProperty("docNameStr", "docNameStr", reader),
        domainStr = domainStr ?: throw Util.missingProperty("domainStr", "domainStr", reader),
        challengeCodeStr = challengeCodeStr ?: throw Util.missingProperty("challengeCodeStr", "challengeCodeStr", reader),
        orgNameStr = orgNameStr ?: throw Util.missingProperty("orgNameStr", "orgNameStr", reader),
        docHashStr = docHashStr ?: throw Util.missingProperty("docHashStr", "docHashStr", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DocSigningConsentResponse?) {
    if (value_ == null) {
      // Only non-null values are accepted; nullable callers must wrap the adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loading")
    booleanAdapter.toJson(writer, value_.loading)

    writer.name("docNameStr")
    stringAdapter.toJson(writer, value_.docNameStr)

    writer.name("domainStr")
    stringAdapter.toJson(writer, value_.domainStr)

    writer.name("challengeCodeStr")
    stringAdapter.toJson(writer, value_.challengeCodeStr)

    writer.name("orgNameStr")
    stringAdapter.toJson(writer, value_.orgNameStr)

    writer.name("docHashStr")
    stringAdapter.toJson(writer, value_.docHashStr)

    writer.endObject()
  }
}
