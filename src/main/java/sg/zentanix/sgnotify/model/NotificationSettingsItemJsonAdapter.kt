/*
 * Converts NotificationSettingsItem to and from a JSON object with the keys category, enable_push
 * and always_on, using a string adapter and a primitive boolean adapter taken from the given
 * Moshi. fromJson accepts the keys in any order and skips unknown ones. A bitmask records whether
 * always_on was present, which decides between the plain constructor and the defaults constructor.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class NotificationSettingsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationSettingsItem>() {
  /**
   * The order here is the contract with selectName: it returns 0 for category, 1 for enable_push,
   * 2 for always_on, and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "enable_push",
      "always_on")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "enable_push")

  /**
   * Caches the reflective defaults constructor after the first lookup so later reads skip
   * getDeclaredConstructor; it is volatile so a write from one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<NotificationSettingsItem>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NotificationSettingsItem").append(')')
  }

  override fun fromJson(reader: JsonReader): NotificationSettingsItem {
    var category: String? = null
    var enable_push: Boolean? = null
    var always_on: Boolean? = false
    // Starts as -1 (all bits set), meaning every defaulted parameter should take its default; only
    // bit 2, for always_on, is ever cleared.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // category
          category = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here as unexpectedNull, while a key that never appears
          // fails later as missingProperty.
          if (category == null) {
            throw Util.unexpectedNull("category", "category", reader)
          }
        }
        1 -> {
          // enable_push
          enable_push = booleanAdapter.fromJson(reader)
          if (enable_push == null) {
            throw Util.unexpectedNull("enable_push", "enable_push", reader)
          }
        }
        2 -> {
          // always_on
          always_on = booleanAdapter.fromJson(reader)
          if (always_on == null) {
            throw Util.unexpectedNull("always_on", "always_on", reader)
          }
          // Clears bit 2 (0xfffffffb is all bits except the value 4), so a present always_on is
          // used and not replaced by the default.
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"category":"a","enable_push":true,"always_on":true} ends with the mask at
    // 0xfffffffb and takes this branch; without always_on the mask stays -1 and the defaults
    // constructor sets always_on to false.
    if (_mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NotificationSettingsItem(
          category = category ?: throw Util.missingProperty("category", "category", reader),
          enable_push = enable_push ?: throw Util.missingProperty("enable_push", "enable_push",
              reader),
          always_on = always_on!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<NotificationSettingsItem> = this.constructorRef
          ?: NotificationSettingsItem::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The mask goes to the defaults constructor as its Int argument, and any set bit makes that
      // parameter take its declared default.
      return localConstructor.newInstance(
          category ?: throw Util.missingProperty("category", "category", reader),
          enable_push ?: throw Util.missingProperty("enable_push", "enable_push", reader),
          always_on,
          _mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all three keys every time, including always_on when it is false, so the output never
   * relies on the reader's default.
   */
  override fun toJson(writer: JsonWriter, value: NotificationSettingsItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("enable_push")
    booleanAdapter.toJson(writer, value.enable_push)
    writer.name("always_on")
    booleanAdapter.toJson(writer, value.always_on)
    writer.endObject()
  }
}
