/*
 * Maps SafeEntryCheckInFamilyMemberObject to and from a JSON object with string fields "sub" and
 * "subType". fromJson matches keys through options, reads values with one shared String adapter,
 * and records in a bitmask whether subType appeared. If it did not, the object is built through a
 * defaults constructor looked up once and cached in constructorRef.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SafeEntryCheckInFamilyMemberObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SafeEntryCheckInFamilyMemberObject>() {

  /**
   * The index order (0 = "sub", 1 = "subType") must match the branches in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sub", "subType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sub")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SafeEntryCheckInFamilyMemberObject").append(')')
    }

  /**
   * Volatile, so a constructor found on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SafeEntryCheckInFamilyMemberObject>? = null

  override fun fromJson(reader: JsonReader): SafeEntryCheckInFamilyMemberObject {
    var sub: String? = null
    var subType: String? = null
    // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for sub throws here instead of being stored.
        0 -> sub = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub", reader)
        1 -> {
          subType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subType",
              "subType", reader)
          // Clears bit 1, marking subType as read; sub has no bit because it is required.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: with both keys present, -1 and 0xfffffffd gives 0xfffffffd, so the plain
    // constructor runs; without subType the mask stays -1.
    if (mask0 == 0xfffffffd.toInt()) {
      return SafeEntryCheckInFamilyMemberObject(
          sub = sub ?: throw Util.missingProperty("sub", "sub", reader),
          subType = subType as String
      )
    } else {
      // Use the synthetic defaults constructor so missing properties get their default values.
      val localConstructor: Constructor<SafeEntryCheckInFamilyMemberObject> =
          this.constructorRef ?: SafeEntryCheckInFamilyMemberObject::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which parameters take their defaults, so the null subType
      // passed here is replaced.
      return localConstructor.newInstance(
          sub ?: throw Util.missingProperty("sub", "sub", reader),
          subType,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SafeEntryCheckInFamilyMemberObject?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sub")
    stringAdapter.toJson(writer, value_.sub)
    writer.name("subType")
    stringAdapter.toJson(writer, value_.subType)
    writer.endObject()
  }
}
