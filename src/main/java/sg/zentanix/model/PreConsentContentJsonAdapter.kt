/*
 * Converts PreConsentContent to and from a JSON object with the keys en, ms, ta and zh. fromJson
 * walks the object once, matches each name against options, stores the value in the matching local
 * and then builds the result. toJson writes all four keys in a fixed order. Both directions hand
 * each message to one adapter obtained from Moshi.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreConsentContentJsonAdapter(moshi: Moshi) : JsonAdapter<PreConsentContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("en", "ms", "ta", "zh")

  private val nullablePreConsentMessageAdapter: JsonAdapter<PreConsentMessage?> =
      moshi.adapter(PreConsentMessage::class.java, emptySet(), "en")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PreConsentContent").append(')')
    }

  override fun fromJson(reader: JsonReader): PreConsentContent {
    reader.beginObject()
    var en: PreConsentMessage? = null
    var ms: PreConsentMessage? = null
    var ta: PreConsentMessage? = null
    var zh: PreConsentMessage? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 to 3 follow the order en, ms, ta, zh.
      // A repeated key overwrites the earlier value, and a missing key leaves that field null.
      when (reader.selectName(options)) {
        0 -> en = nullablePreConsentMessageAdapter.fromJson(reader)
        1 -> ms = nullablePreConsentMessageAdapter.fromJson(reader)
        2 -> ta = nullablePreConsentMessageAdapter.fromJson(reader)
        3 -> zh = nullablePreConsentMessageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreConsentContent(
        en = en,
        ms = ms,
        ta = ta,
        zh = zh
    )
  }

  override fun toJson(writer: JsonWriter, value: PreConsentContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its field is null; whether a null field shows up in the
    // output depends on the writer's serializeNulls setting.
    writer.name("en")
    nullablePreConsentMessageAdapter.toJson(writer, value.en)
    writer.name("ms")
    nullablePreConsentMessageAdapter.toJson(writer, value.ms)
    writer.name("ta")
    nullablePreConsentMessageAdapter.toJson(writer, value.ta)
    writer.name("zh")
    nullablePreConsentMessageAdapter.toJson(writer, value.zh)
    writer.endObject()
  }
}
