/*
 * Reads and writes FakeItem as a JSON object with one id key. When id is present, the plain
 * constructor is called directly. Otherwise a constructor found by reflection is used, so that the
 * Kotlin default for id applies.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

// [Desc] ----generated code----
class FakeItemJsonAdapter(moshi: Moshi) : JsonAdapter<FakeItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<FakeItem>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FakeItem").append(')') 
    }

  override fun fromJson(reader: JsonReader): FakeItem {
    var id: String? = null
    // mask0 starts with every bit set, which is -1. Bit 0 stands for id and is cleared once id is
    // read, giving 0xfffffffe, which is -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      FakeItem(
          id = id!!
      )
    } else {
      // This branch runs only when id was absent. The constructor taking id, the mask and a marker
      // treats the still-set bit 0 as "use the default", so the null id becomes the empty string.
      // The constructor is looked up once and cached in the volatile field.
      val localConstructor: Constructor<FakeItem> = this.constructorRef ?:
          FakeItem::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: FakeItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.endObject()
  }
}
