/*
 * Converts RemoteAuthScope to and from JSON with Moshi, keeping the Kotlin default for status when
 * that key is absent. fromJson records in a bit mask whether status was supplied. If it was, it
 * calls the primary constructor directly. Otherwise it calls the defaults-aware constructor
 * reflectively and caches it in a volatile field, so later calls skip the lookup.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RemoteAuthScopeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteAuthScope>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Volatile makes a constructor cached by one thread visible to others. Two threads racing here
   * only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RemoteAuthScope>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RemoteAuthScope").append(')') }

  override fun fromJson(reader: JsonReader): RemoteAuthScope {
    // Bit 2 is cleared once "status" was read, so its default is not applied.
    var mask0 = -1
    var code: String? = null
    var desc: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)
        1 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "desc", "desc", reader)
        2 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "status", "status", reader)
          // Starting from -1, clearing 0x4 gives -5, which equals 0x4.inv() and marks status as
          // supplied.
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only branch 2 clears the bit, and that branch also assigns status, so the cast below cannot
    // meet null.
    if (mask0 == 0x4.inv()) {
      return RemoteAuthScope(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
          status = status as String,
      )
    }
    // This constructor takes the three strings, the int mask and a marker parameter. Each set bit
    // tells it to use the default for that parameter, so mask -1 with status null yields "active".
    val localConstructor: Constructor<RemoteAuthScope> = this.constructorRef ?: RemoteAuthScope::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, and code and desc are still checked for
    // absence before the call.
    return localConstructor.newInstance(
        code ?: throw Util.missingProperty("code", "code", reader),
        desc ?: throw Util.missingProperty("desc", "desc", reader),
        status,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteAuthScope?) {
    // Writing null requires wrapping this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
