/*
 * Converts MyInfoElectionConfig to and from a JSON object with Moshi, delegating to nullable
 * string and boolean adapters. Reading matches each name against a fixed options table, skips
 * unknown keys and leaves absent fields null, while writing emits both names in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyInfoElectionConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyInfoElectionConfig>() {
  /**
   * The position in this list is what selectName returns: 0 for pollCardTitle, 1 for showPollCard.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pollCardTitle",
      "showPollCard")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pollCardTitle")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showPollCard")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MyInfoElectionConfig").append(')')
    }

  override fun fromJson(reader: JsonReader): MyInfoElectionConfig {
    reader.beginObject()
    var pollCardTitle: String? = null
    var showPollCard: Boolean? = null
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> pollCardTitle = nullableStringAdapter.fromJson(reader)
        1 -> showPollCard = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next loop pass would read it as
          // a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyInfoElectionConfig(
        pollCardTitle = pollCardTitle,
        showPollCard = showPollCard
    )
  }

  override fun toJson(writer: JsonWriter, value: MyInfoElectionConfig?) {
    if (value == null) {
      // A null top-level value is refused here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pollCardTitle")
    nullableStringAdapter.toJson(writer, value.pollCardTitle)
    writer.name("showPollCard")
    nullableBooleanAdapter.toJson(writer, value.showPollCard)
    writer.endObject()
  }
}
