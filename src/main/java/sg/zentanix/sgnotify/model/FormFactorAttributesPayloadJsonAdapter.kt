/*
 * Converts FormFactorAttributesPayload to and from a JSON object with four keys using Moshi.
 * Reading matches each key against a fixed options table by index, sends the three string fields
 * through one shared String adapter and the list through a List adapter, and builds the payload
 * only after the object closes. Writing emits the same four keys in a fixed order.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class FormFactorAttributesPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormFactorAttributesPayload>() {

  /**
   * The position of each name here is the index selectName returns and the when branches in
   * fromJson match, so "id" is 0 and "client_version" is 3; reordering this list without the
   * branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type",
      "form_factor_attribute", "client_version")

  /**
   * This one adapter reads and writes id, type and client_version.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Types.newParameterizedType builds List<FormFactorAttributes>, so Moshi resolves an element
   * adapter for each list item.
   */
  private val listOfFormFactorAttributesAdapter:
      JsonAdapter<List<FormFactorAttributes>> = moshi.adapter(Types.newParameterizedType(List::class.java, FormFactorAttributes::class.java), emptySet(),
      "form_factor_attribute")

  override fun fromJson(reader: JsonReader): FormFactorAttributesPayload {
    var id: String? = null
    var type: String? = null
    var formFactorAttribute: List<FormFactorAttributes>? = null
    var clientVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any name not in options.
      when (options.let { _opts: JsonReader.Options -> reader.selectName(_opts) }) {
        // An explicit JSON null for a known key throws here rather than counting as absent.
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> formFactorAttribute = this.listOfFormFactorAttributesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("form_factor_attribute", "form_factor_attribute", reader)
        3 -> clientVersion = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("client_version", "client_version", reader)
        -1 -> {
          // Unknown keys are skipped along with their values, so extra input fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value; any key never seen is still null and throws
    // missingProperty here.
    return FormFactorAttributesPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        form_factor_attribute = formFactorAttribute ?:
            throw Util.missingProperty("form_factor_attribute", "form_factor_attribute", reader),
        client_version = clientVersion ?: throw Util.missingProperty("client_version",
            "client_version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FormFactorAttributesPayload?) {
    if (value == null) {
      // Writing JSON null needs the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.name("form_factor_attribute")
    this.listOfFormFactorAttributesAdapter.toJson(writer, value.form_factor_attribute)
    writer.name("client_version")
    this.stringAdapter.toJson(writer, value.client_version)
    writer.endObject()
  }

  /**
   * 49 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("FormFactorAttributesPayload").append(')') }
}
