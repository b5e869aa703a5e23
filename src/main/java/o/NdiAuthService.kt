/*
 * Declares a form-encoded POST to "token" with four fields, whose result is delivered through an
 * async callback. Defaults forwards a call with the client id and grant type filled in from
 * strings that decode builds. The top-level seed and decodeIndex are rewritten at almost every
 * step. decode maps index arrays through the shared table and shift.
 */
package o

import android.text.TextUtils
import android.util.TypedValue
import sg.zentanix.model.AspTokenResponse

interface NdiAuthService {
    @HttpPost(path = "token")
    @FormEncoded
    fun getNdiAuthGrantToken(
        @FormField(name = "assertion") assertion: String,
        @FormField(name = "scope") scope: String,
        @FormField(name = "client_id") clientId: String,
        @FormField(name = "grant_type") grantType: String,
        callback: AsyncCallback<in ApiResponse<AspTokenResponse>>
    ): Any?

    /** Calls [getNdiAuthGrantToken] with the built-in client id and grant type. */
    class Defaults {
        // Returns Any's hashCode for this instance.
        private fun superHashCode(): Int = super.hashCode()

        companion object {
            @JvmStatic
            fun getNdiAuthGrantToken(
                service: NdiAuthService,
                assertion: String,
                scope: String,
                callback: AsyncCallback<in ApiResponse<AspTokenResponse>>,
                marker: Any?
            ): Any? {
                // Worked example with seed 1: low is 1 and mixed is (1 xor 3) or 1, which is 3.
                // next is (1 xor 3) + ((3 and 1) shl 1), which is 2 + 2 = 4, so decodeIndex
                // becomes 4 and the even branch runs.
                val counter = seed
                val low = counter and 3
                val mixed = -(-(counter xor 3 or low))
                val next = (low xor mixed) + ((mixed and low) shl 1)
                decodeIndex = next % 128
                // A non-null marker never reaches the service call. It ends in either the
                // exception in the odd branch or the UnsupportedOperationException below.
                val useDefaults = if (next % 2 != 0) {
                    // always throws ArithmeticException
                    val trap = 72 / 0
                    (if (marker == null) 58 else 29) == 58
                } else {
                    (if (marker == null) 68 else 47) == 68
                }
                if (useDefaults) {
                    val step = seed + 10 - 1
                    decodeIndex = step % 128
                    // complexToFraction of 0 is 0, so sign is 0, masked is 0 and merged is 0x7f.
                    // The offset passed to decode is then 0 + 127 = 127.
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val sign = -(if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                    val masked = sign and 0x7f
                    val merged = sign xor 0x7f or masked
                    val step2 = seed + 50 - 1
                    decodeIndex = step2 % 128
                    val clientId = decode((masked and merged) + (merged or masked), null, null, byteArrayOf()).intern()
                    val step3 = decodeIndex + 56
                    // inv(x) + 2x equals x - 1, so seed becomes (decodeIndex + 55) % 128.
                    val step4 = step3.inv() + ((step3 and 0.inv()) shl 1)
                    seed = step4 % 128
                    val grantOffset: Int
                    val grantBytes: ByteArray
                    if (step4 % 2 != 0) {
                        val trimmedLength = TextUtils.getTrimmedLength("")
                        val negated = -((trimmedLength or -1) and (trimmedLength and 0.inv()).inv())
                        grantOffset = (negated and 0x7f) + (negated or 0x7f) - 0 - 1
                        grantBytes = byteArrayOf()
                    } else {
                        grantOffset = 95 ushr TextUtils.getTrimmedLength("")
                        grantBytes = byteArrayOf()
                    }
                    val grantType = decode(grantOffset, null, null, grantBytes).intern()
                    val current = seed
                    // (a and b) + (a or b) equals a + b, so step5 is seed + 117.
                    val step5 = (current and 0x76) + (current or 0x76) - 0 - 1
                    decodeIndex = step5 % 128
                    val result = service.getNdiAuthGrantToken(assertion, scope, clientId, grantType, callback)
                    val step6 = seed + 40 - 1
                    decodeIndex = step6 % 128
                    if (step6 % 2 == 0) {
                        return result
                    }
                    // always throws NullPointerException
                    (null as Defaults?)!!.superHashCode()
                    return result
                }
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNdiAuthGrantToken")
            }
        }
    }
}

/**
 * Shared mutable state read and rewritten by Defaults and decode. It is not synchronized.
 */
private var flag = true
private var shift = 67
private var table = charArrayOf()
private var flagAll = true
private var seed = 1
private var decodeIndex = 0

/**
 * Which of the three inputs is read depends on flag and flagAll. Each path walks its array from
 * the end, uses each element, offset by length, as an index into table, and subtracts shift from
 * the looked-up char.
 */
private fun decode(length: Int, charArray: CharArray?, intArray: IntArray?, byteArray: ByteArray?): String {
    val source = table
    val delta = shift
    // This compares 64 with 75, so it is true exactly when flag is true. In that case byteArray is
    // used, with length added to each byte.
    if ((if (flag) 64 else 75) != 75) {
        decodeIndex = (seed + 97) % 128
        val size = byteArray!!.size
        val decoded = CharArray(size)
        for (index in 0 until size) {
            // Example: a byte of 5 with length 127 reads table[132], and the output char is that
            // char's code minus shift (67 unless changed).
            decoded[index] = (source[byteArray[size - 1 - index] + length].code - delta).toChar()
        }
        return String(decoded)
    }
    // The charArray path subtracts length from each char code instead of adding it.
    if (flagAll) {
        decodeIndex = (seed + 115) % 128
        val size = charArray!!.size
        val decoded = CharArray(size)
        for (index in 0 until size) {
            decoded[index] = (source[charArray[size - 1 - index].code - length].code - delta).toChar()
        }
        return String(decoded)
    }
    // Reached only when both flags are false. intArray must then be non-null.
    val size = intArray!!.size
    val decoded = CharArray(size)
    var index = 0
    while (index < size) {
        decodeIndex = (seed + 61) % 128
        decoded[index] = (source[intArray[size - 1 - index] - length].code - delta).toChar()
        index++
        decodeIndex = (seed + 71) % 128
    }
    return String(decoded)
}
