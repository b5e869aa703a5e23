/*
 * Converts CodeModel to and from a JSON object using Moshi. fromJson reads each name against a
 * fixed table of seven names and keeps the values in locals. It rejects a null or missing value
 * for any of the four required strings, and it records in a bit mask which of unavailable and
 * error appeared. It then builds the result either directly or through a cached reflective
 * constructor that fills in defaults. toJson writes all seven properties in the same fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CodeModelJsonAdapter(moshi: Moshi) : JsonAdapter<CodeModel>() {
   /**
    * selectName returns a name's position in this list, so the branch numbers in fromJson depend
    * on this order; any name not listed returns -1.
    */
   private val options: JsonReader.Options =
      JsonReader.Options.of("lastupdated", "code", "source", "classification", "desc",
          "unavailable", "error")

   /**
    * One adapter is shared by the four required string properties; desc goes through the nullable
    * adapter instead.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "lastupdated")

   private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "desc")

   private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unavailable")

   /**
    * Looked up on the first read that needs defaults and reused afterwards; volatile makes one
    * thread's lookup visible to the others, and a race only repeats the lookup.
    */
   @Volatile
   private var constructorRef: Constructor<CodeModel>? = null

   override fun toString(): String {
      val sb = java.lang.StringBuilder(31)
      sb.append("GeneratedJsonAdapter").append('(').append("CodeModel").append(')')
      return sb.toString()
   }

   override fun fromJson(json: JsonReader): CodeModel {
      var lastupdated: String? = null
      var code: String? = null
      var source: String? = null
      var classification: String? = null
      var desc: String? = null
      var unavailable: Boolean? = null
      var error: Boolean? = null
      // Bits cleared here mark the optional properties that were present in the JSON.
      var mask0 = -1
      json.beginObject()
      while (json.hasNext()) {
         when (json.selectName(options)) {
            // An explicit JSON null throws here, while an absent name passes through the loop and
            // is caught later by missingProperty.
            0 -> lastupdated = stringAdapter.fromJson(json) ?: throw Util.unexpectedNull("lastupdated",
                "lastupdated", json)
            1 -> code = stringAdapter.fromJson(json) ?: throw Util.unexpectedNull("code", "code", json)
            2 -> source = stringAdapter.fromJson(json) ?: throw Util.unexpectedNull("source", "source", json)
            3 -> classification = stringAdapter.fromJson(json) ?: throw Util.unexpectedNull("classification",
                "classification", json)
            // desc clears no mask bit, so when desc is absent it stays null and does not by itself
            // force the reflective constructor.
            4 -> desc = nullableStringAdapter.fromJson(json)
            5 -> {
               unavailable = nullableBooleanAdapter.fromJson(json)
               // Clears bit 5 (0x20) to mark unavailable as present, even when its value is null.
               mask0 = mask0 and 0xffffffdf.toInt()
            }
            6 -> {
               error = nullableBooleanAdapter.fromJson(json)
               // Clears bit 6 (0x40), so with both names present the mask becomes -1 & ~0x20 &
               // ~0x40 = 0xffffff9f.
               mask0 = mask0 and 0xffffffbf.toInt()
            }
            -1 -> {
               // Unknown name, skip it.
               json.skipName()
               json.skipValue()
            }
         }
      }
      json.endObject()
      // Matches only when both unavailable and error were read, so the constructor receives
      // exactly the values parsed.
      if (mask0 == 0xffffff9f.toInt()) {
         return CodeModel(
         lastupdated = lastupdated ?: throw Util.missingProperty("lastupdated",
         "lastupdated", json),
         code = code ?: throw Util.missingProperty("code", "code", json),
         source = source ?: throw Util.missingProperty("source", "source", json),
         classification = classification ?: throw Util.missingProperty("classification", "classification", json),
       desc = desc,
       unavailable = unavailable,
       error = error
         )
      } else {
         // Some optional properties were absent: use the synthetic constructor that applies defaults.
         val localConstructor: Constructor<CodeModel> = this.constructorRef
             ?: CodeModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                 String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                 Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                 Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
         // The still-set bits tell Kotlin's synthetic constructor which parameters take
         // CodeModel's declared defaults. For example, if only error is absent, the mask is
         // 0xffffffdf and error gets its default. The trailing null fills the marker parameter.
         return localConstructor.newInstance(
            lastupdated ?: throw Util.missingProperty("lastupdated", "lastupdated", json),
            code ?: throw Util.missingProperty("code", "code", json),
            source ?: throw Util.missingProperty("source", "source", json),
            classification ?: throw Util.missingProperty("classification", "classification", json),
            desc,
            unavailable,
            error,
            mask0,
            null
         )
      }
   }

   override fun toJson(writer: JsonWriter, value_: CodeModel?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // The values are written through the same adapters that fromJson reads with, so the output
      // can be parsed back.
      writer.beginObject()
      writer.name("lastupdated")
      stringAdapter.toJson(writer, value_.lastupdated)
      writer.name("code")
      stringAdapter.toJson(writer, value_.code)
      writer.name("source")
      stringAdapter.toJson(writer, value_.source)
      writer.name("classification")
      stringAdapter.toJson(writer, value_.classification)
      writer.name("desc")
      nullableStringAdapter.toJson(writer, value_.desc)
      writer.name("unavailable")
      nullableBooleanAdapter.toJson(writer, value_.unavailable)
      writer.name("error")
      nullableBooleanAdapter.toJson(writer, value_.error)
      writer.endObject()
   }
}
