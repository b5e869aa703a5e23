/*
 * Converts a DSAuthRequestPayload to and from a JSON object with six fields, five strings and one
 * long, using Moshi. fromJson matches each name to an index in a fixed options table and keeps
 * each value in a nullable local. It builds the payload only after the object closes. toJson
 * writes the same six names in a fixed order. Both directions reuse two delegate adapters that are
 * fetched once from the Moshi instance at construction.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DSAuthRequestPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DSAuthRequestPayload>() {
  /**
   * The order of these names sets the indices that selectName returns and that fromJson's branches
   * match, so 0 is doc_hash and 4 is iat; reordering the list alone would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("doc_hash",
      "doc_hash_signature", "doc_hash_signature_alg", "sign_ref", "iat", "nonce")

  /**
   * This one adapter serves all five string fields; the "doc_hash" label is only passed to Moshi
   * for the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "doc_hash")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "iat")

  /**
   * A JSON null for a known field fails at once through unexpectedNull, while an absent field
   * fails only after endObject through missingProperty; if a name repeats, the later value wins.
   */
  override fun fromJson(reader: JsonReader): DSAuthRequestPayload {
    var doc_hash: String? = null
    var doc_hash_signature: String? = null
    var doc_hash_signature_alg: String? = null
    var sign_ref: String? = null
    var iat: Long? = null
    var nonce: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          doc_hash = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("doc_hash", "doc_hash", reader)
        }

        1 -> {
          doc_hash_signature = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("doc_hash_signature", "doc_hash_signature", reader)
        }

        2 -> {
          doc_hash_signature_alg = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("doc_hash_signature_alg", "doc_hash_signature_alg", reader)
        }

        3 -> {
          sign_ref = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sign_ref", "sign_ref", reader)
        }

        4 -> {
          iat = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("iat", "iat", reader)
        }

        5 -> {
          nonce = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("nonce", "nonce", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All six fields are required, so an object with everything but nonce throws a missingProperty
    // error that names nonce.
    return DSAuthRequestPayload(
        doc_hash = doc_hash ?: throw Util.missingProperty("doc_hash", "doc_hash", reader),
        doc_hash_signature = doc_hash_signature ?: throw
            Util.missingProperty("doc_hash_signature", "doc_hash_signature", reader),
        doc_hash_signature_alg = doc_hash_signature_alg ?: throw
            Util.missingProperty("doc_hash_signature_alg", "doc_hash_signature_alg", reader),
        sign_ref = sign_ref ?: throw Util.missingProperty("sign_ref", "sign_ref", reader),
        iat = iat ?: throw Util.missingProperty("iat", "iat", reader),
        nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader)
    )
  }

  /**
   * Fields that fromJson skipped as unknown are not kept, so they are not written back here.
   */
  override fun toJson(writer: JsonWriter, value_: DSAuthRequestPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("doc_hash")
    stringAdapter.toJson(writer, value_.doc_hash)
    writer.name("doc_hash_signature")
    stringAdapter.toJson(writer, value_.doc_hash_signature)
    writer.name("doc_hash_signature_alg")
    stringAdapter.toJson(writer, value_.doc_hash_signature_alg)
    writer.name("sign_ref")
    stringAdapter.toJson(writer, value_.sign_ref)
    writer.name("iat")
    longAdapter.toJson(writer, value_.iat)
    writer.name("nonce")
    stringAdapter.toJson(writer, value_.nonce)
    writer.endObject()
  }

  /**
   * The 42 only sets the builder's starting capacity; the text produced is always the same.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DSAuthRequestPayload").append(')') } }
