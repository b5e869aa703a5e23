/*
 * Converts PersonCPFContributionItem to and from a JSON object with four optional fields. The
 * "date", "month" and "employer" fields share one Value adapter, and "amount" uses a DblValue
 * adapter; both adapters come from the Moshi instance at construction.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter for:
 * [sg.zentanix.model.PersonCPFContributionItem]
 */
class PersonCPFContributionItemJsonAdapter(moshi: Moshi) : JsonAdapter<PersonCPFContributionItem>() {
  /**
   * selectName returns a position in this list, so the order here must match the 0 to 3 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "amount", "month",
      "employer")

  private val nullableValueAdapter: JsonAdapter<Value?> = moshi.adapter(Value::class.java, setOf(),
      "date")

  private val nullableDblValueAdapter: JsonAdapter<DblValue?> = moshi.adapter(DblValue::class.java,
      setOf(), "amount")

  /**
   * Fields missing from the input stay null, and a repeated name overwrites its earlier value.
   */
  override fun fromJson(reader: JsonReader): PersonCPFContributionItem {
    var date: Value? = null
    var amount: DblValue? = null
    var month: Value? = null
    var employer: Value? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = nullableValueAdapter.fromJson(reader)
        1 -> amount = nullableDblValueAdapter.fromJson(reader)
        2 -> month = nullableValueAdapter.fromJson(reader)
        3 -> employer = nullableValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonCPFContributionItem(
        date = date,
        amount = amount,
        month = month,
        employer = employer
    )
  }

  /**
   * Writes all four names even when a value is null, leaving how a null is written to the nested
   * adapters.
   */
  override fun toJson(writer: JsonWriter, value: PersonCPFContributionItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableValueAdapter.toJson(writer, value.date)
    writer.name("amount")
    nullableDblValueAdapter.toJson(writer, value.amount)
    writer.name("month")
    nullableValueAdapter.toJson(writer, value.month)
    writer.name("employer")
    nullableValueAdapter.toJson(writer, value.employer)
    writer.endObject()
  }

  /**
   * The capacity of 47 is the exact length of the result: 21 characters for the prefix, 25 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PersonCPFContributionItem").append(')')
    }
}
