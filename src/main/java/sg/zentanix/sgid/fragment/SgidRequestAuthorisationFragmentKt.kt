/*
 * Shows the rejection screen for an authorisation request and, through a disposable effect, makes
 * it visible and runs a chain of reflective checks when it enters composition. SgidRejectionScreen
 * formats the details text and hands everything to NotificationDrawerScreen, while
 * RejectionScreenEffect runs the checks. The effect either reuses a result array held in a static
 * field of a reflectively loaded class, when a stored stamp is recent enough, or builds a fresh
 * array and stores it with a new stamp. It then compares two entries of that array and passes the
 * array through two rounds of reflective helpers, cached in ReflectionCache.methods under fixed
 * integer keys. Companion helpers build the class and member names from byte tables, seeds and a
 * key-driven character cipher.
 */
package sg.zentanix.sgid.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import java.lang.reflect.Method

import kotlin.math.sign

import o.CharCipher
import o.ReflectionCache
import o.TimestampFormatter
import o.getLocale

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.extraColors

/**
 * Screen shown when an sgID authorisation request is rejected.
 */
@Composable
internal fun SgidRejectionScreen(titleText: String, buttonText: String, currentTime: Long, debouncer: DebouncedClickCallback, mutableTransitionState: MutableTransitionState<Boolean>, buttonOnClick: (Boolean) -> Unit) {
    // The details string is the rejection-details resource formatted with currentTime and the
    // locale of the current configuration, so it is rebuilt on every recomposition.
    val details = TimestampFormatter.format(
        currentTime,
        stringResource(id = R.string.astappv2_request_authorisation_sgid_rejection_details),
        LocalContext.current.resources.configuration.getLocale()
    )
    // Keyed on Unit, so the effect runs once when the screen enters composition and again only
    // after it leaves and re-enters. It shares mutableTransitionState with the screen below, which
    // is how setting targetState inside the effect makes the screen appear.
    DisposableEffect(Unit, RejectionScreenEffect(mutableTransitionState))
    // buttonOnClick is forwarded as onAction together with the debouncer, so click filtering is
    // left to NotificationDrawerScreen.
    NotificationDrawerScreen(title = titleText,
        subtitle1 = details,
        buttonText = buttonText,
        visibleState = mutableTransitionState,
        iconBackground = MaterialTheme.extraColors.errorBackground,
        iconResId = R.drawable.sgid_authentication_rejection,
        debouncer = debouncer,
        onAction = buttonOnClick)
}

/**
 * Shows the screen and runs reflective runtime checks when it first appears.
 */
