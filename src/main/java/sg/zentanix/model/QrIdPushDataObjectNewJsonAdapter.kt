/*
 * Converts QrIdPushDataObjectNew to and from a JSON object with Moshi. Reading matches each key
 * against a fixed option list by index and collects the values into locals. The object is built
 * only after the closing brace. Writing emits all five keys in the same order. client_id, sub and
 * callback must be present and non-null, while txnNo and state may be null or absent.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrIdPushDataObjectNewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QrIdPushDataObjectNew>() {
  /**
   * selectName returns indices 0–4 in this order, so any reordering here must be mirrored in the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_id", "sub", "callback",
      "txnNo", "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "client_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "txnNo")

  override fun fromJson(reader: JsonReader): QrIdPushDataObjectNew {
    var client_id: String? = null
    var sub: String? = null
    var callback: String? = null
    var txnNo: String? = null
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here with unexpectedNull, separately
        // from a missing key, which is caught after endObject.
        0 -> client_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
            "client_id", reader)
        1 -> sub = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub", reader)
        2 -> callback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callback",
            "callback", reader)
        // A duplicate key overwrites the earlier value, and an explicit null resets txnNo to null.
        3 -> txnNo = nullableStringAdapter.fromJson(reader)
        4 -> state = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null at this point was never seen in the input, so
    // missingProperty is thrown.
    return QrIdPushDataObjectNew(
        client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
        sub = sub ?: throw Util.missingProperty("sub", "sub", reader),
        callback = callback ?: throw Util.missingProperty("callback", "callback", reader),
        txnNo = txnNo,
        state = state
    )
  }

  override fun toJson(writer: JsonWriter, value: QrIdPushDataObjectNew?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    stringAdapter.toJson(writer, value.client_id)
    writer.name("sub")
    stringAdapter.toJson(writer, value.sub)
    writer.name("callback")
    stringAdapter.toJson(writer, value.callback)
    writer.name("txnNo")
    nullableStringAdapter.toJson(writer, value.txnNo)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("QrIdPushDataObjectNew").append(')') }
}
