/*
 * Converts a TSAuthRequestPayload to and from a JSON object with seven fixed keys through Moshi.
 * Reading matches each key against a prebuilt name table and keeps each value in a local nullable
 * variable. The payload is built only after the object closes, so every key must be present and
 * non-null. Writing emits the same seven keys in a fixed order through the shared string and long
 * adapters.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TSAuthRequestPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<TSAuthRequestPayload>() {
  /**
   * Each name's position in this list is the number selectName returns in fromJson, so reordering
   * it means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sign_ref", "ff_id", "iat",
      "nonce", "txn_hash", "txn_hash_signature", "txn_hash_signature_alg")

  /**
   * A single String adapter serves all six text fields, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sign_ref")

  /**
   * Only iat goes through this adapter, so it alone is read and written as a JSON number.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "iat")

  override fun fromJson(reader: JsonReader): TSAuthRequestPayload {
    var sign_ref: String? = null
    var ff_id: String? = null
    var iat: Long? = null
    var nonce: String? = null
    var txn_hash: String? = null
    var txn_hash_signature: String? = null
    var txn_hash_signature_alg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of counting as a missing key.
        0 -> sign_ref = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign_ref",
            "sign_ref", reader)
        1 -> ff_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ff_id",
            "ff_id", reader)
        2 -> iat = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iat", "iat",
            reader)
        3 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce",
            "nonce", reader)
        4 -> txn_hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txn_hash",
            "txn_hash", reader)
        5 -> txn_hash_signature = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("txn_hash_signature", "txn_hash_signature", reader)
        6 -> txn_hash_signature_alg = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("txn_hash_signature_alg", "txn_hash_signature_alg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so the input {"sign_ref":"a"} fails on ff_id first.
    return TSAuthRequestPayload(
        sign_ref = sign_ref ?: throw Util.missingProperty("sign_ref", "sign_ref", reader),
        ff_id = ff_id ?: throw Util.missingProperty("ff_id", "ff_id", reader),
        iat = iat ?: throw Util.missingProperty("iat", "iat", reader),
        nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
        txn_hash = txn_hash ?: throw Util.missingProperty("txn_hash", "txn_hash", reader),
        txn_hash_signature = txn_hash_signature ?: throw Util.missingProperty("txn_hash_signature",
            "txn_hash_signature", reader),
        txn_hash_signature_alg = txn_hash_signature_alg ?:
            throw Util.missingProperty("txn_hash_signature_alg", "txn_hash_signature_alg", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TSAuthRequestPayload?) {
    // A null value is rejected here; nullSafe() wraps the adapter so that null is written instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sign_ref")
    stringAdapter.toJson(writer, value.sign_ref)
    writer.name("ff_id")
    stringAdapter.toJson(writer, value.ff_id)
    writer.name("iat")
    longAdapter.toJson(writer, value.iat)
    writer.name("nonce")
    stringAdapter.toJson(writer, value.nonce)
    writer.name("txn_hash")
    stringAdapter.toJson(writer, value.txn_hash)
    writer.name("txn_hash_signature")
    stringAdapter.toJson(writer, value.txn_hash_signature)
    writer.name("txn_hash_signature_alg")
    stringAdapter.toJson(writer, value.txn_hash_signature_alg)
    writer.endObject()
  }

  /**
   * The 42 only sets the builder's starting capacity, not a length limit.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TSAuthRequestPayload").append(')')
    }
}
