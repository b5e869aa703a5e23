/*
 * Converts SgidMyInfoPersonObject to and from a JSON object with two string fields, uuid and
 * personJwe, through Moshi. Reading matches keys against a fixed name table, skips unknown keys
 * and throws if either field is null or absent, while writing emits uuid then personJwe.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SgidMyInfoPersonObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SgidMyInfoPersonObject>() {
  /**
   * selectName returns an index into this list, so the when branches rely on uuid being 0 and
   * personJwe 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "personJwe")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  public override fun fromJson(reader: JsonReader): SgidMyInfoPersonObject {
    var uuid: String? = null
    var personJwe: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options yields -1; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        1 -> personJwe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personJwe",
            "personJwe", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen stays null here, so {"uuid":"a"} throws missingProperty for personJwe.
    return SgidMyInfoPersonObject(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        personJwe = personJwe ?: throw Util.missingProperty("personJwe", "personJwe", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SgidMyInfoPersonObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("personJwe")
    stringAdapter.toJson(writer, value.personJwe)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SgidMyInfoPersonObject)"
}
