/*
 * Converts between a JSON object with eleven snake_case keys and DSAuthTokenPayload, using Moshi's
 * streaming reader and writer. Reading stores each key's value in a local, then builds the object
 * in one of two ways. If client_fqdn was present, it calls the primary constructor. If not, it
 * calls a constructor found by reflection that applies defaults. In both cases app_launch_url is
 * set afterwards as a property. Writing emits every key in one fixed order, and the only state
 * shared between calls is a constructor reference cached after first use.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The moshi instance is used only during construction, to look up the three value adapters.
 */
class DSAuthTokenPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DSAuthTokenPayload>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * depend on this order; moving a name means renumbering its branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("doc_hash", "sign_ref",
      "doc_name", "challenge_code", "req_type", "exp", "iat", "client_name", "nonce",
      "client_fqdn", "app_launch_url")

  /**
   * Shared by all nine required text fields; the name argument only labels error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "doc_hash")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "exp")

  /**
   * Used for client_fqdn and app_launch_url, where a JSON null is accepted as a value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "client_fqdn")

  /**
   * Set by the first read that takes the defaults path and reused after that. Volatile lets other
   * threads see the stored reference, and concurrent first reads may each look it up and store the
   * same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DSAuthTokenPayload>? = null

  /**
   * Builds a fixed label naming the payload type; 40 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DSAuthTokenPayload").append(')') }

  /**
   * Reads the object in one pass. A repeated key keeps its last value. An explicit JSON null for a
   * required field fails at once with unexpectedNull, while a missing one fails only after
   * endObject with missingProperty.
   */
  @Suppress("DEPRECATION", "ComplexMethod", "LongMethod")
  override fun fromJson(reader: JsonReader): DSAuthTokenPayload {
      var doc_hash: String? = null
      var sign_ref: String? = null
      var doc_name: String? = null
      var challenge_code: String? = null
      var req_type: String? = null
      var exp: Long? = null
      var iat: Long? = null
      var client_name: String? = null
      var nonce: String? = null
      var client_fqdn: String? = null
      var app_launch_url: String? = null
      // Bit 9 is cleared once client_fqdn has been read
      var mask0 = -1

      reader.beginObject()
      while (reader.hasNext()) {
          // Returns the matching index in options, or -1 for a name not listed there.
          when (reader.selectName(options)) {
              0 -> {
                  doc_hash = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("doc_hash", "doc_hash", reader)
              }
              1 -> {
                  sign_ref = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("sign_ref", "sign_ref", reader)
              }
              2 -> {
                  doc_name = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("doc_name", "doc_name", reader)
              }
              3 -> {
                  challenge_code = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("challenge_code", "challenge_code", reader)
              }
              4 -> {
                  req_type = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("req_type", "req_type", reader)
              }
              5 -> {
                  exp = longAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("exp", "exp", reader)
              }
              6 -> {
                  iat = longAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("iat", "iat", reader)
              }
              7 -> {
                  client_name = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("client_name", "client_name", reader)
              }
              8 -> {
                  nonce = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("nonce", "nonce", reader)
              }
              9 -> {
                  client_fqdn = nullableStringAdapter.fromJson(reader)
                  // Clears bit 9 (value 512), so -1 becomes -513, which equals 0xfffffdff.toInt().
                  // A JSON null still counts as present, so null is passed on instead of the
                  // default.
                  mask0 = mask0 and 0xfffffdff.toInt()
              }
              // Not a constructor argument; it is assigned on the built object after construction.
              10 -> app_launch_url = nullableStringAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipValue discards the whole value, including nested objects or arrays.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // True only when client_fqdn was read, because mask0 stays -1 otherwise and no other branch
      // changes it.
      if (mask0 == 0xfffffdff.toInt()) {
          // These checks make the nullable locals non-null so they can be passed to the primary
          // constructor.
          if (doc_hash == null) {
              throw Util.missingProperty("doc_hash", "doc_hash", reader)
          }
          if (sign_ref == null) {
              throw Util.missingProperty("sign_ref", "sign_ref", reader)
          }
          if (doc_name == null) {
              throw Util.missingProperty("doc_name", "doc_name", reader)
          }
          if (challenge_code == null) {
              throw Util.missingProperty("challenge_code", "challenge_code", reader)
          }
          if (req_type == null) {
              throw Util.missingProperty("req_type", "req_type", reader)
          }
          if (exp == null) {
              throw Util.missingProperty("exp", "exp", reader)
          }
          if (iat == null) {
              throw Util.missingProperty("iat", "iat", reader)
          }
          if (client_name == null) {
              throw Util.missingProperty("client_name", "client_name", reader)
          }
          if (nonce == null) {
              throw Util.missingProperty("nonce", "nonce", reader)
          }
          // app_launch_url is assigned even when its key was absent, leaving null on the object.
          return DSAuthTokenPayload(
              doc_hash = doc_hash,
              sign_ref = sign_ref,
              doc_name = doc_name,
              challenge_code = challenge_code,
              req_type = req_type,
              exp = exp,
              iat = iat,
              client_name = client_name,
              nonce = nonce,
              client_fqdn = client_fqdn
          ).also { it.app_launch_url = app_launch_url }
      }
      // client_fqdn was absent: go through the synthetic defaults constructor
      val localConstructor: Constructor<DSAuthTokenPayload> = this.constructorRef
          ?: DSAuthTokenPayload::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the ten values, then mask0 and null for the marker parameter. Because mask0 is -1,
      // bit 9 is set and Kotlin substitutes client_fqdn's declared default for the null passed
      // here.
      return localConstructor.newInstance(
          doc_hash ?: throw Util.missingProperty("doc_hash", "doc_hash", reader),
          sign_ref ?: throw Util.missingProperty("sign_ref", "sign_ref", reader),
          doc_name ?: throw Util.missingProperty("doc_name", "doc_name", reader),
          challenge_code ?: throw Util.missingProperty("challenge_code", "challenge_code", reader),
          req_type ?: throw Util.missingProperty("req_type", "req_type", reader),
          exp ?: throw Util.missingProperty("exp", "exp", reader),
          iat ?: throw Util.missingProperty("iat", "iat", reader),
          client_name ?: throw Util.missingProperty("client_name", "client_name", reader),
          nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
          client_fqdn,
          mask0,
          null
      ).also { it.app_launch_url = app_launch_url }
  }

  /**
   * Writes every property under its JSON key, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value: DSAuthTokenPayload?) {
      if (value == null) {
          // A null payload is rejected here rather than written as JSON null.
          throw NullPointerException(
              "value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("doc_hash")
      stringAdapter.toJson(writer, value.doc_hash)
      writer.name("sign_ref")
      stringAdapter.toJson(writer, value.sign_ref)
      writer.name("doc_name")
      stringAdapter.toJson(writer, value.doc_name)
      writer.name("challenge_code")
      stringAdapter.toJson(writer, value.challenge_code)
      writer.name("req_type")
      stringAdapter.toJson(writer, value.req_type)
      writer.name("exp")
      longAdapter.toJson(writer, value.exp)
      writer.name("iat")
      longAdapter.toJson(writer, value.iat)
      writer.name("client_name")
      stringAdapter.toJson(writer, value.client_name)
      writer.name("nonce")
      stringAdapter.toJson(writer, value.nonce)
      writer.name("client_fqdn")
      // For these two nullable values, the writer's serializeNulls setting decides whether a JSON
      // null is written or the key is left out.
      nullableStringAdapter.toJson(writer, value.client_fqdn)
      writer.name("app_launch_url")
      nullableStringAdapter.toJson(writer, value.app_launch_url)
      writer.endObject()
  }
}
