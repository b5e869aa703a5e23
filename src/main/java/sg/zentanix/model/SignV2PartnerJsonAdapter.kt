/*
 * Maps SignV2Partner to and from JSON and keeps the class's constructor defaults for keys absent
 * from the input. fromJson clears one bit of mask0 for each recognized key. If all three keys were
 * seen, it calls the normal constructor. Otherwise it reflectively calls the defaults constructor
 * and passes the mask, so Kotlin fills in defaults for the keys whose bits are still set. That
 * constructor is looked up once and cached in constructorRef.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignV2PartnerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignV2Partner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entityname", "uen",
      "client_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entityname")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uen")

  /**
   * Marked volatile so a constructor cached by one thread is visible to the others. Simultaneous
   * first calls may each look it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<SignV2Partner>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SignV2Partner").append(')') }

  override fun fromJson(reader: JsonReader): SignV2Partner {
    var entityname: String? = null
    var uen: String? = null
    var clientName: String? = null
    // Starts with every bit set. Bit 0 tracks entityname, bit 1 uen and bit 2 client_name, and a
    // bit that stays set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                entityname = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("entityname", "entityname", reader)
                // Clears bit 0. An explicit JSON null is rejected just above, because entityname
                // has a non-null type.
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                uen = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                clientName = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // Example: an input holding only uen clears just bit 1 and leaves 0xfffffffd, so the defaults
    // path fills entityname with empty and client_name with null. All three keys give 0xfffffff8.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are present.
      return SignV2Partner(
          entityname = entityname!!,
          uen = uen,
          client_name = clientName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<SignV2Partner> = this.constructorRef ?:
          SignV2Partner::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Cached after the first lookup. The parameter list is the three properties, then
              // the Int mask, then the marker argument that Kotlin's defaults constructor expects.
              this.constructorRef = it
          }
      // The trailing null fills the marker slot. For bits still set in mask0, the constructor
      // substitutes defaults for the null locals passed in.
      return localConstructor.newInstance(
          entityname,
          uen,
          clientName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SignV2Partner?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // All three keys are always named on output, so an object built from defaults still writes
    // entityname even when it is empty.
    writer.name("entityname")
    stringAdapter.toJson(writer, value.entityname)
    writer.name("uen")
    nullableStringAdapter.toJson(writer, value.uen)
    writer.name("client_name")
    nullableStringAdapter.toJson(writer, value.client_name)
    writer.endObject()
  }
}
