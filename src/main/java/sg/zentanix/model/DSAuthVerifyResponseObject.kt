/*
 * Holds one token string, marked for Moshi adapter generation, and writes the data-class members
 * (token getter, component1, copy, equals, hashCode, toString) by hand. Every member also moves
 * two counters kept in the companion object, each held in 0..127 by modulo 128. Several members
 * branch or throw NullPointerException depending on whether a counter sum is odd or even. The
 * constructor and copy feed platform values (packed list position, thread id, elapsed time) into
 * the private decode routine. Because the counters are shared by all instances, each call's
 * outcome depends on every earlier call.
 */
package sg.zentanix.model

import android.os.Process
import android.os.SystemClock
import android.view.View
import android.widget.ExpandableListView
import auth.KeyStream
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DSAuthVerifyResponseObject(token: String) {

    /**
     * Members read this field directly, so internal reads don't go through the counting getter.
     */
    private val tokenValue: String = token

    val token: String
        get() {
            // Returns the stored token unchanged; only shared state moves. With primaryCounter 1,
            // secondaryCounter becomes (1+113)%128 = 114, then primaryCounter becomes (114+65)%128
            // = 51.
            val step = primaryCounter + 0x71
            secondaryCounter = step % 128
            val value = tokenValue
            val next = secondaryCounter + 66 - 1
            primaryCounter = next % 128
            return value
        }

    init {
        // Only the sign (-1, 0 or 1) of this packed long is used below.
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val step = primaryCounter + 61
        secondaryCounter = step % 128
        val sign = if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1
        val offset: Int
        val base: Int
        val combined: Int
        // The parity of step chooses the offset and base pair; in the odd branch sign is a
        // divisor, so a zero sign would raise ArithmeticException.
        if (step % 2 != 0) {
            offset = 809200306 / sign
            base = 186
            combined = View.combineMeasuredStates(1, 0)
        } else {
            offset = 0x303b6ab2 - sign
            base = 23484
            combined = View.combineMeasuredStates(0, 0)
        }
        // The mask passed to decode is base minus the combined measured state, converted to a
        // char.
        decode(charArrayOf(), charArrayOf(), offset, (base - combined).toChar(), charArrayOf()).intern()
    }

    operator fun component1(): String {
        // With secondaryCounter 114, step is 165, which is odd, so the token is returned.
        val step = secondaryCounter + 0x33
        primaryCounter = step % 128
        val value = tokenValue
        // Deliberate trap on even counter values
        if (step % 2 == 0) throw NullPointerException()
        return value
    }

    fun copy(token: String = tokenValue): DSAuthVerifyResponseObject {
        val entry = secondaryCounter + 0x3d
        primaryCounter = entry % 128
        // A thread id below 4194304 shifts to 0, leaving the offset at 809200307.
        val offset = 809200307 + (Process.myTid() shr 22)
        val step = secondaryCounter + 0x4f
        primaryCounter = step % 128
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Only the sign of elapsed time reaches the mask, either added to 0x5bbb or used as a
        // shift of 4053.
        val sign = if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1
        val decoded = if (step % 2 != 0) {
            decode(charArrayOf(), charArrayOf(), offset, (sign + 0x5bbb).toChar(), charArrayOf())
        } else {
            decode(charArrayOf(), charArrayOf(), offset, (4053 shr sign).toChar(), charArrayOf())
        }
        decoded.intern()
        val result = DSAuthVerifyResponseObject(token)
        val next = primaryCounter + 0x63
        secondaryCounter = next % 128
        // The new instance is already built, yet an odd primaryCounter + 99 makes copy throw
        // instead of returning it.
        if (next % 2 != 0) throw NullPointerException()
        return result
    }

    override fun equals(other: Any?): Boolean {
        val entry = secondaryCounter + 0x13
        primaryCounter = entry % 128
        // A different reference gives false for other types, otherwise compares tokens; a match
        // still throws when secondaryCounter + 67 is even.
        if (this !== other) {
            if (other !is DSAuthVerifyResponseObject) {
                val rejected = secondaryCounter + 0x0b
                primaryCounter = rejected % 128
                val next = primaryCounter + 0x2b
                secondaryCounter = next % 128
                return false
            }
            val compare = primaryCounter + 0x54 - 1
            secondaryCounter = compare % 128
            val same = tokenValue == other.tokenValue
            val compared = primaryCounter + 0x2b
            secondaryCounter = compared % 128
            if (!same) {
                val mismatch = secondaryCounter + 0x20 - 1
                primaryCounter = mismatch % 128
                val done = secondaryCounter + 0x6b
                primaryCounter = done % 128
                return false
            }
            val match = secondaryCounter + 0x43
            primaryCounter = match % 128
            if (match % 2 == 0) throw NullPointerException()
            return true
        }
        // The same reference isn't always equal: primaryCounter 51 gives 104, so true; 50 gives
        // 103, so false.
        val identity = primaryCounter + 53
        secondaryCounter = identity % 128
        val result = identity % 2 == 0
        val next = primaryCounter + 0x1f
        secondaryCounter = next % 128
        return result
    }

    override fun hashCode(): Int {
        val step = secondaryCounter + 0x57
        primaryCounter = step % 128
        // The hash is the token's own hash, so equal tokens hash alike whatever the counters hold.
        val hash = tokenValue.hashCode()
        val next = secondaryCounter + 0x57
        primaryCounter = next % 128
        return hash
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val step = secondaryCounter + 0x75
        primaryCounter = step % 128
        builder.append("DSAuthVerifyResponseObject(token=")
        builder.append(tokenValue)
        // Either parity check can throw before the built text is returned.
        if (step % 2 == 0) throw NullPointerException()
        val text = builder.append(')').toString()
        val next = primaryCounter + 0x55
        secondaryCounter = next % 128
        if (next % 2 != 0) throw NullPointerException()
        return text
    }

    companion object {
        // Rolling counters updated on every call; some parities deliberately throw
        private var primaryCounter: Int = 1
        private var secondaryCounter: Int = 0
        /**
         * These three values are XORed into every character decode produces.
         */
        private var defaultKey: Int = 0
        private var cancelKey: Long = 0L
        private var cancelAllKey: Char = '\u77cd'

        /**
         * Works on clones, so the caller's arrays stay unchanged. Mask goes into state[0] and
         * offset into key[2]; output length equals data.size, and empty data yields an empty
         * string.
         */
        private fun decode(key: CharArray, state: CharArray, offset: Int, mask: Char, data: CharArray): String {
            val step = primaryCounter + 57
            secondaryCounter = step % 128
            val stateCopy = state.clone()
            val keyCopy = key.clone()
            stateCopy[0] = (mask.code xor stateCopy[0].code).toChar()
            keyCopy[2] = keyCopy[2] + offset
            val length = data.size
            val result = CharArray(length)
            val next = secondaryCounter + 63
            primaryCounter = next % 128
            var index = 0
            while (index < length) {
                KeyStream.advance(stateCopy, keyCopy, index)
                // Each output char is data[index] XORed with state slot (index+3)%4, just advanced
                // by KeyStream, and the three companion keys.
                result[index] = (data[index].code.toLong() xor stateCopy[(index + 3) % 4].code.toLong() xor
                        cancelKey xor defaultKey.toLong() xor cancelAllKey.code.toLong()).toInt().toChar()
                index++
            }
            return String(result)
        }
    }
}
