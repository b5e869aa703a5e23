/*
 * Reads and writes EServiceDynamicLoginShortcut as a JSON object through Moshi. fromJson matches
 * each key against options by index and reads the value with either the nullable or the non-null
 * String adapter. It skips unknown keys and builds the object only after the closing brace is
 * consumed. toJson writes all seven names in one fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class EServiceDynamicLoginShortcutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EServiceDynamicLoginShortcut>() {
  /**
   * Positions here must match the when branches in fromJson, from 0 for kickoff_url to 6 for
   * android_accessibility_text, so reordering one requires reordering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kickoff_url", "display_name",
      "logo_url", "logo_cache_key", "category", "sector", "android_accessibility_text")

  /**
   * One adapter serves all six nullable fields because they share the String? type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "kickoff_url")

  /**
   * Used only for display_name; fromJson turns a null from it into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "display_name")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("EServiceDynamicLoginShortcut").append(')') }

  /**
   * Every local starts null, so an absent key leaves its field null; for display_name that is
   * caught after the loop.
   */
  override fun fromJson(reader: JsonReader): EServiceDynamicLoginShortcut {
    var kickoff_url: String? = null
    var display_name: String? = null
    var logo_url: String? = null
    var logo_cache_key: String? = null
    var category: String? = null
    var sector: String? = null
    var android_accessibility_text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, for example an extra "id" key, whose name
      // and value are then both skipped.
      when (reader.selectName(options)) {
        0 -> kickoff_url = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for display_name fails here with unexpectedNull, separately from
        // the key being absent.
        1 -> display_name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("display_name", "display_name", reader)
        2 -> logo_url = nullableStringAdapter.fromJson(reader)
        3 -> logo_cache_key = nullableStringAdapter.fromJson(reader)
        4 -> category = nullableStringAdapter.fromJson(reader)
        5 -> sector = nullableStringAdapter.fromJson(reader)
        6 -> android_accessibility_text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left after this object.
    reader.endObject()
    // A missing display_name fails with missingProperty; a repeated key keeps the last value,
    // since each branch overwrites its local.
    return EServiceDynamicLoginShortcut(
        kickoff_url = kickoff_url,
        display_name = display_name ?: throw Util.missingProperty("display_name", "display_name",
            reader),
        logo_url = logo_url,
        logo_cache_key = logo_cache_key,
        category = category,
        sector = sector,
        android_accessibility_text = android_accessibility_text
    )
  }

  /**
   * A null value is rejected outright; writing null needs this adapter wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: EServiceDynamicLoginShortcut?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kickoff_url")
    nullableStringAdapter.toJson(writer, value_.kickoff_url)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.display_name)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logo_url)
    writer.name("logo_cache_key")
    nullableStringAdapter.toJson(writer, value_.logo_cache_key)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("sector")
    nullableStringAdapter.toJson(writer, value_.sector)
    writer.name("android_accessibility_text")
    nullableStringAdapter.toJson(writer, value_.android_accessibility_text)
    writer.endObject()
  }
}
