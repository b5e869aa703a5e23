/*
 * Converts between byte arrays and Base64 text. encode writes the standard alphabet with '='
 * padding from a table built once in the initializer. decode accepts either alphabet, skips
 * whitespace and returns null on malformed input.
 */
package o

object Base64Codec {
    private val standardAlphabet: ByteArray

    init {
        val standard = ByteData("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray(AppCharsets.DEFAULT))
        standard.cachedText = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
        standardAlphabet = standard.data
        ByteData("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toByteArray(AppCharsets.DEFAULT)).cachedText = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"
    }

    /** Decodes standard or URL-safe Base64, skipping whitespace; returns null for malformed input. */
    @JvmStatic
    fun decode(data: String): ByteArray? {
        // Only trailing '=' and whitespace are trimmed, so padding is optional, but an '=' earlier
        // in the text hits the invalid case and returns null.
        var end = data.length

        while (end > 0) {
            val c = data[end - 1]
            if (c == '=' || c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                end--
            } else {
                break
            }
        }

        // Upper bound on the output size: for "TWE=", end is 3, so 3*6/8 gives 2 bytes. Interior
        // whitespace makes this bound too large.
        val outLen = (end.toLong() * 6 / 8).toInt()
        val out = ByteArray(outLen)
        var outPos = 0
        var accum = 0
        var group = 0

        for (pos in 0 until end) {
            val c = data[pos]
            // Lowercase maps to 26..51 ('a' is 97-71) and digits to 52..61 ('0' is 48+4). Both
            // '+'/'-' and '/'/'_' are accepted, so either alphabet decodes.
            var sextet = when (c) {
                in 'A'..'Z' -> c - 'A'
                in 'a'..'z' -> c.code - 71
                in '0'..'9' -> c.code + 4
                '+', '-' -> 62
                '/', '_' -> 63
                '\n', '\r', ' ', '\t' -> continue
                else -> return null
            }
            accum = accum shl 6 or sextet
            if (++group % 4 == 0) {
                out[outPos++] = (accum shr 16).toByte()
                out[outPos++] = (accum shr 8).toByte()
                out[outPos++] = accum.toByte()
            }
        }

        // One leftover sextet holds only 6 bits, too few for a byte, so it is rejected. Two
        // sextets give 12 bits and one byte; three give 18 bits and two bytes.
        when (group % 4) {
            1 -> return null

            2 -> out[outPos++] = ((accum shl 12) shr 16).toByte()

            // For "TWE", the sextets 19, 22 and 4 accumulate to 79236. Shifting by 6 gives
            // 5071104, whose top two bytes are 77 and 97.
            3 -> {
                accum = accum shl 6
                out[outPos++] = (accum shr 16).toByte()
                out[outPos++] = (accum shr 8).toByte()
            }
        }

        // Copies only when skipped whitespace left the array oversized.
        return if (outPos == out.size) {
            out
        } else {
            out.copyOf(outPos)
        }
    }

    /** Encodes with the standard alphabet, padding with '='. */
    @JvmStatic
    fun encode(data: ByteArray): String {
        val byteArray2 = standardAlphabet
        // Four output characters per started triple: 5 input bytes give (5+2)/3*4 = 8.
        val byteArray3 = ByteArray((data.size + 2) / 3 * 4)

        var b0: Byte
        var b1: Byte
        var b2: Byte
        var dataIndex = 0
        var outputIndex = 0
        // Count of bytes in whole triples, such as 3 for 5 bytes. The 0, 1 or 2 remaining bytes
        // are handled after the loop.
        val equalsCount = data.size - data.size % 3

        while (dataIndex < equalsCount) {
            b0 = data[dataIndex++]
            b1 = data[dataIndex++]
            b2 = data[dataIndex++]

            byteArray3[outputIndex++] = byteArray2.get((b0.toInt() and 0xff) shr 2);
            byteArray3[outputIndex++] = byteArray2.get(((b0.toInt() and 0x03) shl 4) or ((b1.toInt() and 0xff) shr 4));
            byteArray3[outputIndex++] = byteArray2.get(((b1.toInt() and 0x0f) shl 2) or ((b2.toInt() and 0xff) shr 6));
            byteArray3[outputIndex++] = byteArray2.get(b2.toInt() and 0x3F)
        }

        // One leftover byte yields two symbols and two '=' (61). Two leftover bytes yield three
        // symbols and one '='.
        when (data.size - equalsCount) {
            1 -> {
            b0 = data[dataIndex]
            byteArray3[outputIndex++] = byteArray2.get((b0.toInt() and 0xff) shr 2);
            byteArray3[outputIndex++] = byteArray2.get((b0.toInt() and 0x03) shl 4);
            byteArray3[outputIndex++] = 61;
            byteArray3[outputIndex++] = 61
            
        }
            2 -> {
                b0 = data[dataIndex++]
                b1 = data[dataIndex++]
                byteArray3[outputIndex++] = byteArray2.get((b0.toInt() and 0xff) shr 2);
                byteArray3[outputIndex++] = byteArray2.get(((b0.toInt() and 0x03) shl 4) or ((b1.toInt() and 0xff) shr 4));
                byteArray3[outputIndex++] = byteArray2.get(((b1.toInt() and 0x0f) shl 2));
                byteArray3[outputIndex++] = 61
            }
        }

        return String(byteArray3, AppCharsets.DEFAULT) // Return encoded string
    }

}
