package sg.zentanix.sgid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [SgidAuthorisedResponseObject].
 */
class SgidAuthorisedResponseObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<SgidAuthorisedResponseObject>() {

  /**
   * Names are matched by index, so "redirect_uri" must stay at position 0 to line up with the 0
   * branch below.
   */
  private val options = JsonReader.Options.of("redirect_uri")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "redirect_uri")

  override fun fromJson(reader: JsonReader): SgidAuthorisedResponseObject {
    reader.beginObject()
    var redirectUri: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If redirect_uri is missing or JSON null, redirectUri stays null, and if the key repeats,
        // the last value wins.
        0 -> redirectUri = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SgidAuthorisedResponseObject(
        redirectUri,
    )
  }

  override fun toJson(writer: JsonWriter, value: SgidAuthorisedResponseObject?) {
    if (value == null) {
      // This adapter does not write null itself, so a nullable value must go through nullSafe(),
      // which writes a JSON null for it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirect_uri")
    nullableStringAdapter.toJson(writer, value.redirect_uri)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(50) {
      append("GeneratedJsonAdapter(")
      append("SgidAuthorisedResponseObject")
      append(')')
    }
  }
}
