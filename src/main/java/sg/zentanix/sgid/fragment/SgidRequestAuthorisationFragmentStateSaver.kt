/*
 * Writes and reads two boolean flags of a fragment to and from a Bundle through an
 * InjectionHelper, but the untyped save first runs a reflective check that must finish before the
 * flags are written. That check either reuses a result array held in a static field, while a
 * stored timestamp is recent enough, or builds a fresh one from a Context, an id for this saver
 * and two decrypted strings. It then compares two ints in the array, reports a mismatch, and feeds
 * a seed from the array through two selector-and-extractor rounds. Methods found by reflection are
 * kept in ReflectionCache.methodCache under fixed int keys, so only the first call pays for the
 * lookup. The companion holds shared state: step counters, the keySeed that decryptChars needs,
 * and the byte tables used by the string decoders.
 */
package sg.zentanix.sgid.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.lang.reflect.Method
import java.util.HashMap
import protection.DecodeState
import protection.ReflectionCache

/**
 * Generic over the fragment type and registered as an Injector.Object, so the state library calls
 * the untyped save and restore, which cast the target to T and forward to the typed overloads
 * below.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "DIVISION_BY_ZERO", "DEPRECATION")
class `SgidRequestAuthorisationFragment$$StateSaver`<T : SgidRequestAuthorisationFragment> :
    Injector.Object<Any>() {

    /**
     * Casts the untyped target and delegates to the typed restore. The flowStateA/flowStateB steps
     * around the call only move counters modulo 128. For example, flowStateB = 1 gives step 118
     * and flowStateA = 118.
     */
    override fun restore(target: Any, bundle: Bundle) {
        val zero = 2 % 2
        val step = flowStateB + 117
        flowStateA = step % 128
        val parity = step % 2
        restore(target as T, bundle)
        val nextStep = flowStateA + 21
        flowStateB = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Runs the integrity check before the fragment state is saved.
    override fun save(target: Any, bundle: Bundle) {
        val zero = 2 % 2
        val step = flowStateB + 49
        flowStateA = step % 128
        if (step % 2 != 0) {
            val crash = 58 / 0
        }
        // With firstKey = 3, secondKey = 0 and thirdKey = 1, the triple (3, 0, 1) names the
        // timestamp field read here and written at the end of the fresh branch. The triple (3, 0,
        // 2) names the field that holds the result array, so both branches and the write-back
        // resolve the same two fields.
        val firstKey: Byte = 3
        val secondKey: Byte = (firstKey - 3).toByte()
        val thirdKey: Byte = (secondKey + 1).toByte()
        // The stored check result is reused while its timestamp is still recent.
        val cacheValid: Boolean = try {
            // The holder class comes from ReflectionCache.resolveClass, keyed by a char and two
            // ints. Its static long field, named by decodeStringA, holds the time of the last
            // stored result.
            val holderClass = ReflectionCache.resolveClass(
                (Process.myPid() shr 22).toChar(),
                5 - View.getDefaultSize(0, 0),
                TextUtils.indexOf("", '0', 0, 0) + 36
            ) as Class<*>
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(firstKey.toInt(), secondKey.toInt(), thirdKey.toInt(), fieldName)
            val timestamp = holderClass.getField(fieldName[0] as String).getLong(null)
            // -1 marks "no stored timestamp", so the stored result is never reused in that state,
            // whatever the clock says.
            if (timestamp == -1L) {
                false
            } else {
                // The stored result counts as current while the value returned by the resolved
                // static clock method is at most timestamp + 2044. For example, timestamp 10000
                // stays valid until the clock passes 12044.
                val deadline = timestamp + 2044L
                val clockRotation = (ViewConfiguration.getFadingEdgeLength() shr 16) + 18
                val clockLength = KeyEvent.getDeadChar(0, 0) + 22
                val clockBase = ExpandableListView.getPackedPositionGroup(0L) + 202
                val clockChars = charArrayOf()
                val clockName = arrayOfNulls<Any>(1)
                // The class name is decrypted without reversal (last argument false), but the
                // method name below is decrypted with reversal. Both must keep these flags to get
                // the same names as the write-back in the fresh branch.
                decryptChars(clockRotation, clockLength, clockBase, clockChars, false, clockName)
                val clockClass = Class.forName(clockName[0] as String)
                val methodRotation = 15 - Color.green(0)
                val methodLength = Color.red(0) + 15
                val methodBase = Drawable.resolveOpacity(0, 0) + 206
                val methodChars = charArrayOf()
                val methodName = arrayOfNulls<Any>(1)
                decryptChars(methodRotation, methodLength, methodBase, methodChars, true, methodName)
                deadline >= (clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            // Any reflective failure here is replaced by a bare RuntimeException, so the original
            // cause is not kept.
            throw RuntimeException()
        }
        val result: Array<Any?>
        // Reuse path: reads the cached result array from the static field and runs it once through
        // the selector and extractor, with selector arguments (2249480, 0).
        if (cacheValid) {
            val counter = flowStateA + 7
            flowStateB = counter % 128
            val parity = counter % 2
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val holderClass = ReflectionCache.resolveClass(
                signOf(complexToFraction).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 5,
                34 - TextUtils.lastIndexOf("", '0', 0, 0)
            ) as Class<*>
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(firstKey.toInt(), secondKey.toInt(), secondKey + 2, fieldName)
            val cached = holderClass.getField(fieldName[0] as String).get(null)
            result = try {
                val selectorArgs = arrayOfNulls<Any>(2)
                selectorArgs[1] = 0
                selectorArgs[0] = 2249480
                // The selector Method is cached under key 1867116786. Every selector lookup in
                // this file uses that same key and signature (Int, Int), so whichever call site
                // misses first fills the cache for all of them.
                var selector = ReflectionCache.methodCache.get(1867116786)
                if (selector == null) {
                    val selectorClass = ReflectionCache.resolveClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        5 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        35 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringA(first.toInt(), second.toInt(), second - 1, methodName)
                    selector = selectorClass.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methodCache.put(1867116786, selector)
                }
                // The int returned by the selector becomes the second argument of the extractor,
                // which takes the array first and the int second.
                val selected = (selector as Method).invoke(null, *selectorArgs) as Int
                val extractArgs = arrayOfNulls<Any>(2)
                extractArgs[1] = selected
                extractArgs[0] = cached
                // The extractor is cached under key -1757313604 and shared with the three other
                // extractor call sites in save.
                var extractor = ReflectionCache.methodCache.get(-1757313604)
                if (extractor == null) {
                    extractor = (ReflectionCache.resolveClass(
                        (View.combineMeasuredStates(0, 0) + 62958).toChar(),
                        5 - (Process.myPid() shr 22),
                        469 - ImageFormat.getBitsPerPixel(0)
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.java)
                    ReflectionCache.methodCache.put(-1757313604, extractor)
                }
                (extractor as Method).invoke(null, *extractArgs) as Array<Any?>
            } catch (e: Throwable) {
                // Reflection wraps exceptions from the invoked method in one whose cause is the
                // real error. Rethrowing the cause lets callers see the original exception, and
                // the wrapper itself is rethrown when there is no cause.
                throw e.cause ?: e
            }
        } else {
            // Fresh path: gets a Context, an int id and two strings, calls the checker, and stores
            // the result and a new timestamp only when a Context was found.
            val holderRotation = 15 - Drawable.resolveOpacity(0, 0)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val holderLength = signOf(elapsedRealtime) + 25
            val complexToFloat = TypedValue.complexToFloat(0)
            val holderBase = signOf(complexToFloat) + 202
            val holderChars = charArrayOf()
            val holderName = arrayOfNulls<Any>(1)
            decryptChars(holderRotation, holderLength, holderBase, holderChars, true, holderName)
            val holderClass = Class.forName(holderName[0] as String)
            val getterRotation = (ViewConfiguration.getTapTimeout() shr 16) + 1
            val getterLength = 18 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val getterBase = TextUtils.getOffsetBefore("", 0) + 209
            val getterChars = charArrayOf()
            val getterName = arrayOfNulls<Any>(1)
            decryptChars(getterRotation, getterLength, getterBase, getterChars, true, getterName)
            // The getter is a static no-argument method, and its result may be null. The null
            // check below makes a null Context skip the cache write-back.
            var context = holderClass.getMethod(getterName[0] as String).invoke(null) as Context?
            if (context != null) {
                // The application Context replaces whatever Context the getter returned. A null
                // stays null.
                context = context.applicationContext
            }
            val idRotation = TextUtils.indexOf("", "", 0) + 4
            val idLength = 16 - (KeyEvent.getMaxKeyCode() shr 16)
            val idBase = TextUtils.indexOf("", '0', 0, 0) + 202
            val idChars = charArrayOf()
            val idClassName = arrayOfNulls<Any>(1)
            decryptChars(idRotation, idLength, idBase, idChars, true, idClassName)
            val idClass = Class.forName(idClassName[0] as String)
            val idMethodRotation = 12 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val idMethodLength = 16 - (KeyEvent.getMaxKeyCode() shr 16)
            val idMethodBase = Drawable.resolveOpacity(0, 0) + 205
            val idMethodChars = charArrayOf()
            val idMethodName = arrayOfNulls<Any>(1)
            decryptChars(idMethodRotation, idMethodLength, idMethodBase, idMethodChars, true, idMethodName)
            // The id method gets this saver instance, not the fragment, as its single Any
            // argument.
            val instanceId = idClass.getMethod(idMethodName[0] as String, Any::class.java).invoke(null, this) as Int
            val firstValueRotation = (ViewConfiguration.getWindowTouchSlop() shr 8) + 53
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val firstValueLength = signOf(elapsedRealtimeNanos) + 63
            val firstValueBase = ImageFormat.getBitsPerPixel(0) + 175
            val firstValueChars = charArrayOf()
            // Two decrypted strings go into a String array, which the checker receives as its
            // Array<String> parameter.
            val values = arrayOfNulls<String>(2)
            val firstValue = arrayOfNulls<Any>(1)
            decryptChars(firstValueRotation, firstValueLength, firstValueBase, firstValueChars, true, firstValue)
            values[0] = firstValue[0] as String
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val secondValueRotation = 29 - signOf(packedPositionForChild)
            val secondValueLength = 64 - Color.green(0)
            val secondValueBase = 173 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val secondValueChars = charArrayOf()
            val secondValue = arrayOfNulls<Any>(1)
            decryptChars(secondValueRotation, secondValueLength, secondValueBase, secondValueChars, true, secondValue)
            values[1] = secondValue[0] as String
            result = try {
                // The array slots follow the checker signature (Context, Array<String>, Int, Int,
                // Int): Context, strings, instance id, then the constants 1 and 2249480.
                val checkArgs = arrayOfNulls<Any>(5)
                checkArgs[4] = 2249480
                checkArgs[3] = 1
                checkArgs[2] = instanceId
                checkArgs[1] = values
                checkArgs[0] = context
                // The checker Method is cached under key 698878527. Its class and name are
                // resolved only on the first miss.
                var checker = ReflectionCache.methodCache.get(698878527)
                if (checker == null) {
                    val classKey = View.getDefaultSize(0, 0).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val checkerClass = ReflectionCache.resolveClass(
                        classKey,
                        6 - signOf(maxVolume),
                        signOf(packedChild) + 36
                    ) as Class<*>
                    val first: Byte = 1
                    val second = (first + 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringA(first.toInt(), second.toInt(), second - 1, methodName)
                    checker = checkerClass.getMethod(
                        methodName[0] as String, Context::class.java, Array<String>::class.java,
                        Int::class.java, Int::class.java, Int::class.java
                    )
                    ReflectionCache.methodCache.put(698878527, checker)
                }
                (checker as Method).invoke(null, *checkArgs) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val storedExpected = (result[1] as IntArray)[0]
            val storedActual = (result[0] as IntArray)[0]
            // The result and timestamp are written back only with a non-null Context. Without one,
            // the stored timestamp is left as it was, so the fields read at the start of save stay
            // unchanged.
            if (context != null) {
                val classKey = (MotionEvent.axisFromString("") + 1).toChar()
                val classStart = 5 - (ViewConfiguration.getEdgeSlop() shr 16)
                val complexToFloat1 = TypedValue.complexToFloat(0)
                val resultHolder = ReflectionCache.resolveClass(
                    classKey, classStart, signOf(complexToFloat1) + 35
                ) as Class<*>
                val resultFieldName = arrayOfNulls<Any>(1)
                decodeStringA(firstKey.toInt(), secondKey.toInt(), secondKey + 2, resultFieldName)
                // Stores the array in the same static field the reuse path reads, named by
                // decodeStringA(3, 0, 2).
                resultHolder.getField(resultFieldName[0] as String).set(null, result)
                // Reads the current clock value with the same decrypt-and-invoke steps as the
                // validity test, so the stored timestamp and later comparisons use one time
                // source.
                val longValue: Long = try {
                    val clockRotation = 17 - KeyEvent.getModifierMetaStateMask().toByte()
                    val clockLength = 21 - ExpandableListView.getPackedPositionChild(0L)
                    val clockBase = 202 - TextUtils.getOffsetBefore("", 0)
                    val clockChars = charArrayOf()
                    val clockName = arrayOfNulls<Any>(1)
                    decryptChars(clockRotation, clockLength, clockBase, clockChars, false, clockName)
                    val clockClass = Class.forName(clockName[0] as String)
                    val methodRotation = -16777201 - Color.rgb(0, 0, 0)
                    val methodLength = 14 - ExpandableListView.getPackedPositionChild(0L)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val methodBase = 207 - signOf(maxVolume)
                    val methodChars = charArrayOf()
                    val methodName = arrayOfNulls<Any>(1)
                    decryptChars(methodRotation, methodLength, methodBase, methodChars, true, methodName)
                    clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    // As in the validity test, a failure while reading the clock becomes a bare
                    // RuntimeException without its cause.
                    throw RuntimeException()
                }
                val timestamp: Long = longValue
                val timestampHolder = ReflectionCache.resolveClass(
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    5 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    34 - ExpandableListView.getPackedPositionChild(0L)
                ) as Class<*>
                val timestampFieldName = arrayOfNulls<Any>(1)
                decodeStringA(firstKey.toInt(), secondKey.toInt(), thirdKey.toInt(), timestampFieldName)
                // Writing the timestamp last means the next save within the 2044 window takes the
                // reuse path with the array stored just above.
                timestampHolder.getField(timestampFieldName[0] as String).set(null, timestamp)
            }
        }
        // Slot 1 and slot 0 of the result are IntArrays whose first elements are compared, and
        // slot 2 carries the seed for the next rounds. A result with fewer than three slots, or
        // with other element types, fails here with an index or cast exception.
        val expected = (result[1] as IntArray)[0]
        val actual = (result[0] as IntArray)[0]
        // On a match, two chained rounds run: result[2][0] seeds a selector call whose index
        // extracts the array next, then next[2][0] seeds a second round whose return value is
        // discarded.
        if (actual == expected) {
            val firstSeed = (result[2] as IntArray)[0]
            val next: Array<Any?> = try {
                val selectorArgs = arrayOfNulls<Any>(2)
                selectorArgs[1] = 0
                selectorArgs[0] = firstSeed
                var selector = ReflectionCache.methodCache.get(1867116786)
                if (selector == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val selectorClass = ReflectionCache.resolveClass(
                        (signOf(packedPositionForChild) + 1).toChar(),
                        signOf(elapsedRealtime) + 4,
                        signOf(globalActionKeyTimeout) + 34
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringA(first.toInt(), second.toInt(), second - 1, methodName)
                    selector = selectorClass.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methodCache.put(1867116786, selector)
                }
                val selected = (selector as Method).invoke(null, *selectorArgs) as Int
                val extractArgs = arrayOfNulls<Any>(2)
                extractArgs[1] = selected
                extractArgs[0] = result
                var extractor = ReflectionCache.methodCache.get(-1757313604)
                if (extractor == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    extractor = (ReflectionCache.resolveClass(
                        (62959 - signOf(maxVolume)).toChar(),
                        5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        470 - Drawable.resolveOpacity(0, 0)
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.java)
                    ReflectionCache.methodCache.put(-1757313604, extractor)
                }
                (extractor as Method).invoke(null, *extractArgs) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The second round reads its seed from the array the first round produced, so the
            // rounds must run in this order.
            val secondSeed = (next[2] as IntArray)[0]
            try {
                val selectorArgs = arrayOfNulls<Any>(2)
                selectorArgs[1] = 0
                selectorArgs[0] = secondSeed
                var selector = ReflectionCache.methodCache.get(1867116786)
                if (selector == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val classKey = (1 - signOf(elapsedCpuTime)).toChar()
                    val classStart = Color.argb(0, 0, 0, 0) + 5
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val selectorClass = ReflectionCache.resolveClass(
                        classKey, classStart, signOf(globalActionKeyTimeout) + 34
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringA(first.toInt(), second.toInt(), second - 1, methodName)
                    selector = selectorClass.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methodCache.put(1867116786, selector)
                }
                val selected = (selector as Method).invoke(null, *selectorArgs) as Int
                val extractArgs = arrayOfNulls<Any>(2)
                extractArgs[1] = selected
                extractArgs[0] = next
                var extractor = ReflectionCache.methodCache.get(-1757313604)
                if (extractor == null) {
                    extractor = (ReflectionCache.resolveClass(
                        (62958 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        5 - TextUtils.indexOf("", "", 0),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 470
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.java)
                    ReflectionCache.methodCache.put(-1757313604, extractor)
                }
                (extractor as Method).invoke(null, *extractArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            // The constant's low 32 bits are zero, so the low half of mismatch is expected xor
            // actual and the high half comes from the constant. For example, expected 5 and actual
            // 3 give 6 in the low 32 bits.
            val mismatch = (expected xor actual).toLong() xor 0xd788dcce00000000uL.toLong()
            val counter = flowStateB + 11
            flowStateA = counter % 128
            val parity = counter % 2
            try {
                val reportArgs = arrayOfNulls<Any>(2)
                reportArgs[1] = -678896498L
                reportArgs[0] = mismatch
                // The bytes at indexes 5 and 18 of decodeTableD swap roles between the class-name
                // and method-name decodes. The non-null assertion throws if the table is null.
                val table = decodeTableD
                val classOffset: Byte = table!![5]
                val classCount: Byte = table[18]
                val className = arrayOfNulls<Any>(1)
                decodeStringD(classOffset.toInt(), classCount.toInt(), classCount, className)
                val reporterClass = Class.forName(className[0] as String)
                val methodOffset = table[18]
                val methodCount: Byte = table[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeStringD(methodOffset.toInt(), methodCount.toInt(), methodOffset, methodName)
                // The reporter is a static method taking two longs: the mismatch value and the
                // constant -678896498.
                reporterClass.getMethod(methodName[0] as String, Long::class.java, Long::class.java)
                    .invoke(null, *reportArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Same first round as in the match branch, seeded from result[2][0].
            val firstSeed = (result[2] as IntArray)[0]
            val next: Array<Any?> = try {
                val selectorArgs = arrayOfNulls<Any>(2)
                selectorArgs[1] = 0
                selectorArgs[0] = firstSeed
                var selector = ReflectionCache.methodCache.get(1867116786)
                if (selector == null) {
                    val classKey = ExpandableListView.getPackedPositionGroup(0L).toChar()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val selectorClass = ReflectionCache.resolveClass(
                        classKey, signOf(uptimeMillis) + 4, signOf(elapsedRealtime) + 34
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringA(first.toInt(), second.toInt(), second - 1, methodName)
                    selector = selectorClass.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methodCache.put(1867116786, selector)
                }
                val selected = (selector as Method).invoke(null, *selectorArgs) as Int
                val extractArgs = arrayOfNulls<Any>(2)
                extractArgs[1] = selected
                extractArgs[0] = result
                var extractor = ReflectionCache.methodCache.get(-1757313604)
                if (extractor == null) {
                    extractor = (ReflectionCache.resolveClass(
                        (TextUtils.indexOf("", "", 0) + 62958).toChar(),
                        View.resolveSize(0, 0) + 5,
                        View.MeasureSpec.getMode(0) + 470
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.java)
                    ReflectionCache.methodCache.put(-1757313604, extractor)
                }
                (extractor as Method).invoke(null, *extractArgs) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // (actual - 1) * actual is always even, so this divides by zero.
            Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show()
            // Second round, seeded from the array the first round returned.
            val secondSeed = (next[2] as IntArray)[0]
            try {
                val selectorArgs = arrayOfNulls<Any>(2)
                selectorArgs[1] = 0
                selectorArgs[0] = secondSeed
                var selector = ReflectionCache.methodCache.get(1867116786)
                if (selector == null) {
                    val selectorClass = ReflectionCache.resolveClass(
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 6,
                        35 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringA(first.toInt(), second.toInt(), second - 1, methodName)
                    selector = selectorClass.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methodCache.put(1867116786, selector)
                }
                val selected = (selector as Method).invoke(null, *selectorArgs) as Int
                val extractArgs = arrayOfNulls<Any>(2)
                extractArgs[1] = selected
                extractArgs[0] = next
                var extractor = ReflectionCache.methodCache.get(-1757313604)
                if (extractor == null) {
                    extractor = (ReflectionCache.resolveClass(
                        (62958 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 6,
                        TextUtils.indexOf("", '0') + 471
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.java)
                    ReflectionCache.methodCache.put(-1757313604, extractor)
                }
                (extractor as Method).invoke(null, *extractArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The typed save runs only after the check above returns normally. Any exception thrown
        // earlier leaves the bundle without the two flags.
        save(target as T, bundle)
    }

    /**
     * Writes closeFragment and configChanged under the keys "CloseFragment" and "ConfigChanged".
     * The typed restore reads the same keys, so renaming one side breaks the round trip.
     */
    fun save(fragment: T, bundle: Bundle) {
        val zero = 2 % 2
        val step = flowStateA + 31
        flowStateB = step % 128
        val parity = step % 2
        // The flags are written before the second counter update, so they are in the bundle
        // whatever happens after.
        HELPER.putBoolean(bundle, "CloseFragment", fragment.closeFragment)
        HELPER.putBoolean(bundle, "ConfigChanged", fragment.configChanged)
        val nextStep = flowStateA + 101
        flowStateB = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Reads both flags back under the keys save used. Both branches assign the same values, and
     * the branch choice only depends on the counter.
     */
    fun restore(fragment: T, bundle: Bundle) {
        val zero = 2 % 2
        val step = flowStateB + 49
        flowStateA = step % 128
        if (step % 2 != 0) {
            fragment.closeFragment = HELPER.getBoolean(bundle, "CloseFragment")
            fragment.configChanged = HELPER.getBoolean(bundle, "ConfigChanged")
            throw NullPointerException()
        }
        fragment.closeFragment = HELPER.getBoolean(bundle, "CloseFragment")
        fragment.configChanged = HELPER.getBoolean(bundle, "ConfigChanged")
    }

    /**
     * Static state shared by every instance: step counters, keySeed, decoder tables, and the
     * HELPER that performs the Bundle reads and writes.
     */
    companion object {
        private val decodeTableG: ByteArray? = byteArrayOf()
        private var keySeed: Int = 0
        private val HELPER: InjectionHelper
        /**
         * Passed to InjectionHelper as its bundler map. Nothing is added to it here, so no custom
         * bundlers are registered.
         */
        private val BUNDLERS: HashMap<String?, Bundler<*>?> = HashMap<String?, Bundler<*>?>()
        private val keyLengthH: Int = 163
        private var flowToggleA: Int = 0
        private var flowToggleB: Int = 1
        private val decodeTableD: ByteArray? = byteArrayOf()
        private val keyLengthE: Int = 95
        private val decodeTableA: ByteArray? = byteArrayOf()
        private val keyLengthB: Int = 110
        private var flowStateA: Int = 0
        private var flowStateB: Int = 1

        /**
         * initKeySeed runs first, so keySeed is set before any decryptChars call. HELPER is a val
         * without an initializer and must be assigned in this block.
         */
        init {
            initKeySeed()
            // The helper gets this saver's binary class name, with escaped dollar signs, together
            // with the bundler map.
            HELPER = InjectionHelper(
                "sg.zentanix.sgid.fragment.SgidRequestAuthorisationFragment\$\$StateSaver",
                BUNDLERS
            )
            val step = flowStateB + 89
            flowStateA = step % 128
            val parity = step % 2
        }

        /**
         * Sets the seed that decryptChars passes to its decoder for every character. Calling it
         * again resets the seed to the same value.
         */
        internal fun initKeySeed() {
            keySeed = 129464510
        }

        /**
         * NaN fails both comparisons and so maps to -1, while 0.0f and -0.0f compare equal to zero
         * and map to 0.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Plain sign of a long: -1, 0 or 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * The first byte is modifier * 55 + 67. Each later byte subtracts the table byte at the
         * advancing index from the previous value. The output has 1 - 2 * offset bytes, so offset
         * 0 gives one byte and never reads the table.
         */
        private fun decodeStringG(offset: Int, count: Short, modifier: Short, outArr: Array<Any?>) {
            val table = decodeTableG
            var finalResult = modifier * 55 + 67
            val doubled = offset * 2
            var index = 4 - count * 3
            // A positive offset makes this size negative, and array creation then throws. Callers
            // pass offset 0.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // With no table, the start index moves by one and the first value rises by 2 * offset
            // before the loop.
            if (table == null) {
                index++
                finalResult += -last
            }

            while (true) {
                result[position] = finalResult.toByte()
                // The loop stops after writing the byte at position last, so every slot from 0 to
                // last is filled exactly once.
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // computed byte values pass into the string unchanged.
                    outArr[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![index]
                position++
                index++
                finalResult += -delta
            }
        }

        /**
         * Builds a string of newArraySize chars. Each char is inputCharArray[i] + transformOp,
         * passed with keySeed to a reflective decoder. The array is then rotated left by keyOffset
         * when it is positive and reversed when reverseOrder is set. The result goes into
         * outputStringArray[0].
         */
        private fun decryptChars(
            keyOffset: Int,
            newArraySize: Int,
            transformOp: Int,
            inputCharArray: CharArray,
            reverseOrder: Boolean,
            outputStringArray: Array<Any?>
        ) {
            val zero = 2 % 2
            // A DecodeState holds the loop index, the current char and the rotation shift. It is
            // passed to the advancer, which moves it on.
            val state = DecodeState()

            val transformedCharArray = CharArray(newArraySize)

            state.index = 0
            // No line in this loop changes state.index directly. The loop ends only because the
            // reflective advancer moves the index forward.
            while (state.index < newArraySize) {
                val counter = flowToggleA + 57
                flowToggleB = counter % 128
                val parity = counter % 2
                state.currentChar = inputCharArray[state.index]
                // The addition wraps into the 16-bit Char range through toChar(), keeping only the
                // low 16 bits of the sum.
                transformedCharArray[state.index] = (transformOp + state.currentChar.code).toChar()
                val position = state.index
                val encoded = transformedCharArray[position]
                val seed = keySeed
                val charValue: Char = try {
                    val decodeArgs = arrayOfNulls<Any>(2)
                    decodeArgs[1] = seed
                    decodeArgs[0] = encoded.code
                    // The decoder takes (Int, Int): the shifted char code and keySeed. It is
                    // cached under key 241325050 after the first lookup.
                    var decoder = ReflectionCache.methodCache.get(241325050)
                    if (decoder == null) {
                        val classKey = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 420).toChar()
                        val classStart = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 5
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val decoderClass = ReflectionCache.resolveClass(
                            classKey, classStart, signOf(scrollFriction) + 29
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val methodName = arrayOfNulls<Any>(1)
                        decodeStringG(first.toInt(), second.toShort(), second.toShort(), methodName)
                        decoder = decoderClass.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.methodCache.put(241325050, decoder)
                    }
                    (decoder as Method).invoke(null, *decodeArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformedCharArray[position] = charValue
                // Moves the state on to the next position.
                try {
                    // The same DecodeState is passed as both arguments of the advancer, which is
                    // cached under key 1337640953.
                    val advanceArgs = arrayOf<Any?>(state, state)
                    var advancer = ReflectionCache.methodCache.get(1337640953)
                    if (advancer == null) {
                        val advancerClass = ReflectionCache.resolveClass(
                            (TextUtils.getOffsetAfter("", 0) + 48240).toChar(),
                            7 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            119 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val methodName = arrayOfNulls<Any>(1)
                        decodeStringG(first.toInt(), second.toShort(), (second + 1).toShort(), methodName)
                        advancer = advancerClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1337640953, advancer)
                    }
                    (advancer as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Rotates left by keyOffset. For example, with 5 chars "abcde" and shift 2, the first
            // two chars move to positions 3 and 4 and the rest move to the front, giving "cdeab".
            // keyOffset must not exceed newArraySize, or arraycopy throws.
            if (keyOffset > 0) {
                state.shift = keyOffset
                // A full copy is needed because both arraycopy calls write into
                // transformedCharArray while reading chars that would otherwise already have been
                // overwritten.
                val tempCharArray = CharArray(newArraySize)
                System.arraycopy(transformedCharArray, 0, tempCharArray, 0, newArraySize)
                System.arraycopy(
                    tempCharArray,
                    0,
                    transformedCharArray,
                    newArraySize - state.shift,
                    state.shift
                )
                System.arraycopy(
                    tempCharArray,
                    state.shift,
                    transformedCharArray,
                    0,
                    newArraySize - state.shift
                )
            }

            // Reversal runs after rotation, so the rotation is applied to the unreversed order.
            if (reverseOrder) {
                val reversedCharArray = CharArray(newArraySize)
                state.index = 0
                // As in the first loop, this loop ends only because the advancer increments
                // state.index.
                while (state.index < newArraySize) {
                    val counter = flowToggleB + 83
                    flowToggleA = counter % 128
                    val parity = counter % 2
                    // Position i takes the char at newArraySize - 1 - i. For example, "cdeab"
                    // becomes "baedc".
                    reversedCharArray[state.index] = transformedCharArray[newArraySize - state.index - 1]
                    try {
                        val advanceArgs = arrayOf<Any?>(state, state)
                        var advancer = ReflectionCache.methodCache.get(1337640953)
                        if (advancer == null) {
                            val advancerClass = ReflectionCache.resolveClass(
                                (ExpandableListView.getPackedPositionType(0L) + 48240).toChar(),
                                6 - TextUtils.lastIndexOf("", '0', 0),
                                ExpandableListView.getPackedPositionGroup(0L) + 120
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val methodName = arrayOfNulls<Any>(1)
                            decodeStringG(first.toInt(), second.toShort(), (second + 1).toShort(), methodName)
                            advancer = advancerClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1337640953, advancer)
                        }
                        (advancer as Method).invoke(null, *advanceArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Copies back element by element, so transformedCharArray keeps its identity and
                // holds the reversed chars.
                transformedCharArray.indices.forEach {
                    transformedCharArray[it] = reversedCharArray[it]
                }
            }

            outputStringArray[0] = String(transformedCharArray)
        }

        /**
         * The first byte is 99 - 2 * count. Each later byte is the previous one plus the table
         * byte at the advancing index, minus 3. The output has offset * 55 + 1 bytes, and the
         * first table read is at 4 - 2 * modifier.
         */
        private fun decodeStringD(offset: Int, count: Int, modifier: Byte, outArr: Array<Any?>) {
            val table = decodeTableD
            var current = 99 - count * 2
            val length = offset * 55 + 1
            var index = 4 - modifier * 2
            val result = ByteArray(length)
            var delta: Int
            var position: Int
            // With no table, the first byte is written in the loop as 99 - 2 * count + length - 3.
            // Longer outputs would then fail at the non-null assertion below.
            if (table == null) {
                delta = length
                position = 0
            } else {
                position = 1
                result[0] = current.toByte()
                // With offset 0 the length is 1, so the single seeded byte is returned without
                // reading the table.
                if (position == length) {
                    outArr[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                delta = table[index].toInt()
            }

            // The index is incremented before each later table read, so reads start one past the
            // initial index.
            while (true) {
                index++
                current = current + delta - 3
                result[position] = current.toByte()
                position++
                if (position == length) {
                    break
                }
                delta = table!![index].toInt()
            }
            outArr[0] = String(result, Charsets.ISO_8859_1)
        }

        /**
         * The first byte is seed * 2 + 99, and each later byte adds the next table byte and
         * subtracts 12. lengthCut sets the size to 3 - lengthCut bytes: 0 gives three bytes, 1
         * gives two, 2 gives one.
         */
        private fun decodeStringA(seed: Int, lengthCut: Int, tableStart: Int, outArr: Array<Any?>) {
            var current = seed * 2 + 99
            val table = decodeTableA
            // tableStart picks the starting index 7 - 2 * tableStart. Because of the
            // pre-increment, tableStart 1 starts at 5 and first reads index 6, while tableStart 2
            // first reads index 4.
            var index = 7 - tableStart * 2
            val result = ByteArray(3 - lengthCut)
            val last = 2 - lengthCut
            var position = 0
            // With no table, the first byte becomes last + index - 12 instead. Any output longer
            // than one byte then fails at the non-null assertion.
            if (table == null) {
                current = last + index - 12
            }
            while (true) {
                index++
                result[position] = current.toByte()
                val nextPosition = position + 1
                // The comparison uses the position just written, so the byte at last is stored
                // before the string is built.
                if (position == last) {
                    outArr[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                current = current + table!![index] - 12
                position = nextPosition
            }
        }
    }

}
