/*
 * Moshi adapter that reads and writes a SafeEntrySelfCheckResponseData with three required fields:
 * a nested item, a list of hotspots and a string. fromJson matches each key against options by
 * position, hands each value to that field's own adapter, and builds the object only after the
 * closing brace is read. toJson writes the same three names in the same order through the same
 * adapters. Some names are built at run time by decode, which runs each pair of ints through
 * BlockCipher.process.
 */
package sg.zentanix.model

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import auth.BlockCipher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SafeEntrySelfCheckResponse_SafeEntrySelfCheckResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseData>() {
  /**
   * The order here sets the indexes that selectName returns in fromJson: 0 is the nested item, 1
   * is hotspots and 2 is uinfin.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(decode(intArrayOf(),
      (ViewConfiguration.getEdgeSlop() shr 16) + 9).intern(), "hotspots",
      "uinfin")

  private val safeEntrySelfCheckResponseItemAdapter:
      JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseItem> =
      moshi.adapter(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseItem::class.java,
      emptySet(), decode(intArrayOf(), 57 - AndroidCharacter.getMirror('0').code)
      .intern())

  /**
   * The list type is built with Types.newParameterizedType so Moshi can resolve the element type,
   * which a plain List class would not carry.
   */
  private val listOfSafeEntrySelfCheckResponseHotSpotAdapter:
      JsonAdapter<List<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseHotSpot>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseHotSpot::class.java), emptySet(),
      "hotspots")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uinfin")

  /**
   * 79 is only the builder's starting capacity and has no effect on the result.
   */
  override fun toString(): String {
    return StringBuilder(79).apply {
      append("GeneratedJsonAdapter(")
      append("SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseData")
      append(')')
    }.toString()
  }

  override fun fromJson(reader: JsonReader): SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseData =
      reader.run {
    // Each field starts as null so that, after the loop, a key that never appeared can be told
    // apart and reported.
    var safeentry: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseItem? = null
    var hotspots: List<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseHotSpot>? = null
    var uinfin: String? = null
    beginObject()
    while (hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (selectName(options)) {
        // An explicit JSON null is rejected here with unexpectedNull rather than being stored.
        0 -> safeentry = safeEntrySelfCheckResponseItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull(decode(intArrayOf(),
            8 - TextUtils.lastIndexOf("", '0', 0)).intern(),
            decode(intArrayOf(),
            8 - java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).intern(),
            reader)
        1 -> hotspots = listOfSafeEntrySelfCheckResponseHotSpotAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hotspots", "hotspots", reader)
        2 -> uinfin = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("uinfin", "uinfin", reader)
        -1 -> {
          // Keys not in options are dropped together with their values, so unknown fields do not
          // stop parsing.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Absent keys are reported with missingProperty only now, after the whole object has been
    // consumed.
    return SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseData(
        safeentry = safeentry ?: throw Util.missingProperty(decode(intArrayOf(),
        9 - TextUtils.getCapsMode("", 0, 0)).intern(), decode(intArrayOf(),
        8 - TextUtils.indexOf("", '0', 0)).intern(), reader),
        hotspots = hotspots ?: throw Util.missingProperty("hotspots", "hotspots", reader),
        uinfin = uinfin ?: throw Util.missingProperty("uinfin", "uinfin", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseData?) {
    // Nulls are rejected because this adapter always writes an object. Nullable values need the
    // nullSafe() wrapper.
    if (value_ == null) throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.")
    
    writer.run {
      beginObject()
      name(decode(intArrayOf(), TextUtils.getCapsMode("", 0, 0) + 9).intern())
      
      safeEntrySelfCheckResponseItemAdapter.toJson(writer, value_.safeentry)
      name("hotspots")
      
      listOfSafeEntrySelfCheckResponseHotSpotAdapter.toJson(writer, value_.hotspots)
      name("uinfin")
      
      stringAdapter.toJson(writer, value_.uinfin)
      endObject()
    }
  }

  companion object {
    private val emptyInts: IntArray = intArrayOf()
  }

  // Decrypts an obfuscated string, two ints (four chars) per block, cut to the given length.
  private fun decode(intArray: IntArray, length: Int): String {
    val data: CharArray = CharArray(4)
    // Each int carries two chars, so the output holds twice as many chars as there are ints. For
    // example, four ints give eight chars.
    val chars: CharArray = CharArray(intArray.size shl 1)
    val key: IntArray = emptyInts.clone()
    var i = 0
    // The loop takes one block per step: the ints at i and i+1 become four chars. With four ints
    // it runs for i=0 and i=2, writing chars 0 to 3 and then 4 to 7.
    while (i < intArray.size) {
      // The high 16 bits of each int give the first char and the low 16 bits give the second.
      data[0] = (intArray[i] shr 16).toChar()
      data[1] = intArray[i].toChar()
      data[2] = (intArray[i + 1] shr 16).toChar()
      data[3] = intArray[i + 1].toChar()
      // The block is changed in place, and the final argument is false.
      BlockCipher.process(data, key, false)
      chars[i shl 1] = data[0]
      chars[(i shl 1) + 1] = data[1]
      chars[(i shl 1) + 2] = data[2]
      chars[(i shl 1) + 3] = data[3]
      i += 2
    }
    // Only the first length chars are kept, so any padding in the last block is dropped.
    return String(chars, 0, length)
  }
}