private class RejectionScreenEffect(
    private val mutableTransitionState: MutableTransitionState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Wraps onEffect with updates to the shared effectTick and effectTock counters. The modulo
     * keeps each counter in 0..127; for example, effectTick 0 gives effectTock 41. No decision in
     * this class reads these counters.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val entry = effectTick + 41
        effectTock = entry % 128
        val result = onEffect(scope)
        val exit = effectTock + 35
        effectTick = exit % 128
        return result
    }

    /**
     * The order is fixed: visibility is set first, then a result array is obtained (stored or
     * fresh), then entries 0 and 1 are compared and the array is reduced twice. A reflective
     * failure in any step propagates out of the effect.
     */
    fun onEffect(scope: DisposableEffectScope): DisposableEffectResult {
        // Set before any check, so the screen starts to appear even if a later step throws.
        mutableTransitionState.targetState = true
        val entry = effectTock + 93
        effectTick = entry % 128
        val seed = nameSeed
        // useStored is true only when the static long read from the loaded class is not -1 and
        // that stamp plus 2012 is at least the value returned by a static no-argument method. A
        // stamp of -1 therefore always forces the fresh path. Any exception in this block is
        // replaced by a bare RuntimeException, which drops the original cause.
        val useStored = try {
            val clockHolder = ReflectionCache.loadClass(
                TextUtils.indexOf("", "").toChar(),
                SystemClock.uptimeMillis().sign + 4,
                ((Process.getThreadPriority(0) + 20) shr 6) + 35
            ) as Class<*>
            // With nameSeed 27, seed and 7 is 3, so low is 3 and high is 0. Here readName gets
            // start high + 1, while the read at the stored path uses high - 1, so the two calls
            // select different names from the same table.
            val low = (seed and 7).toByte()
            val high = (low - 3).toByte()
            val stamp = clockHolder.getField(readName(low, high, (high + 1).toByte())).getLong(null)
            if (stamp == -1L) {
                false
            } else {
                val clock = Class.forName(decipher(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf()))
                val now = clock.getDeclaredMethod(decipher(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf()))
                    .invoke(null) as Long
                // A stamp stays current while it is no more than 2012 units behind now. For
                // example, stamp 10000 with now 12012 reuses the stored array, while now 12013
                // takes the fresh path.
                stamp + 2012L >= now
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        // Every later step reads entries 0, 1 and 2 of this array as IntArray and uses their first
        // element, so both branches must yield an array with at least three such entries.
        val results: Array<Any?>
        if (useStored) {
            // Stored path: reads the array kept in a static field, gets an index from the method
            // cached under 1867116786, then applies the method cached under -1757313604 to the
            // stored array and that index.
            val gravity = Gravity.getAbsoluteGravity(0, 0).toChar()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val holder = ReflectionCache.loadClass(
                gravity,
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 5,
                (ViewConfiguration.getTouchSlop() shr 8) + 35
            ) as Class<*>
            val low = (seed and 7).toByte()
            val high = (low - 3).toByte()
            val stored = holder.getField(readName(low, high, (high - 1).toByte())).get(null)
            results = try {
                // Lookup-then-put caching: the first caller resolves the Method by reflection and
                // stores it under the fixed key, and later callers reuse it. Several call sites
                // fill the same key, so whichever runs first supplies the Method that all the
                // others use.
                var pick: Any? = ReflectionCache.methods.get(1867116786)
                if (pick == null) {
                    val pickHolder = ReflectionCache.loadClass(
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 6,
                        35 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    // With length 1, readName returns a two-byte name, built from its seed and one
                    // table byte.
                    pick = pickHolder.getMethod(readName(zero, one, (one + 2).toByte()),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(1867116786, pick)
                }
                // The same constant passed here as the first argument is also passed to the check
                // method on the fresh path.
                val index = (pick as Method).invoke(null, -1349219418, 0) as Int
                var reduce: Any? = ReflectionCache.methods.get(-1757313604)
                if (reduce == null) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    reduce = (ReflectionCache.loadClass(
                        (timeout.sign + 62957).toChar(),
                        4 - KeyEvent.getModifierMetaStateMask().toByte(),
                        470 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1757313604, reduce)
                }
                @Suppress("UNCHECKED_CAST")
                (reduce as Method).invoke(null, stored, index) as Array<Any?>
            } catch (e: Throwable) {
                // Reflective calls wrap a thrown exception in InvocationTargetException.
                // Rethrowing the cause surfaces the target's own exception, and the wrapper itself
                // is thrown only when there is no cause.
                throw e.cause ?: e
            }
        } else {
            // Fresh path: gets a Context from a static no-argument method and switches to its
            // applicationContext when it is non-null. It then derives an int from this effect
            // object through a static method that takes Any.
            val contextHolder = Class.forName(decipher(KeyEvent.normalizeMetaState(0), charArrayOf()))
            var context = contextHolder.getMethod(decipher(Color.blue(0), charArrayOf())).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            val hashHolder = Class.forName(decipher(Color.blue(0), charArrayOf()))
            val hashName = decipher(ExpandableListView.getPackedPositionForChild(0, 0).sign + 1, charArrayOf())
            val ownerHash = hashHolder.getMethod(hashName, Any::class.java).invoke(null, this) as Int
            // The two decoded names travel together as the String array argument of the check
            // method.
            val names = arrayOf(
                decipher(Color.alpha(0), charArrayOf()),
                decipher(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf())
            )
            // The check method, cached under 698878527, takes the Context (possibly null), the
            // names, ownerHash, 1 and a constant, and returns the array used from here on.
            results = try {
                var check: Any? = ReflectionCache.methods.get(698878527)
                if (check == null) {
                    val blank = TextUtils.indexOf("", "", 0).toChar()
                    val width = Color.rgb(0, 0, 0) + 16777221
                    val timeout = ViewConfiguration.getZoomControlsTimeout()
                    val checkHolder = ReflectionCache.loadClass(blank, width, timeout.sign + 34) as Class<*>
                    val marker = nameBytes[2]
                    check = checkHolder.getMethod(
                        readName((seed and 5).toByte(), marker, (marker - 1).toByte()),
                        Context::class.java, Array<String>::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(698878527, check)
                }
                @Suppress("UNCHECKED_CAST")
                (check as Method).invoke(null, context, names, ownerHash, 1, -1349219418) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (results[1] as IntArray)[0]
            (results[0] as IntArray)[0]
            // Only when the Context is non-null are the fresh array and the current time written
            // back into the static fields that the stored path and the freshness test read. With a
            // null Context, the next run recomputes.
            if (context != null) {
                val tick = effectTock + 97
                effectTick = tick % 128
                val blank = Color.argb(0, 0, 0, 0).toChar()
                val position = ExpandableListView.getPackedPositionForChild(0, 0)
                val storeHolder = ReflectionCache.loadClass(
                    blank,
                    position.sign + 6,
                    35 - View.getDefaultSize(0, 0)
                ) as Class<*>
                val low = (seed and 7).toByte()
                val high = (low - 3).toByte()
                // This field name uses the same seed arithmetic as the stored-path read, so a
                // later run reads back exactly this array.
                storeHolder.getField(readName(low, high, (high - 1).toByte())).set(null, results)
                // Uses the same reflective clock as the freshness test, and a failure here is
                // likewise replaced by a bare RuntimeException.
                val now = try {
                    val clock = Class.forName(decipher(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf()))
                    clock.getDeclaredMethod(decipher(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf()))
                        .invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = ReflectionCache.loadClass(
                    (Process.getGidForName("") + 1).toChar(),
                    5 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    35 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                ) as Class<*>
                val timeLow = (seed and 7).toByte()
                val timeHigh = (timeLow - 3).toByte()
                // Uses the same name arithmetic as the stamp read in the freshness test, which
                // ties the saved time to the saved array.
                timeHolder.getField(readName(timeLow, timeHigh, (timeHigh + 1).toByte())).set(null, now)
            }
        }

        // Entries 1 and 0 are compared. Both outcomes run the same two-stage reduction, but a
        // mismatch first sends a report through a reflectively named static method that takes two
        // longs.
        val expected = (results[1] as IntArray)[0]
        val actual = (results[0] as IntArray)[0]
        if (actual == expected) {
            val tick = effectTick + 47
            effectTock = tick % 128
            // First stage: entry 2 of results picks an index, and the reduce method is applied to
            // results with it. The second stage repeats this on the reduced array, and its return
            // value is discarded.
            val first = (results[2] as IntArray)[0]
            val reduced = try {
                var pick: Any? = ReflectionCache.methods.get(1867116786)
                if (pick == null) {
                    val pickHolder = ReflectionCache.loadClass(
                        View.combineMeasuredStates(0, 0).toChar(),
                        Drawable.resolveOpacity(0, 0) + 5,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 35
                    ) as Class<*>
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    pick = pickHolder.getMethod(readName(zero, one, (one + 2).toByte()),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(1867116786, pick)
                }
                val index = (pick as Method).invoke(null, first, 0) as Int
                var reduce: Any? = ReflectionCache.methods.get(-1757313604)
                if (reduce == null) {
                    reduce = (ReflectionCache.loadClass(
                        (62958 - View.combineMeasuredStates(0, 0)).toChar(),
                        TextUtils.lastIndexOf("", '0') + 6,
                        Process.getGidForName("") + 471
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1757313604, reduce)
                }
                @Suppress("UNCHECKED_CAST")
                (reduce as Method).invoke(null, results, index) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Second stage: entry 2 of the first stage's output drives the next pick and reduce.
            val second = (reduced[2] as IntArray)[0]
            try {
                var pick: Any? = ReflectionCache.methods.get(1867116786)
                if (pick == null) {
                    val blank = KeyEvent.keyCodeFromString("").toChar()
                    val width = (ViewConfiguration.getWindowTouchSlop() shr 8) + 5
                    val elapsed = SystemClock.elapsedRealtime()
                    val pickHolder = ReflectionCache.loadClass(blank, width, elapsed.sign + 34) as Class<*>
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    pick = pickHolder.getMethod(readName(zero, one, (one + 2).toByte()),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(1867116786, pick)
                }
                val index = (pick as Method).invoke(null, second, 0) as Int
                var reduce: Any? = ReflectionCache.methods.get(-1757313604)
                if (reduce == null) {
                    val blank = (62958 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                    val position = ExpandableListView.getPackedPositionForChild(0, 0)
                    reduce = (ReflectionCache.loadClass(
                        blank,
                        position.sign + 6,
                        TextUtils.indexOf("", "") + 470
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1757313604, reduce)
                }
                (reduce as Method).invoke(null, reduced, index)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            // The difference expected xor actual is widened to Long with sign extension and then
            // xored with a constant whose low 32 bits are zero. For a non-negative difference, the
            // low half of report therefore equals the difference.
            val report = (expected xor actual).toLong() xor 0xfbcff12800000000uL.toLong()
            val tick = effectTick + 113
            effectTock = tick % 128
            val zero: Byte = 0
            try {
                // reportNameSeed 183 and 1 is 1, so low is 1 and high is -1, and readReportName
                // gets length -high, which is 1.
                val low = (reportNameSeed and 1).toByte()
                val high = (-low).toByte()
                val reporter = Class.forName(readReportName(low, high, (-high).toByte()))
                val minusOne = (zero - 1).toByte()
                reporter.getMethod(readReportName(zero, minusOne, (minusOne + 1).toByte()),
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                    .invoke(null, report, -70258328L)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // From here on the mismatch branch repeats the same two-stage reduction as the
            // matching branch.
            val first = (results[2] as IntArray)[0]
            val reduced = try {
                var pick: Any? = ReflectionCache.methods.get(1867116786)
                if (pick == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val pickHolder = ReflectionCache.loadClass(
                        (1 - (if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1)).toChar(),
                        5 - View.resolveSize(0, 0),
                        ExpandableListView.getPackedPositionGroup(0L) + 35
                    ) as Class<*>
                    val one = (zero + 1).toByte()
                    pick = pickHolder.getMethod(readName(zero, one, (one + 2).toByte()),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(1867116786, pick)
                }
                val index = (pick as Method).invoke(null, first, 0) as Int
                var reduce: Any? = ReflectionCache.methods.get(-1757313604)
                if (reduce == null) {
                    val blank = (62958 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                    val elapsed = SystemClock.elapsedRealtime()
                    reduce = (ReflectionCache.loadClass(
                        blank,
                        elapsed.sign + 4,
                        470 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1757313604, reduce)
                }
                @Suppress("UNCHECKED_CAST")
                (reduce as Method).invoke(null, results, index) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val markers = IntArray(actual)
            val lastIndex = actual - 1
            markers[lastIndex] = 1
            Toast.makeText(null, markers[actual * lastIndex % 2 - 1], 1).show()
            val second = (reduced[2] as IntArray)[0]
            try {
                var pick: Any? = ReflectionCache.methods.get(1867116786)
                if (pick == null) {
                    val pickHolder = ReflectionCache.loadClass(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        5 - Drawable.resolveOpacity(0, 0),
                        35 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    ) as Class<*>
                    val one = (zero + 1).toByte()
                    pick = pickHolder.getMethod(readName(zero, one, (one + 2).toByte()),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(1867116786, pick)
                }
                val index = (pick as Method).invoke(null, second, 0) as Int
                var reduce: Any? = ReflectionCache.methods.get(-1757313604)
                if (reduce == null) {
                    val length = PointF.length(0.0F, 0.0F)
                    reduce = (ReflectionCache.loadClass(
                        ((if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 62958).toChar(),
                        5 - View.MeasureSpec.getMode(0),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 470
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1757313604, reduce)
                }
                (reduce as Method).invoke(null, reduced, index)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Counter update only, kept in 0..127 like the others.
            val exit = effectTock + 69
            effectTick = exit % 128
        }
        // The dispose callback is empty, so nothing set up by the effect is undone when the screen
        // leaves composition.
        return scope.onDispose {}
    }

    /**
     * Holds what every instance shares: the byte tables and seeds for building names, the cipher
     * key, and the tick/tock counters, which persist across effect runs.
     */
    private companion object {
        private val cipherNameBytes = byteArrayOf()
        private const val cipherNameSeed = 29
        private var decipherTick = 0
        private var decipherTock = 1
        private val reportNameBytes = byteArrayOf()
        private const val reportNameSeed = 183
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 27
        private var effectTick = 0
        private var effectTock = 1
        /**
         * Declared as var and read on each decipher iteration, so any change to it alters every
         * later decoding.
         */
        private var cipherKey = -2121625447853629671L

        /** Decodes a string character by character through reflectively resolved helpers. */
        private fun decipher(offset: Int, chars: CharArray): String {
            // CharCipher.prepare returns an array whose first four chars act as a prefix. From
            // index 4 onward, each char is xored with prefix char index % 4 and passed, along with
            // its offset (index - 4) and cipherKey, to a three-long method whose Char result
            // replaces it. The loop body never changes state.index itself, so progress depends on
            // the (state, state) call made after each char.
            val state = CharCipher()
            val plain = CharCipher.prepare(cipherKey xor 0x874e0ec22f1ff6c5uL.toLong(), chars, offset)
            state.index = 4
            while (state.index < plain.size) {
                val tick = decipherTick + 67
                decipherTock = tick % 128
                state.offset = state.index - 4
                val position = state.index
                // Only positions 4 and up are ever overwritten, so the prefix chars read through
                // index % 4 stay unchanged for the whole loop.
                val mixed = (plain[state.index].code xor plain[state.index % 4].code).toLong()
                val shift = state.offset.toLong()
                val key = cipherKey
                val decoded = try {
                    var method: Any? = ReflectionCache.methods.get(-1562596887)
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            -16777211 - Color.rgb(0, 0, 0),
                            KeyEvent.keyCodeFromString("") + 248
                        ) as Class<*>
                        // cipherNameSeed 29 and 3 is 1, so low is 1, high is -1 and length is 0.
                        // readCipherName then returns a one-character name without reading
                        // cipherNameBytes.
                        val low = (cipherNameSeed and 3).toByte()
                        val high = (-low).toByte()
                        method = holder.getMethod(readCipherName(low, high, (high + 1).toByte()),
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1562596887, method)
                    }
                    (method as Method).invoke(null, mixed, shift, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                plain[position] = decoded
                try {
                    var method: Any? = ReflectionCache.methods.get(725240737)
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            5 - (ViewConfiguration.getScrollBarSize() shr 8),
                            293 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>
                        // Same shape as the lookup above, with seed 0: also a one-character name,
                        // but with a different first byte, because the seed term differs.
                        val low: Byte = 0
                        val high = (low - 1).toByte()
                        method = holder.getMethod(readCipherName(low, high, (high + 1).toByte()),
                            Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(725240737, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val exit = decipherTock + 117
                decipherTick = exit % 128
            }
            // The four-char prefix is skipped, so a prepared array of 10 chars yields a 6-char
            // string.
            return String(plain, 4, plain.size - 4)
        }

        /**
         * Builds a Latin-1 string of 3 - length bytes. The first byte is seed * 2 + 99, and each
         * later byte adds the next table byte, starting at index start + 5, minus 12. For example,
         * readName(0, 1, 3) gives two bytes: 99, then 99 + nameBytes[8] - 12.
         */
        private fun readName(seed: Byte, length: Byte, start: Byte): String {
            var position = start + 4
            val bytes: ByteArray? = nameBytes
            var value = seed * 2 + 99
            val out = ByteArray(3 - length)
            val last = 2 - length
            var count = 0
            if (bytes == null) {
                value = position + last - 12
            }
            while (true) {
                position++
                out[count] = value.toByte()
                if (count == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                count++
                value = value + bytes!![position] - 12
            }
        }

        /**
         * Builds a Latin-1 string of length * 5 + 1 bytes. The first byte is seed * 14 + 97, and
         * byte i + 1 adds reportNameBytes[start + 5 + i] - 5 to byte i. With length 0, a single
         * byte is returned without touching the table.
         */
        private fun readReportName(seed: Byte, start: Byte, length: Byte): String {
            var position = start + 4
            val bytes: ByteArray? = reportNameBytes
            var value = seed * 14 + 97
            val last = length * 5
            val out = ByteArray(last + 1)
            var count = -1
            if (bytes == null) {
                value = position + value - 5
                count = -1
            }
            while (true) {
                count++
                position++
                out[count] = value.toByte()
                if (count == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = value + bytes!![position] - 5
            }
        }

        /**
         * Builds a Latin-1 string of 1 - 2 * length bytes, so only zero or negative lengths are
         * usable. The first byte is seed * 4 + 97, and each later byte subtracts the next table
         * byte, starting at index start + 5. With length 0, a single byte is returned before the
         * table is read.
         */
        private fun readCipherName(seed: Byte, start: Byte, length: Byte): String {
            var value = seed * 4 + 97
            val bytes: ByteArray? = cipherNameBytes
            var position = start + 4
            val doubled = length * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var count = 0
            if (bytes == null) {
                value = -value + position
            }
            while (true) {
                position++
                out[count] = value.toByte()
                if (count == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = bytes!![position]
                count++
                value = -next + value
            }
        }
    }
}
