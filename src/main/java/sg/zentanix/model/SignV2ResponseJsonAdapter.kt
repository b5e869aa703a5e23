/*
 * Converts SignV2Response to and from JSON with Moshi's streaming reader and writer. The
 * constructor gets one delegate adapter per field type from the supplied Moshi. fromJson walks the
 * object's keys, matches each to an index in the options table, and hands the value to that
 * field's delegate. Only after endObject does it check that every required field arrived. toJson
 * writes the keys in the same order as the options table.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SignV2ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignV2Response>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * partner through 6 for iat, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partner", "logoUrl",
      "scopes", "requestType", "consent", "requests", "iat")

  private val signV2PartnerAdapter: JsonAdapter<SignV2Partner> =
      moshi.adapter(SignV2Partner::class.java, emptySet(), "partner")

  /**
   * One String adapter serves both logoUrl and requestType; the trailing name is just the first
   * field that uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logoUrl")

  /**
   * Only scopes has a nullable list type, so a JSON null or an absent key leaves it null without
   * an error.
   */
  private val nullableListOfSignV2ScopeAdapter:
      JsonAdapter<List<SignV2Scope>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SignV2Scope::class.java),
      emptySet(), "scopes")

  private val signV2ConsentResponseAdapter: JsonAdapter<SignV2ConsentResponse> =
      moshi.adapter(SignV2ConsentResponse::class.java, emptySet(), "consent")

  private val listOfSignV2RequestAdapter: JsonAdapter<List<SignV2Request>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SignV2Request::class.java),
      emptySet(), "requests")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "iat")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SignV2Response").append(')') }

  override fun fromJson(reader: JsonReader): SignV2Response {
    var partner: SignV2Partner? = null
    var logoUrl: String? = null
    var scopes: List<SignV2Scope>? = null
    var requestType: String? = null
    var consent: SignV2ConsentResponse? = null
    var requests: List<SignV2Request>? = null
    // Each local starts as null, so the checks after endObject can tell a missing key from one
    // that was read.
    var iat: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, because each branch
      // simply reassigns its local.
      when (reader.selectName(options)) {
        0 -> {
          partner = signV2PartnerAdapter.fromJson(reader)
          // A required field given as an explicit JSON null fails at once with unexpectedNull,
          // before the rest of the object is read.
          if (partner == null) {
            throw Util.unexpectedNull("partner", "partner", reader)
          }

        }
        1 -> {
          logoUrl = stringAdapter.fromJson(reader)
          if (logoUrl == null) {
            throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
          }

        }
        // There is no null check here, because scopes is the only property the constructor accepts
        // as null.
        2 -> scopes = nullableListOfSignV2ScopeAdapter.fromJson(reader)
        3 -> {
          requestType = stringAdapter.fromJson(reader)
          if (requestType == null) {
            throw Util.unexpectedNull("requestType", "requestType", reader)
          }

        }
        4 -> {
          consent = signV2ConsentResponseAdapter.fromJson(reader)
          if (consent == null) {
            throw Util.unexpectedNull("consent", "consent", reader)
          }

        }
        5 -> {
          requests = listOfSignV2RequestAdapter.fromJson(reader)
          if (requests == null) {
            throw Util.unexpectedNull("requests", "requests", reader)
          }

        }
        6 -> {
          iat = longAdapter.fromJson(reader)
          if (iat == null) {
            throw Util.unexpectedNull("iat", "iat", reader)
          }

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName and then skipValue discards both halves of an unrecognised entry, so
          // extra keys in the payload are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared throw missingProperty. The checks run in declaration
    // order, so if both partner and iat are absent, the error names partner.
    if (partner == null) {
      throw Util.missingProperty("partner", "partner", reader)
    }

    if (logoUrl == null) {
      throw Util.missingProperty("logoUrl", "logoUrl", reader)
    }

    if (requestType == null) {
      throw Util.missingProperty("requestType", "requestType", reader)
    }

    if (consent == null) {
      throw Util.missingProperty("consent", "consent", reader)
    }

    if (requests == null) {
      throw Util.missingProperty("requests", "requests", reader)
    }

    if (iat == null) {
      throw Util.missingProperty("iat", "iat", reader)
    }

    // Each required local is smart-cast to non-null by the checks above, which lets it pass
    // straight to the constructor.
    return SignV2Response(
        partner = partner,
        logoUrl = logoUrl,
        scopes = scopes,
        requestType = requestType,
        consent = consent,
        requests = requests,
        iat = iat
    )
  }

  override fun toJson(writer: JsonWriter, value: SignV2Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key name is written before its delegate's value, so a delegate that throws leaves the
    // object incomplete.
    writer.beginObject()
    writer.name("partner")
    signV2PartnerAdapter.toJson(writer, value.partner)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value.logoUrl)
    writer.name("scopes")
    nullableListOfSignV2ScopeAdapter.toJson(writer, value.scopes)
    writer.name("requestType")
    stringAdapter.toJson(writer, value.requestType)
    writer.name("consent")
    signV2ConsentResponseAdapter.toJson(writer, value.consent)
    writer.name("requests")
    listOfSignV2RequestAdapter.toJson(writer, value.requests)
    writer.name("iat")
    longAdapter.toJson(writer, value.iat)
    writer.endObject()
  }
}
