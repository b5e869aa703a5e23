/*
 * Converts BannerObject values to and from JSON objects with Moshi. fromJson reads each known name
 * into a local variable and records in a bit mask which defaulted parameters appeared. It then
 * builds the object through the primary constructor, or, when any defaulted field was absent,
 * through the Kotlin synthetic defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson writes all seventeen fields in the same order as the options table. Every
 * string field shares one delegate adapter, and both float fields share another.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes its delegate adapters from the given Moshi instance once, at construction, so each call
 * reuses them.
 */
class BannerObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerObject>() {
  /**
   * The position of each name is the index that selectName returns, and the when branches in
   * fromJson depend on it. Reordering or inserting a name without renumbering those branches and
   * mask bits would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "bgColorDk", "bgColorLt", "ctaButtonAction", "ctaButtonText", "ctaColorDk", "ctaColorLt",
      "ctaButtonTextColorDk", "ctaButtonTextColorLt", "ctaButtonAlphaDk", "ctaButtonAlphaLt",
      "message", "bgStorageRef", "subText", "title", "txtColorDk", "txtColorLt", "uuid")

  /**
   * Every String field uses this adapter, so a JSON null for any of them becomes a Kotlin null
   * rather than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bgColorDk")

  /**
   * This is the adapter for primitive float, so a JSON null yields null here, and fromJson turns
   * that into an unexpectedNull error.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "ctaButtonAlphaDk")

  /**
   * The cache is filled lazily on the first fromJson that needs defaults. Two threads racing may
   * both look the constructor up, but each stores an equivalent Constructor, so the race is
   * harmless.
   */
  @Volatile
  private var constructorRef: Constructor<BannerObject>? = null

