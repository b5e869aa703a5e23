package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNv

public class RemoteAuthConsentJsonAdapter(
  moshi: Moshi,
) : aNh<RemoteAuthConsent>() {
  private val options: aNk.e = aNk.e.j("consent",
      "transactionToken")

  private val stringAdapter: aNh<String> = moshi.adapter(String::class.java, emptySet(),
      "consent")

  /**
   * Capacity 39 is the exact length of "GeneratedJsonAdapter(RemoteAuthConsent)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RemoteAuthConsent").append(')') }

  override fun fromJson(reader: aNk): RemoteAuthConsent {
    var consent: String? = null
    var transactionToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.e(options)) {
        // Both keys are required: a null throws in its branch, and absence throws after the loop.
        0 -> consent = stringAdapter.fromJson(reader) ?: throw aNv.d("consent", "consent",
            reader)

        1 -> transactionToken = stringAdapter.fromJson(reader) ?: throw aNv.d("transactionToken", "transactionToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.XY()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteAuthConsent(
        consent = consent ?: throw aNv.a("consent", "consent", reader),
        transactionToken = transactionToken ?: throw aNv.a("transactionToken",
            "transactionToken", reader),
    )
  }

  override fun toJson(writer: aNn, value_: RemoteAuthConsent?) {
    // A null consent is never serialized; wrap the adapter with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.aMr()
    writer.ij("consent")
    stringAdapter.toJson(writer, value_.consent)
    writer.ij("transactionToken")
    stringAdapter.toJson(writer, value_.transactionToken)
    writer.aMw()
  }
}
