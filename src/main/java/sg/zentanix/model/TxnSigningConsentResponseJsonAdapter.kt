package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNv

class TxnSigningConsentResponseJsonAdapter(
  moshi: Moshi
) : aNh<TxnSigningConsentResponse>() {
  /**
   * Order sets the when indices: loading is 0 and instructionStr is 6.
   */
  private val options: aNk.e = aNk.e.j("loading", "clientname",
      "domainStr", "dateStr", "timeStr", "refNoStr", "instructionStr")

  /**
   * Primitive boolean adapter, so a JSON null for loading throws rather than defaulting to false.
   */
  private val booleanAdapter: aNh<Boolean> = moshi.e(Boolean::class.javaPrimitiveType!!,
      emptySet(), "loading")

  private val stringAdapter: aNh<String> = moshi.e(String::class.java, emptySet(),
      "clientname")

  /**
   * 47 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TxnSigningConsentResponse").append(')') }

  override fun fromJson(reader: aNk): TxnSigningConsentResponse {
    var loading: Boolean? = null
    var clientname: String? = null
    var domainStr: String? = null
    var dateStr: String? = null
    var timeStr: String? = null
    var refNoStr: String? = null
    var instructionStr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, so extra fields from the sender do not fail parsing.
      when (reader.e(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.XY()
          reader.skipValue()
        }
        0 -> {
          // Every field is required: a present null throws here, an absent one throws when
          // constructing below.
          loading = booleanAdapter.fromJson(reader) ?: throw aNv.d("loading",
              "loading", reader)
        }
        1 -> {
          clientname = stringAdapter.fromJson(reader) ?: throw aNv.d("clientname",
              "clientname", reader)
        }
        2 -> {
          domainStr = stringAdapter.fromJson(reader) ?: throw aNv.d("domainStr",
              "domainStr", reader)
        }
        3 -> {
          dateStr = stringAdapter.fromJson(reader) ?: throw aNv.d("dateStr",
              "dateStr", reader)
        }
        4 -> {
          timeStr = stringAdapter.fromJson(reader) ?: throw aNv.d("timeStr",
              "timeStr", reader)
        }
        5 -> {
          refNoStr = stringAdapter.fromJson(reader) ?: throw aNv.d("refNoStr",
              "refNoStr", reader)
        }
        6 -> {
          instructionStr = stringAdapter.fromJson(reader) ?: throw aNv.d("instructionStr", "instructionStr", reader)
        }
      }
    }
    reader.endObject()
    // No field has a default here, so any single missing key fails the whole parse.
    return TxnSigningConsentResponse(
        loading = loading ?: throw aNv.a("loading", "loading", reader),
        clientname = clientname ?: throw aNv.a("clientname", "clientname", reader),
        domainStr = domainStr ?: throw aNv.a("domainStr", "domainStr", reader),
        dateStr = dateStr ?: throw aNv.a("dateStr", "dateStr", reader),
        timeStr = timeStr ?: throw aNv.a("timeStr", "timeStr", reader),
        refNoStr = refNoStr ?: throw aNv.a("refNoStr", "refNoStr", reader),
        instructionStr = instructionStr ?: throw aNv.a("instructionStr",
            "instructionStr", reader)
    )
  }

  override fun toJson(writer: aNn, value: TxnSigningConsentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key order follows options, though fromJson matches by name and accepts keys in any order.
    writer.aMr()
    writer.ij("loading")
    booleanAdapter.toJson(writer, value.loading)
    writer.ij("clientname")
    stringAdapter.toJson(writer, value.clientname)
    writer.ij("domainStr")
    stringAdapter.toJson(writer, value.domainStr)
    writer.ij("dateStr")
    stringAdapter.toJson(writer, value.dateStr)
    writer.ij("timeStr")
    stringAdapter.toJson(writer, value.timeStr)
    writer.ij("refNoStr")
    stringAdapter.toJson(writer, value.refNoStr)
    writer.ij("instructionStr")
    stringAdapter.toJson(writer, value.instructionStr)
    writer.aMw()
  }
}
