/*
 * Moshi adapter that reads and writes DSAuthVerifyResponseObject as a JSON object with one string
 * property. Every time the property name is needed, it is rebuilt by the companion's decode from a
 * seed and a byte table. fromJson matches names against options, reads the value through
 * stringAdapter and skips all other names. toJson writes that one pair.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DSAuthVerifyResponseObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<DSAuthVerifyResponseObject>() {

    // fields
    private val options = JsonReader.Options.of(
        decode(293363649, -7, 0, 0, 1514203767).intern()
    )
    /**
     * The third argument is the name Moshi puts in error messages from this delegate.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            decode(293363649, -7, 0, 0, 1514203767).intern()
        )

    override fun fromJson(reader: JsonReader): DSAuthVerifyResponseObject? {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for the single name in options and -1 for any other name.
            when (reader.selectName(options)) {
                // A JSON null throws instead of being stored. If the name repeats, the last value
                // wins.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    decode(293363649, -7, 0, 0, 1514203767).intern(),
                    decode(293363649, -7, 0, 0, 1514203767).intern(),
                    reader
                )
                -1 -> {
                    // Unknown names and their values are consumed so the reader stays in step for
                    // the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object lacked the property, token is still null here and missingProperty throws.
        return DSAuthVerifyResponseObject(
            token ?: throw Util.missingProperty(
                decode(293363649, -7, 0, 0, 1514203767).intern(),
                decode(293363649, -7, 0, 0, 1514203767).intern(),
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: DSAuthVerifyResponseObject?) {
        // Null is rejected here. A nullSafe() wrapper is the place that handles null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Uses the same decode arguments as fromJson, so writing and reading use one key.
        writer.name(decode(293363649, -7, 0, 0, 1514203767).intern())
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(").append("DSAuthVerifyResponseObject").append(')')
        return sb.toString()
    }

    companion object obj {

        // Lookup table and offsets used to decode the adapter's strings
        private var seed: Int = -293363533
        private var key: Int = 6
        private val bytes: ByteArray? = byteArrayOf(-1, 9, -6, -4, -5)
        private var offset: Int = -1514203767
        private val shorts: ShortArray? = null

        /**
         * Builds the string one char at a time. Each char after the first adds (table entry +
         * parameter key) xor property to the previous char. The length uses obj.key, which this
         * parameter key shadows.
         */
        private fun decode(startIndex: Int, endIndex: Int, property: Byte, key: Short, offset: Int): String {
            val result: StringBuilder = StringBuilder()
            var length: Int = endIndex + obj.key
            // A length of -1 means the real length is stored in the table
            val fromTable: Boolean = length == -1
            if (fromTable) {
                val original: ByteArray? = obj.bytes
                // The sum is cast to Byte, so it wraps into -128..127.
                length = if (original != null) {
                    (original[obj.offset + offset] + obj.key).toByte().toInt()
                } else {
                    (obj.shorts!![obj.offset + offset] + obj.key).toShort().toInt()
                }
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                // The walk starts at the run's last entry and moves backward. The +1 steps past
                // the table slot that held the length.
                var index: Int = offset + length - 2 + obj.offset + (if (fromTable) 1 else 0)
                // For example, with length 3, this char is followed by two more, read from index
                // and then index - 1.
                var current: Char = (startIndex + obj.seed).toChar()
                result.append(current)
                for (i in 1 until length) {
                    val original: ByteArray? = obj.bytes
                    val delta: Int = if (original != null) {
                        (original[index] + key).toByte().toInt()
                    } else {
                        (obj.shorts!![index] + key).toShort().toInt()
                    }
                    index--
                    current = (current.code + (delta xor property.toInt())).toChar()
                    result.append(current)
                }
            }
            return result.toString()
        }
    }
}
