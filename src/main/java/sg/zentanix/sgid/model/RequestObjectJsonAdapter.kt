package sg.zentanix.sgid.model

import com.squareup.moshi.Moshi
import o.`MediaSessionCompat$QueueItem`
import o.Tables
import o.TreeMultimap
import o.columnComparator
import o.immutableCell

class RequestObjectJsonAdapter(
  moshi: Moshi
) : Tables<RequestObject>() {
  /**
   * Each name's position in this list is the index matched by the when branches in fromJson, so
   * reordering or inserting a name shifts every branch.
   */
  private val options: immutableCell.cancel = immutableCell.cancel.`INotificationSideChannel$Default`("request_id",
      "client_id", "scopes", "purpose", "api_version", "request_type", "client_name",
      "public_key")

  private val nullableStringAdapter: Tables<String?> = moshi.adapter(String::class.java,
      emptySet(), "request_id")

  private val stringAdapter: Tables<String> = moshi.adapter(String::class.java, emptySet(),
      "client_id")

  private val listOfStringAdapter: Tables<List<String>> =
      moshi.adapter(`MediaSessionCompat$QueueItem`.cancel(List::class.java, String::class.java), emptySet(),
      "scopes")

  private val intAdapter: Tables<Int> = moshi.adapter(Int::class.java, emptySet(),
      "api_version")

  /**
   * The capacity fits the text exactly: "GeneratedJsonAdapter(" is 21 characters, "RequestObject"
   * is 13 and ")" is 1, for 35 in total.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RequestObject").append(')') }

  override fun fromJson(reader: immutableCell): RequestObject {
    var request_id: String? = null
    var client_id: String? = null
    var scopes: List<String>? = null
    var purpose: String? = null
    var api_version: Int? = null
    var request_type: String? = null
    var client_name: String? = null
    var public_key: String? = null
    reader.cancel()
    while (reader.setDefaultImpl()) {
      when (reader.cancelAll(options)) {
        0 -> request_id = nullableStringAdapter.fromJson(reader)
        // A required field that is present but null fails at once, naming the field. Only
        // request_id accepts null.
        1 -> client_id = stringAdapter.fromJson(reader) ?: throw
            TreeMultimap.INotificationSideChannel("client_id", "client_id", reader)
        2 -> scopes = listOfStringAdapter.fromJson(reader) ?: throw
            TreeMultimap.INotificationSideChannel("scopes", "scopes", reader)
        3 -> purpose = stringAdapter.fromJson(reader) ?: throw
            TreeMultimap.INotificationSideChannel("purpose", "purpose", reader)
        4 -> api_version = intAdapter.fromJson(reader) ?: throw
            TreeMultimap.INotificationSideChannel("api_version", "api_version", reader)
        5 -> request_type = stringAdapter.fromJson(reader) ?: throw
            TreeMultimap.INotificationSideChannel("request_type", "request_type", reader)
        6 -> client_name = stringAdapter.fromJson(reader) ?: throw
            TreeMultimap.INotificationSideChannel("client_name", "client_name", reader)
        7 -> public_key = stringAdapter.fromJson(reader) ?: throw
            TreeMultimap.INotificationSideChannel("public_key", "public_key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.`MediaBrowserCompat$ItemReceiver`()
          reader.`MediaBrowserCompat$CustomActionResultReceiver`()
        }
      }
    }
    reader.INotificationSideChannel()
    // Required fields missing from the input are still null here and throw, so only request_id may
    // be absent. If a name repeats, the last value read wins, because each branch overwrites.
    return RequestObject(
        request_id = request_id,
        client_id = client_id ?: throw TreeMultimap.cancel("client_id", "client_id", reader),
        scopes = scopes ?: throw TreeMultimap.cancel("scopes", "scopes", reader),
        purpose = purpose ?: throw TreeMultimap.cancel("purpose", "purpose", reader),
        api_version = api_version ?: throw TreeMultimap.cancel("api_version", "api_version",
            reader),
        request_type = request_type ?: throw TreeMultimap.cancel("request_type", "request_type",
            reader),
        client_name = client_name ?: throw TreeMultimap.cancel("client_name", "client_name",
            reader),
        public_key = public_key ?: throw TreeMultimap.cancel("public_key", "public_key", reader)
    )
  }

  override fun toJson(writer: columnComparator, value: RequestObject?) {
    // A null value is rejected rather than written as JSON null. Callers who need null output must
    // wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.`INotificationSideChannel$Default`()
    // Every field is written in this fixed order, including request_id when it is null.
    writer.INotificationSideChannel("request_id")
    nullableStringAdapter.toJson(writer, value.request_id)
    writer.INotificationSideChannel("client_id")
    stringAdapter.toJson(writer, value.client_id)
    writer.INotificationSideChannel("scopes")
    listOfStringAdapter.toJson(writer, value.scopes)
    writer.INotificationSideChannel("purpose")
    stringAdapter.toJson(writer, value.purpose)
    writer.INotificationSideChannel("api_version")
    intAdapter.toJson(writer, value.api_version)
    writer.INotificationSideChannel("request_type")
    stringAdapter.toJson(writer, value.request_type)
    writer.INotificationSideChannel("client_name")
    stringAdapter.toJson(writer, value.client_name)
    writer.INotificationSideChannel("public_key")
    stringAdapter.toJson(writer, value.public_key)
    writer.cancel()
  }
}
