/*
 * Converts GovWalletBalance to and from a JSON object through Moshi. Ten fields are required and
 * only creditExpiry may be null or missing. fromJson stores each recognised value in a nullable
 * local, skips unknown names, and checks for missing fields only after endObject. toJson writes
 * all eleven names in declaration order. Elements of creditMetadata are delegated to whichever
 * adapter Moshi returns for GovWalletCreditMetadata.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GovWalletBalanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GovWalletBalance>() {
  /**
   * Positions 0 to 10 must stay in step with the when branches in fromJson. Reordering one without
   * the other puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "agencyName", "agencyLogo",
      "description", "accountId", "campaign", "created", "modified", "activationStatus",
      "creditExpiry", "creditMetadata")

  /**
   * Shared by the seven non-null string fields. A JSON null for any of them throws unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Requested as the primitive long type, so created and modified must be JSON numbers. A JSON
   * null for either is rejected below.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "created")

  /**
   * This is the only adapter whose null result is accepted. It serves creditExpiry alone.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "creditExpiry")

  /**
   * A parameterized List type, so Moshi builds a list adapter that decodes each element as
   * GovWalletCreditMetadata.
   */
  private val listOfGovWalletCreditMetadataAdapter: JsonAdapter<List<GovWalletCreditMetadata>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GovWalletCreditMetadata::class.java),
      emptySet(), "creditMetadata")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GovWalletBalance").append(')') }

  public override fun fromJson(reader: JsonReader): GovWalletBalance {
    var title: String? = null
    var agencyName: String? = null
    var agencyLogo: String? = null
    var description: String? = null
    var accountId: String? = null
    var campaign: String? = null
    // Boxed Long? so that null can mean "not seen yet". Both numeric fields are unboxed only after
    // the presence checks.
    var created: Long? = null
    var modified: Long? = null
    var activationStatus: String? = null
    var creditExpiry: String? = null
    var creditMetadata: List<GovWalletCreditMetadata>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)

        1 -> agencyName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("agencyName", "agencyName", reader)

        2 -> agencyLogo = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("agencyLogo", "agencyLogo", reader)

        3 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)

        4 -> accountId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accountId", "accountId", reader)

        5 -> campaign = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("campaign", "campaign", reader)

        6 -> created = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("created", "created", reader)

        7 -> modified = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("modified", "modified", reader)

        8 -> activationStatus = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activationStatus", "activationStatus", reader)

        // This branch has no null check, so an explicit null and an absent key both leave
        // creditExpiry as null.
        9 -> creditExpiry = nullableStringAdapter.fromJson(reader)
        10 -> creditMetadata = listOfGovWalletCreditMetadataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("creditMetadata", "creditMetadata", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A name outside options, such as "extra":{"a":1}, is skipped together with its whole
          // nested value, and parsing continues.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All presence checks run in argument order, so the first missing required field named in the
    // exception is the earliest in this list. For example, missing both title and campaign reports
    // title.
    return GovWalletBalance(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      agencyName = agencyName ?: throw Util.missingProperty("agencyName", "agencyName", reader),
      agencyLogo = agencyLogo ?: throw Util.missingProperty("agencyLogo", "agencyLogo", reader),
      description = description ?: throw Util.missingProperty("description", "description",
          reader),
      accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
      campaign = campaign ?: throw Util.missingProperty("campaign", "campaign", reader),
      created = created ?: throw Util.missingProperty("created", "created", reader),
      modified = modified ?: throw Util.missingProperty("modified", "modified", reader),
      activationStatus = activationStatus ?: throw Util.missingProperty("activationStatus",
          "activationStatus", reader),
      creditExpiry = creditExpiry,
      creditMetadata = creditMetadata ?: throw Util.missingProperty("creditMetadata",
          "creditMetadata", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: GovWalletBalance?) {
    // Nullable writes must go through nullSafe(), so a null balance is rejected here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("agencyName")
    stringAdapter.toJson(writer, value.agencyName)
    writer.name("agencyLogo")
    stringAdapter.toJson(writer, value.agencyLogo)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("accountId")
    stringAdapter.toJson(writer, value.accountId)
    writer.name("campaign")
    stringAdapter.toJson(writer, value.campaign)
    writer.name("created")
    longAdapter.toJson(writer, value.created)
    writer.name("modified")
    longAdapter.toJson(writer, value.modified)
    writer.name("activationStatus")
    stringAdapter.toJson(writer, value.activationStatus)
    writer.name("creditExpiry")
    nullableStringAdapter.toJson(writer, value.creditExpiry)
    writer.name("creditMetadata")
    // The list is written through the same parameterized adapter used for reading, so each element
    // goes through the element adapter.
    listOfGovWalletCreditMetadataAdapter.toJson(writer, value.creditMetadata)
    writer.endObject()
  }
}
