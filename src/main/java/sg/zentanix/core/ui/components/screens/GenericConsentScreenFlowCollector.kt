/*
 * Maps each emitted value to a Boolean, true when it is above logoHeaderIndex, and forwards that
 * Boolean to another collector. The companion holds a private routine that builds a string from a
 * char table in two passes over a counter kept in an IndexHolder2. The first pass turns each table
 * char into a Long through static methods found by reflection and cached in
 * ReflectionCache.methodCache under fixed int keys. The second pass narrows each Long to a Char.
 * The counters indexA, indexB and seedValue are companion state read and rewritten on every call,
 * and the result comes back through out[0], not as a return value.
 */
package sg.zentanix.core.ui.components.screens

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

import o.IndexHolder2
import o.ReflectionCache

/**
 * T is used only as the emitted value type, and emit casts it to Number, so collecting a flow of
 * any other type fails at the first emission.
 */
class GenericConsentScreenFlowCollector<T>(
    internal val upstreamCollector: FlowCollector<Boolean>,
    internal val logoHeaderIndex: Int
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // True once the index is past the logo header
        val isExtra = (value as Number).toInt() > logoHeaderIndex
        // This suspends until the downstream collector has handled the Boolean, and any exception
        // it throws propagates out of emit.
        upstreamCollector.emit(isExtra)
    }

    companion object {
        /**
         * Only its size is read, as an input to the name-lookup arguments, and that size is zero
         * for the empty array.
         */
        private val EMPTY_BYTES = byteArrayOf()
        /**
         * indexA and indexB are kept in 0..127 by the % 128 steps in decodeString. The parity of
         * indexB + 103 decides which branch each first-pass step takes.
         */
        private var indexA = 0
        private var indexB = 0
        /**
         * This is passed unchanged as the third argument of the mixing method for every position.
         */
        private var seedValue = 0L

        /**
         * Reads use divisor + position or divisor ushr position as the index, so the table must be
         * long enough for those indexes or the read throws ArrayIndexOutOfBoundsException.
         */
        private var charTable = charArrayOf()

        // Builds a string of the given length from the char table. Each char is passed through
        // helpers resolved by reflection and cached by key; a third helper advances the holder's index.
        private fun decodeString(length: Int, divisor: Int, seed: Char, out: Array<Any?>) {
            // shortIndex is both the loop counter and the argument of the third reflective call.
            // Neither loop increments it directly, so the loops only advance and end through that
            // call.
            val holder = IndexHolder2()
            // This holds one mixed Long per output position until the second pass narrows them to
            // chars.
            val values = LongArray(length)
            holder.shortIndex = 0
            while (holder.shortIndex < length) {
                // indexB is not changed inside this loop, so every step of one call takes the same
                // branch. With indexB 0, 103 is odd and the first branch runs. With indexB 25, 128
                // is even and the else branch runs.
                val counter = indexB + 103
                indexA = counter % 128
                if (counter % 2 != 0) {
                    val index = holder.shortIndex
                    // This branch indexes the table by divisor ushr position. For example, divisor
                    // 8 at position 1 reads index 4.
                    val ch = charTable[divisor ushr holder.shortIndex]
                    val charValue = try {
                        // On a cache miss, the method is resolved once: probeEnvironment gives the
                        // owner class, decodeStringAlt writes the method name into nameOut, and
                        // the Method is stored under this key. Later calls in either branch reuse
                        // it.
                        var method = ReflectionCache.methodCache.get(-50330583)
                        if (method == null) {
                            val owner = ReflectionCache.probeEnvironment(
                                View.resolveSize(0, 0).toChar(),
                                5 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (KeyEvent.getMaxKeyCode() shr 16) + 278
                            ) as Class<*>
                            val marker = (-1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeStringAlt(7.toShort(), marker.toInt(), (marker + 1).toByte().toInt(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-50330583, method)
                        }
                        (method as Method).invoke(null, ch.code) as Long
                    } catch (e: Throwable) {
                        // When reflection wraps an exception thrown by the target, its cause is
                        // rethrown so callers see the underlying exception. If there is no cause,
                        // the exception itself is rethrown.
                        throw e.cause ?: e
                    }
                    // The position and the seed are read here, before the advance call at the end
                    // of the step, so the mixed value uses the index this step started with.
                    val position = holder.shortIndex.toLong()
                    val seedCopy = seedValue
                    val mixedValue = try {
                        var method = ReflectionCache.methodCache.get(327111848)
                        if (method == null) {
                            val modeChar = View.MeasureSpec.getMode(0).toChar()
                            val ownerLength = TextUtils.indexOf("", "") + 5
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.probeEnvironment(
                                modeChar,
                                ownerLength,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 40
                            ) as Class<*>
                            val zero = 0.toByte()
                            val shifted = (zero - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeStringAlt(zero.toShort(), shifted.toInt(), (shifted + 1).toByte().toInt(), nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(327111848, method)
                        }
                        (method as Method).invoke(null, charValue, position, seedCopy, seed.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The value is stored at the index captured at the top of the step, not the
                    // current shortIndex, because the two may differ once the holder is advanced.
                    values[index] = mixedValue
                    try {
                        var method = ReflectionCache.methodCache.get(1688357995)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = ReflectionCache.probeEnvironment(
                                (55216 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                6 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                320 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>
                            val lengthByte = EMPTY_BYTES.size.toByte()
                            val shifted = (lengthByte - 5).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeStringAlt(lengthByte.toShort(), shifted.toInt(), (shifted + 1).toByte().toInt(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1688357995, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // This branch mirrors the first one except that it indexes the table by
                    // divisor + position, so divisor 10 at position 3 reads index 13. It also
                    // computes the probeEnvironment arguments from different framework calls.
                    // Because the cache keys are shared, whichever branch misses first resolves
                    // the Method for both.
                    val index = holder.shortIndex
                    val ch = charTable[divisor + holder.shortIndex]
                    val charValue = try {
                        var method = ReflectionCache.methodCache.get(-50330583)
                        if (method == null) {
                            val owner = ReflectionCache.probeEnvironment(
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                Color.red(0) + 5,
                                278 - Color.red(0)
                            ) as Class<*>
                            val marker = (-1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeStringAlt(7.toShort(), marker.toInt(), (marker + 1).toByte().toInt(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-50330583, method)
                        }
                        (method as Method).invoke(null, ch.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = holder.shortIndex.toLong()
                    val seedCopy = seedValue
                    val mixedValue = try {
                        var method = ReflectionCache.methodCache.get(327111848)
                        if (method == null) {
                            val owner = ReflectionCache.probeEnvironment(
                                View.resolveSize(0, 0).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 5,
                                View.MeasureSpec.getMode(0) + 40
                            ) as Class<*>
                            val zero = 0.toByte()
                            val shifted = (zero - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeStringAlt(zero.toShort(), shifted.toInt(), (shifted + 1).toByte().toInt(), nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(327111848, method)
                        }
                        (method as Method).invoke(null, charValue, position, seedCopy, seed.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = mixedValue
                    try {
                        var method = ReflectionCache.methodCache.get(1688357995)
                        if (method == null) {
                            val owner = ReflectionCache.probeEnvironment(
                                (View.resolveSizeAndState(0, 0, 0) + 55215).toChar(),
                                TextUtils.indexOf("", "", 0) + 5,
                                View.MeasureSpec.getSize(0) + 320
                            ) as Class<*>
                            val lengthByte = EMPTY_BYTES.size.toByte()
                            val shifted = (lengthByte - 5).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeStringAlt(lengthByte.toShort(), shifted.toInt(), (shifted + 1).toByte().toInt(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1688357995, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // In the second pass, shortIndex is reset so the same advance call drives a fresh walk
            // over the values collected in the first pass.
            val chars = CharArray(length)
            holder.shortIndex = 0
            // This overwrites the indexA left by the first pass, so the final indexB depends only
            // on the indexB the call started with.
            val startCounter = indexB + 79
            indexA = startCounter % 128
            while (holder.shortIndex < length) {
                // toInt then toChar keeps only the low 16 bits. For example, 0x10041L becomes
                // 65601 and then 'A'.
                chars[holder.shortIndex] = values[holder.shortIndex].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache.get(1688357995)
                    if (method == null) {
                        val metaChar = (55215 - KeyEvent.normalizeMetaState(0)).toChar()
                        val complexValue = TypedValue.complexToFloat(0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.probeEnvironment(
                            metaChar,
                            5 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                            321 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        ) as Class<*>
                        val lengthByte = EMPTY_BYTES.size.toByte()
                        val shifted = (lengthByte - 5).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeStringAlt(lengthByte.toShort(), shifted.toInt(), (shifted + 1).toByte().toInt(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1688357995, method)
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A length of 0 skips both loops and yields an empty string, but the counters are
            // still updated below.
            val decoded = String(chars)
            val endCounter = indexA + 109
            // This sets the branch for the next call. Starting from indexB 0, indexA becomes 79
            // and indexB becomes (79 + 109) % 128 = 60. The next call then sees 60 + 103 = 163,
            // which is odd, so it takes the first branch.
            indexB = endCounter % 128
            // The caller reads the string from the first slot of the array it passed in, so out
            // must have at least one element or this write throws.
            out[0] = decoded
        }
    }
}
