/*
 * Reads and writes CPMainCardImageTheme as a JSON object with the optional string keys light and
 * dark, both through one shared nullable string adapter. Only those two keys are handled, so
 * colorLight and colorDark are never written and are null after parsing.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CPMainCardImageThemeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CPMainCardImageTheme>() {
  private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "light")

  @Volatile
  private var constructorRef: Constructor<CPMainCardImageTheme>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CPMainCardImageTheme").append(')') }

  override fun fromJson(reader: JsonReader): CPMainCardImageTheme {
    var light: String? = null
    var dark: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unread, so the name must be skipped before its
          // value; any key other than light or dark is dropped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> light = nullableStringAdapter.fromJson(reader)
        1 -> dark = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CPMainCardImageTheme(
      light = light,
      dark = dark
    )
  }

  override fun toJson(writer: JsonWriter, value_: CPMainCardImageTheme?) {
    // Null input is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("light")
    nullableStringAdapter.toJson(writer, value_.light)
    writer.name("dark")
    nullableStringAdapter.toJson(writer, value_.dark)
    writer.endObject()
  }
}
