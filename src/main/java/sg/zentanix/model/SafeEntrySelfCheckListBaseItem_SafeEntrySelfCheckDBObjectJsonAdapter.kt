/*
 * Converts SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject to and from JSON with Moshi.
 * An options table maps five property names to the indexes that fromJson branches on. The delegate
 * adapters for each property type are fetched from Moshi once, when the adapter is built. fromJson
 * gathers values into locals, passes the two required ones to the constructor, then assigns the
 * three mutable properties only where the input allows. toJson writes all five properties in the
 * same order as the options table.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SafeEntrySelfCheckListBaseItem_SafeEntrySelfCheckDBObjectJsonAdapter(moshi: Moshi) : JsonAdapter<SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject>() {
   /**
    * The array order fixes the index selectName returns: the decoded name is 0, hotspots 1,
    * expanded 2, hotspotString 3, safeEntryTiming 4. Reordering it means changing the when
    * branches in fromJson to match.
    */
   private val options: JsonReader.Options = run {
      val result: String = decryptString(charArrayOf(), 0x7e79).intern()
      val names: Array<String> = arrayOf(result, "hotspots", "expanded", "hotspotString", "safeEntryTiming")

      JsonReader.Options.of(*names)
   }

   /**
    * The last argument to moshi.adapter is the property name Moshi uses in its error messages for
    * this delegate.
    */
   private val safeEntrySelfCheckDbItemAdapter: JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem> =
      moshi.adapter(SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem::class.java, emptySet(), decryptString(charArrayOf(), 0x7e79).intern())

   private val listOfSafeEntrySelfCheckDbHotSpotAdapter: JsonAdapter<List<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot::class.java), emptySet(), "hotspots")

   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "expanded")

   /**
    * hotspotString and safeEntryTiming share this adapter, and it yields null for a JSON null
    * instead of throwing.
    */
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hotspotString")

   public override fun toString(): String {
      val result: String = "GeneratedJsonAdapter(SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject)"
      return result
   }

   public override fun fromJson(reader: JsonReader): SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject {
      var safeentry: SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem? = null
      var hotspots: List<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot>? = null
      var expanded: Boolean? = null
      var hotspotString: String? = null
      // The "Set" flags let an explicit JSON null override the object's default value
      var hotspotStringSet = false
      var safeEntryTiming: String? = null
      var safeEntryTimingSet = false
      reader.beginObject()

      // A repeated key is read again and overwrites the earlier local, so the last occurrence
      // wins.
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               // A JSON null here fails immediately with unexpectedNull rather than waiting for
               // the missing-property check.
               safeentry = safeEntrySelfCheckDbItemAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(decryptString(charArrayOf(), 0x7e79).intern(), decryptString(charArrayOf(), 0x7e79).intern(), reader)
            }
            1 -> {
               hotspots = listOfSafeEntrySelfCheckDbHotSpotAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("hotspots", "hotspots", reader)
            }
            2 -> {
               expanded = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("expanded", "expanded", reader)
            }
            3 -> {
               hotspotString = nullableStringAdapter.fromJson(reader)
               hotspotStringSet = true
            }
            4 -> {
               safeEntryTiming = nullableStringAdapter.fromJson(reader)
               safeEntryTimingSet = true
            }
            -1 -> {
               // An index of -1 means the name is not in options, so both the name and its value
               // are skipped to leave the reader at the next name.
               reader.skipName()
               reader.skipValue()
            }
         }
      }

      reader.endObject()
      // Only safeentry and hotspots go through the constructor, and missingProperty is thrown once
      // the whole object has been consumed.
      val result = SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject(
         safeentry ?: throw Util.missingProperty(decryptString(charArrayOf(), 0x7e79).intern(), decryptString(charArrayOf(), 0x7e79).intern(), reader),
         hotspots ?: throw Util.missingProperty("hotspots", "hotspots", reader)
      )
      // An explicit null for expanded already threw above, so null here only means the key was
      // absent and the constructor default stays.
      result.expanded = expanded ?: result.expanded
      // For example, "hotspotString":null sets the flag and clears the property, while an omitted
      // key leaves the default untouched.
      result.hotspotString = if (hotspotStringSet) hotspotString else result.hotspotString
      result.safeEntryTiming = if (safeEntryTimingSet) safeEntryTiming else result.safeEntryTiming
      return result
   }

   public override fun toJson(writer: JsonWriter, value_: SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject?) {
      // Null input is rejected; callers wanting JSON null must wrap the adapter with nullSafe().
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         // Every property is written, including null strings, so the output always carries all
         // five keys.
         writer.beginObject()
         writer.name(decryptString(charArrayOf(), 0x7e79).intern())
         this.safeEntrySelfCheckDbItemAdapter.toJson(writer, value_.safeentry)
         writer.name("hotspots")
         this.listOfSafeEntrySelfCheckDbHotSpotAdapter.toJson(writer, value_.hotspots)
         writer.name("expanded")
         this.booleanAdapter.toJson(writer, value_.expanded)
         writer.name("hotspotString")
         this.nullableStringAdapter.toJson(writer, value_.hotspotString)
         writer.name("safeEntryTiming")
         this.nullableStringAdapter.toJson(writer, value_.safeEntryTiming)
         writer.endObject()
      }
   }

   private companion object {
      private const val STRING_KEY: Long = 7107993114841484569L

      // Decodes an encoded string: each char is XORed with its index times the offset and with the key
      private fun decryptString(chars: CharArray, offset: Int): String {
         val result = CharArray(chars.size)
         for (i in chars.indices) {
            // Converting the Long result with toInt().toChar() keeps only its low 16 bits, so only
            // those bits of the key affect each char.
            result[i] = ((chars[i].code xor (i * offset)).toLong() xor STRING_KEY).toInt().toChar()
         }
         return String(result)
      }
   }
}