  /**
   * The 34 only presizes the builder for the fixed text.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BannerObject").append(')')
    }

  override fun fromJson(reader: JsonReader): BannerObject {
    var bgColorDk: String? = null
    var bgColorLt: String? = null
    var ctaButtonAction: String? = null
    var ctaButtonText: String? = null
    var ctaColorDk: String? = null
    var ctaColorLt: String? = null
    var ctaButtonTextColorDk: String? = null
    var ctaButtonTextColorLt: String? = null
    // These start non-null, so the !! calls in the direct constructor path cannot fail. That path
    // needs bits 8 and 9 cleared, which happens only after a null check has passed.
    var ctaButtonAlphaDk: Float? = 0f
    var ctaButtonAlphaLt: Float? = 0f
    var message: String? = null
    var bgStorageRef: String? = null
    var subText: String? = null
    var title: String? = null
    var txtColorDk: String? = null
    var txtColorLt: String? = null
    var uuid: String? = null
    // Each cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    // Input that is not a JSON object makes beginObject throw before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        0 -> {
          bgColorDk = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          bgColorLt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          ctaButtonAction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          ctaButtonText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          ctaColorDk = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          ctaColorLt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          ctaButtonTextColorDk = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          ctaButtonTextColorLt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          ctaButtonAlphaDk = floatAdapter.fromJson(reader)
          if (ctaButtonAlphaDk == null) {
            throw Util.unexpectedNull("ctaButtonAlphaDk", "ctaButtonAlphaDk", reader)
          }
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          ctaButtonAlphaLt = floatAdapter.fromJson(reader)
          if (ctaButtonAlphaLt == null) {
            throw Util.unexpectedNull("ctaButtonAlphaLt", "ctaButtonAlphaLt", reader)
          }
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          bgStorageRef = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          subText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          txtColorDk = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          txtColorLt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        // uuid has no default and so clears no mask bit. It is nullable, so an absent or null
        // uuid stays null.
        16 -> uuid = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low 16 bits belong to parameters 0 to 15. For example, if bgColorDk is the only absent
    // field, mask0 ends as 0xffff0001. That differs from 0xffff0000, so the reflective path is
    // taken with bit 0 still set.
    if (mask0 == 0xffff0000.toInt()) {
      // Every parameter with a default was present, so the primary constructor is called directly.
      return BannerObject(
          bgColorDk = bgColorDk,
          bgColorLt = bgColorLt,
          ctaButtonAction = ctaButtonAction,
          ctaButtonText = ctaButtonText,
          ctaColorDk = ctaColorDk,
          ctaColorLt = ctaColorLt,
          ctaButtonTextColorDk = ctaButtonTextColorDk,
          ctaButtonTextColorLt = ctaButtonTextColorLt,
          ctaButtonAlphaDk = ctaButtonAlphaDk!!,
          ctaButtonAlphaLt = ctaButtonAlphaLt!!,
          message = message,
          bgStorageRef = bgStorageRef,
          subText = subText,
          title = title,
          txtColorDk = txtColorDk,
          txtColorLt = txtColorLt,
          uuid = uuid
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing parameters.
    val localConstructor: Constructor<BannerObject> = this.constructorRef
        ?: BannerObject::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The Kotlin synthetic constructor replaces every parameter whose mask bit is still set with
    // its declared default and ignores the value passed here. The final null fills the marker
    // parameter. Exceptions thrown by the constructor arrive wrapped by reflection.
    return localConstructor.newInstance(
        bgColorDk,
        bgColorLt,
        ctaButtonAction,
        ctaButtonText,
        ctaColorDk,
        ctaColorLt,
        ctaButtonTextColorDk,
        ctaButtonTextColorLt,
        ctaButtonAlphaDk,
        ctaButtonAlphaLt,
        message,
        bgStorageRef,
        subText,
        title,
        txtColorDk,
        txtColorLt,
        uuid,
        mask0,
        null
    )
  }

  /**
   * Writing proceeds in a fixed key order and does not depend on which fields were present when
   * the object was read.
   */
  override fun toJson(writer: JsonWriter, value: BannerObject?) {
    if (value == null) {
      // Null values are not accepted here. Callers that need to write null must wrap this adapter
      // with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bgColorDk")
    nullableStringAdapter.toJson(writer, value.bgColorDk)
    writer.name("bgColorLt")
    nullableStringAdapter.toJson(writer, value.bgColorLt)
    writer.name("ctaButtonAction")
    nullableStringAdapter.toJson(writer, value.ctaButtonAction)
    writer.name("ctaButtonText")
    nullableStringAdapter.toJson(writer, value.ctaButtonText)
    writer.name("ctaColorDk")
    nullableStringAdapter.toJson(writer, value.getCtaColorDk())
    writer.name("ctaColorLt")
    nullableStringAdapter.toJson(writer, value.getCtaColorLt())
    writer.name("ctaButtonTextColorDk")
    nullableStringAdapter.toJson(writer, value.getCtaButtonTextColorDk())
    writer.name("ctaButtonTextColorLt")
    nullableStringAdapter.toJson(writer, value.getCtaButtonTextColorLt())
    writer.name("ctaButtonAlphaDk")
    // The float values are boxed into the shared float adapter. Because the property type is a
    // non-null float, no null reaches it.
    floatAdapter.toJson(writer, value.getCtaButtonAlphaDk())
    writer.name("ctaButtonAlphaLt")
    floatAdapter.toJson(writer, value.getCtaButtonAlphaLt())
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("bgStorageRef")
    nullableStringAdapter.toJson(writer, value.getBgStorageRef())
    writer.name("subText")
    nullableStringAdapter.toJson(writer, value.getSubText())
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.getTitle())
    writer.name("txtColorDk")
    nullableStringAdapter.toJson(writer, value.getTxtColorDk())
    writer.name("txtColorLt")
    nullableStringAdapter.toJson(writer, value.getTxtColorLt())
    writer.name("uuid")
    // uuid is written last. A null uuid goes through the same nullable adapter as the other
    // strings.
    nullableStringAdapter.toJson(writer, value.getUuid())
    writer.endObject()
  }
}
