/*
 * Converts FacialBioSessionData to and from a JSON object with one nullable string property, the
 * token. Property names come from decode in the companion: one is stored in options for reading,
 * and one is produced again when writing. The string value itself goes through a Moshi adapter
 * obtained in init. Reading walks the object's names, keeps the matched value and skips unknown
 * names with their values, then builds the data object. Members also advance shared companion
 * counters modulo 128 as they run.
 */
package sg.zentanix.model

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.KeyEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

/**
 * Takes the Moshi instance only to look up the String adapter; the instance is not kept.
 */
class FacialBioSessionDataJsonAdapter(moshi: Moshi) : JsonAdapter<FacialBioSessionData>() {
    /**
     * Holds a single name, so selectName returns 0 for that property and -1 for any other; index 0
     * ties to the matching branch in readFacialBioSessionData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        decode(0x7f + KeyEvent.normalizeMetaState(0), null, null, byteArrayOf()).intern()
    )
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // Maps the fraction to -1, 0 or 1, which lowers, keeps or raises the offset passed to
        // decode by that amount.
        val sign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
        // With an empty annotation set Moshi returns its plain String adapter; the third argument
        // names the field in Moshi's error messages.
        nullableStringAdapter = moshi.adapter(
            String::class.java, emptySet(), decode(0x7f - sign, null, null, byteArrayOf()).intern()
        )
    }

    companion object {
        // Control-flow counters; an odd value at the checks below ends in a division by zero.
        private var flowStep = 1
        private var flowState = 0
        private var forward: Boolean = true
        private var indexed: Boolean = true
        private var defaultState = 2

        // Builds a string from [alphabet] using one of three encoded index forms.
        private fun decode(offset: Int, chars: CharArray?, ints: IntArray?, bytes: ByteArray): String {
            val dict = alphabet
            if (forward) {
                val size = bytes.size
                val sb = CharArray(size)
                // Example: with bytes of size 3, sb[0] comes from bytes[2] and sb[2] from
                // bytes[0], each indexing alphabet at the byte value plus offset.
                for (i in 0 until size) sb[i] = (dict[bytes[size - 1 - i] + offset] - defaultState).toChar()
                return String(sb)
            } else if (indexed) {
                val src = chars!!
                val size = src.size
                val sb = CharArray(size)
                var i = 0
                while (i < size) {
                    val step = flowState + 75
                    flowStep = step % 128
                    if (step % 2 != 0) {
                        sb[i] = (dict[src[size - 1 - i].code - offset] - defaultState).toChar()
                        i++
                    } else {
                        sb[i] = (dict[src[(size ushr 1) + i].code shl offset] - defaultState).toChar()
                        i += 118
                    }
                    flowStep = (flowState + 7) % 128
                }
                return String(sb)
            } else {
                val src = ints!!
                val size = src.size
                val sb = CharArray(size)
                var i = 0
                while (i < size) {
                    val step = flowStep + 59
                    flowState = step % 128
                    if (step % 2 != 0) {
                        sb[i] = (dict[src[(size shl 1) ushr i] + offset].code / defaultState).toChar()
                        i += 80
                        continue
                    }
                    sb[i] = (dict[src[size - 1 - i] - offset] - defaultState).toChar()
                    i++
                }
                return String(sb)
            }
        }

        private var alphabet = charArrayOf()
    }

    override fun fromJson(reader: JsonReader): FacialBioSessionData {
        // Delegates to readFacialBioSessionData; the counter updates around it do not change the
        // returned value.
        flowStep = (flowState + 57) % 128
        return readFacialBioSessionData(reader).also {
            flowState = (flowStep + 87) % 128
        }
    }

    override fun toJson(writer: JsonWriter, value: FacialBioSessionData?) {
        val entry = flowStep + 67
        flowState = entry % 128
        flowState = (flowStep + 73) % 128
        // Rejects a null value before beginObject, so nothing is written to the writer in that
        // case.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        flowState = (flowStep + 87) % 128
        val name = decode(0x7f + Drawable.resolveOpacity(0, 0), null, null, byteArrayOf()).intern()
        flowState = (flowStep + 113) % 128
        writer.name(name)
        // The token may be null; the String adapter obtained in init handles that case.
        nullableStringAdapter.toJson(writer, value!!.token)
        flowStep = (flowState + 41) % 128
        writer.endObject()
        flowState = (flowStep + 83) % 128
        if (entry % 2 != 0) {
            65 / 0
        }
    }

    /**
     * 42 is only the builder's starting capacity. An odd step appends 'I' in place of the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        val step = flowStep + 75
        flowState = step % 128
        if (step % 2 != 0) {
            append("FacialBioSessionData")
            append('I')
        } else {
            append("FacialBioSessionData")
            append(')')
        }
        flowState = (flowStep + 21) % 128
    }.also {
        flowStep = (flowState + 103) % 128
    }

    /**
     * Each match overwrites result, so only the last occurrence of the known name counts. If the
     * name is absent, result stays null and the data object is built with null.
     */
    fun readFacialBioSessionData(reader: JsonReader): FacialBioSessionData {
        var result: String? = null
        flowState = (flowStep + 73) % 128
        reader.beginObject()
        flowStep = (flowState + 79) % 128
        while (reader.hasNext()) {
            flowStep = (flowState + 19) % 128
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its value, which leaves the reader
                    // at the next name or at the object's end.
                    reader.skipName()
                    reader.skipValue()
                    flowStep = (flowState + 107) % 128
                }
                0 -> {
                    flowStep = (flowState + 5) % 128
                    val step = flowStep + 65
                    flowState = step % 128
                    result = nullableStringAdapter.fromJson(reader)
                    if (step % 2 != 0) {
                        36 / 0
                    }
                }
                else -> flowStep = (flowState + 5) % 128
            }
        }
        // Consuming the closing brace lets a caller reading an enclosing structure continue after
        // this object.
        reader.endObject()
        val rv =
            FacialBioSessionData(result)
        val step = flowStep + 53
        flowState = step % 128
        if (step % 2 != 0) {
            71 / 0
        }
        return rv
    }
}
