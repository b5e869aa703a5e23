/*
 * Converts BalanceLoanRepaymentItem to and from a JSON object with "years" and "months" fields,
 * both handled by one IntValue adapter obtained from Moshi. Reading matches each name by its index
 * in the options table and skips unknown names; writing emits both names in that same order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BalanceLoanRepaymentItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BalanceLoanRepaymentItem>() {
  /**
   * Index 0 is "years" and 1 is "months"; the when-branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("years",
      "months")

  private val nullableIntValueAdapter: JsonAdapter<IntValue?> =
      moshi.adapter<IntValue?>(IntValue::class.java, emptySet(), "years")

  public override fun toString(): String = "GeneratedJsonAdapter(BalanceLoanRepaymentItem)"

  public override fun fromJson(reader: JsonReader): BalanceLoanRepaymentItem {
    reader.beginObject()
    var years: IntValue? = null
    var months: IntValue? = null
    while (reader.hasNext()) {
      // Names outside options give -1, so a member like {"days":3} is skipped whole.
      when (reader.selectName(this.options)) {
        0 -> years = this.nullableIntValueAdapter.fromJson(reader)
        1 -> months = this.nullableIntValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields missing from the JSON stay null.
    return BalanceLoanRepaymentItem(
      years = years,
      months = months,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BalanceLoanRepaymentItem?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("years")
    this.nullableIntValueAdapter.toJson(writer, value_.years)
    writer.name("months")
    this.nullableIntValueAdapter.toJson(writer, value_.months)
    writer.endObject()
  }
}
