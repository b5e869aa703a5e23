/*
 * Converts RemoteAuthResponse to and from JSON objects with Moshi, handling eight named fields.
 * The per-field adapters are looked up once from the given Moshi instance when the adapter is
 * built, and both fromJson and toJson use them. fromJson gathers each field into a nullable local
 * and then insists that partner, context, logoUrl and consent are present. toJson writes all eight
 * fields in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RemoteAuthResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteAuthResponse>() {
  /**
   * The result is always the fixed text GeneratedJsonAdapter(RemoteAuthResponse); 40 is only the
   * builder's starting capacity.
   */
  public override fun toString(): String {
    val tmp0 = StringBuilder(40)
    tmp0.append("GeneratedJsonAdapter(")
    tmp0.append("RemoteAuthResponse")
    tmp0.append(')')
    return tmp0.toString()
  }

  /**
   * The position of each name sets the index selectName returns, from 0 for partner to 7 for
   * consent, so reordering this list means reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partner", "context", "terms",
      "logoUrl", "notesUrl", "transactionSigning", "scopes", "consent")

  private val remoteAuthPartnerAdapter: JsonAdapter<RemoteAuthPartner> = moshi.adapter(RemoteAuthPartner::class.java,
      emptySet(), "partner")

  /**
   * This one adapter serves both context and logoUrl, each of which rejects null; the "context"
   * label does not limit it to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "context")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "terms")

  /**
   * javaObjectType requests the boxed Boolean so that a JSON null can be held.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "transactionSigning")

  /**
   * The parameterized List type makes Moshi decode each element with the RemoteAuthScope adapter.
   */
  private val nullableListOfRemoteAuthScopeAdapter: JsonAdapter<List<RemoteAuthScope>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      RemoteAuthScope::class.java), emptySet(), "scopes")

  private val remoteAuthResponseConsentAdapter: JsonAdapter<RemoteAuthResponseConsent> =
      moshi.adapter(RemoteAuthResponseConsent::class.java, emptySet(), "consent")

  public override fun fromJson(reader: JsonReader): RemoteAuthResponse {
    var partner: RemoteAuthPartner? = null
    var context: String? = null
    var terms: String? = null
    var logoUrl: String? = null
    var notesUrl: String? = null
    var transactionSigning: Boolean? = null
    var scopes: List<RemoteAuthScope>? = null
    var consent: RemoteAuthResponseConsent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key such as "logoUrl" maps to 3 and any unlisted key to -1; if a key repeats, the later
      // value overwrites the earlier one.
      when (reader.selectName(this.options)) {
        // An explicit JSON null for a required field fails here at once, while a field that is
        // absent fails only after the loop.
        0 -> partner = remoteAuthPartnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner",
            "partner", reader)
        1 -> context = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
            "context", reader)
        2 -> terms = nullableStringAdapter.fromJson(reader)
        3 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl",
            "logoUrl", reader)
        4 -> notesUrl = nullableStringAdapter.fromJson(reader)
        5 -> transactionSigning = nullableBooleanAdapter.fromJson(reader)
        6 -> scopes = nullableListOfRemoteAuthScopeAdapter.fromJson(reader)
        7 -> consent = remoteAuthResponseConsentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent",
            "consent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value discards an unknown key together with its whole
          // value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here was never seen, so missingProperty is thrown; the
    // optional fields simply stay null.
    return RemoteAuthResponse(
        partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
        context = context ?: throw Util.missingProperty("context", "context", reader),
        terms = terms,
        logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
        notesUrl = notesUrl,
        transactionSigning = transactionSigning,
        scopes = scopes,
        consent = consent ?: throw Util.missingProperty("consent", "consent", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteAuthResponse?) {
    // A null value is rejected, so callers that need to write null must use a nullSafe wrapper.
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    // The output field order never depends on the order in which the fields were read.
    writer.beginObject()
    writer.name("partner")
    remoteAuthPartnerAdapter.toJson(writer, value_.partner)
    writer.name("context")
    stringAdapter.toJson(writer, value_.context)
    writer.name("terms")
    nullableStringAdapter.toJson(writer, value_.terms)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("notesUrl")
    nullableStringAdapter.toJson(writer, value_.notesUrl)
    writer.name("transactionSigning")
    nullableBooleanAdapter.toJson(writer, value_.transactionSigning)
    writer.name("scopes")
    nullableListOfRemoteAuthScopeAdapter.toJson(writer, value_.scopes)
    writer.name("consent")
    remoteAuthResponseConsentAdapter.toJson(writer, value_.consent)
    writer.endObject()
  }
}
