/*
 * Holds seven nullable strings as a JSON model and gives them data-class style accessors, copy,
 * equality, hashing and text form. Most members also move two shared companion counters, flowEven
 * and flowOdd, by fixed steps modulo 128, and several throw when a step lands on a given parity.
 * component7 runs a reflective check before returning foreign_id_coi: it reads a stored timestamp,
 * then either reuses a cached result array or rebuilds it from the application context. It
 * compares two ints in that array and passes a token through two reflected methods. Class and
 * member names for those calls come from the companion's byte-array decoders, and reflected
 * Methods are kept in ReflectionCache.methodCache under fixed integer keys.
 */
package sg.zentanix.model

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.squareup.moshi.JsonClass
import support.DecodeState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Moshi's codegen builds the JSON adapter for this class; the last two constructor parameters
 * default to null when a caller leaves them out.
 */
@JsonClass(generateAdapter = true)
class UserInfoObject(
    private val nric: String?,
    private val uuid: String?,
    private val dob: String?,
    private val full_name: String?,
    private val myinfo: String?,
    private val foreign_id: String? = null,
    private val foreign_id_coi: String? = null
) {

    /**
     * step is flowEven + 107, so the call throws exactly when flowEven is odd. From the starting
     * state (flowEven 74) step is 181, flowOdd becomes 53 and nric is returned.
     */
    operator fun component1(): String? {
        val step = flowEven + 107
        flowOdd = step % 128
        val nric = this.nric
        // flowOdd has already been written here, so a call that throws still advances the shared
        // counter.
        if (step % 2 == 0) {
            throw ArithmeticException()
        }
        return nric
    }

    /**
     * The first write to flowOdd is overwritten at once by start + 85, and the call throws when
     * start is odd. With flowEven 74, flowOdd goes to 12 and then to 31, and 159 is odd, so uuid
     * is returned.
     */
    operator fun component2(): String? {
        val start = flowEven
        flowOdd = (start + 67) % 128
        val uuid = this.uuid
        val step = start + 85
        flowOdd = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException()
        }
        return uuid
    }

    /**
     * This reads flowOdd rather than flowEven and throws when the step is odd, that is when
     * flowOdd is even. With flowOdd 1 the step is 76, flowEven becomes 76 and dob is returned.
     */
    operator fun component3(): String? {
        val step = flowOdd + 75
        flowEven = step % 128
        val dob = this.dob
        if (step % 2 != 0) {
            throw ArithmeticException()
        }
        return dob
    }

    /**
     * Same pattern as component3 with step 49. flowOdd 1 gives 50, which is even, so full_name is
     * returned and flowEven becomes 50.
     */
    operator fun component4(): String? {
        val step = flowOdd + 49
        flowEven = step % 128
        val fullName = this.full_name
        if (step % 2 != 0) {
            throw ArithmeticException()
        }
        return fullName
    }

    /**
     * Same two-write pattern as component2, with the second write (start + 29) winning. It throws
     * when flowEven is odd; flowEven 74 gives 103, so myinfo is returned.
     */
    operator fun component5(): String? {
        val start = flowEven
        flowOdd = (start + 31) % 128
        val myinfo = this.myinfo
        val step = start + 29
        flowOdd = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException()
        }
        return myinfo
    }

    /**
     * This throws when flowEven + 113 is even. Only on success is flowEven also moved: with
     * flowEven 74, step 187 gives flowOdd 59, then flowEven becomes (59 + 19) % 128 = 78.
     */
    operator fun component6(): String? {
        val step = flowEven + 113
        var reduced = step % 128
        flowOdd = reduced
        val foreignId = this.foreign_id
        if (step % 2 == 0) {
            throw ArithmeticException()
        }
        reduced += 19
        flowEven = reduced % 128
        return foreignId
    }

    // Checks a stored verification result (refreshing it when unset or outdated) before returning the value.
    operator fun component7(): String? {
        // Only flowOdd moves here; there is no parity check on entry.
        val entryStep = flowEven + 39
        flowOdd = entryStep % 128
        // seed takes memberNameSeed (187) inside the try, and any failure there ends in a throw,
        // so every later use sees 187. Its masks give 187 and 5 = 1 and 187 and 7 = 3.
        var seed = 0
        // True when the stored timestamp is -1 (never set) or when timestamp + 2025 is below the
        // current clock value. For example, timestamp 1000 and now 3100 means 3025 < 3100, so a
        // refresh happens; with now 3025 the cached path is taken.
        val needsRefresh: Boolean = try {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = PointF.length(0.0f, 0.0f)
            // With a positive elapsed-time value the char argument is 1 - 1 = 0, a zero-length
            // vector gives 5, and indexOf on empty text returns -1, giving 35. The same (0, 5, 35)
            // triple names the holder class that the refresh branch writes to.
            val holderClass = ReflectionCache.resolveClass(
                (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 5,
                TextUtils.indexOf("", '0', 0, 0) + 36
            ) as Class<*>
            // The field name comes from decodeMemberName(1, 3, 2), three bytes long. The refresh
            // branch writes the new timestamp through the same arguments, so the read and the
            // write meet on one static long field.
            seed = memberNameSeed
            val start = (seed and 5).toByte()
            val base = (start + 2).toByte()
            val timestamp = holderClass.getField(
                decodeMemberName(start.toInt(), base.toInt(), (base - 1).toByte().toInt())
            ).getLong(null)
            if (timestamp == -1L) {
                true
            } else {
                // Clock class and method names are both decoded with offset 127. The method is
                // called statically with no arguments, and its result must be a Long or the cast
                // fails.
                val clockClass = Class.forName(
                    decodeString(127 - KeyEvent.normalizeMetaState(0), byteArrayOf(), null, null)
                )
                val now = clockClass.getDeclaredMethod(
                    decodeString(127 - TextUtils.getTrimmedLength(""), byteArrayOf(), null, null)
                ).invoke(null) as Long
                timestamp + 2025L < now
            }
        } catch (e: Exception) {
            // Any reflection failure in the timestamp check is replaced by a bare
            // RuntimeException, and the original cause is not kept.
            throw RuntimeException()
        }

        var results: Array<Any?>
        // Reuse path: it reads the static field that the refresh branch fills with the result
        // array. The name uses decodeMemberName(-1, 3, 2) against the same (0, 5, 35) holder on
        // both sides.
        if (!needsRefresh) {
            val repeatChar = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val holderClass = ReflectionCache.resolveClass(
                repeatChar,
                (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1) + 5,
                globalActionKeyTimeout.compareTo(0L) + 34
            ) as Class<*>
            // start -1 and base 3 give lastIndex 2, so this name is also three bytes. It differs
            // from the timestamp field only by its starting position in memberNameBytes.
            val start = (-1).toByte()
            val base = (start + 4).toByte()
            val cachedValue = holderClass.getField(
                decodeMemberName(start.toInt(), base.toInt(), (base - 1).toByte().toInt())
            ).get(null)
            results = try {
                // The Method under key 1867116786 is resolved only once. Whichever call site runs
                // first fixes it, and later sites skip their own class arguments, so every site
                // must resolve to the same method.
                var indexMethod = ReflectionCache.methodCache.get(1867116786)
                if (indexMethod == null) {
                    val typeChar = ExpandableListView.getPackedPositionType(0L).toChar()
                    val size = View.getDefaultSize(0, 0) + 5
                    val length = PointF.length(0.0f, 0.0f)
                    val methodClass = ReflectionCache.resolveClass(
                        typeChar,
                        size,
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 35
                    ) as Class<*>
                    // With seed 187 the mask gives 3, so the name is decodeMemberName(3, 0, 1):
                    // two bytes, for a static method taking two ints.
                    val nameStart = (seed and 7).toByte()
                    val nameBase = (nameStart - 3).toByte()
                    indexMethod = methodClass.getMethod(
                        decodeMemberName(nameStart.toInt(), nameBase.toInt(), (nameBase + 1).toByte().toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(1867116786, indexMethod)
                }
                // The constant 1807320770 here is the same value the refresh branch passes as the
                // last argument of the check call.
                val index = (indexMethod as Method).invoke(null, 1807320770, 0) as Int
                // Key -1757313604 holds a static method that takes an Object array and an int and
                // returns a new array. On empty text the arguments here work out to the triple
                // (62958, 5, 470).
                var transformMethod = ReflectionCache.methodCache.get(-1757313604)
                if (transformMethod == null) {
                    transformMethod = (ReflectionCache.resolveClass(
                        (62958 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        TextUtils.getCapsMode("", 0, 0) + 5,
                        469 - TextUtils.indexOf("", '0', 0)
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1757313604, transformMethod)
                }
                (transformMethod as Method).invoke(null, cachedValue, index) as Array<Any?>
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException.
                // Rethrowing the cause lets callers see the target's own exception, and Kotlin's
                // lack of checked exceptions permits the throw.
                throw e.cause ?: e
            }
        } else {
            // Refresh path: a decoded class and no-argument static method supply a Context. Only
            // its application context is used, and only when it is non-null.
            val contextClass = Class.forName(
                decodeString(127 - (ViewConfiguration.getScrollDefaultDelay() shr 16), byteArrayOf(), null, null)
            )
            var context = contextClass.getMethod(
                decodeString(TextUtils.indexOf("", "") + 127, byteArrayOf(), null, null)
            ).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            val identityClass = Class.forName(
                decodeString(127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), byteArrayOf(), null, null)
            )
            // A decoded static method taking one Object is called with this instance and must
            // return an Int. That Int is passed to the check call as its third argument.
            val identity = identityClass.getMethod(
                decodeString((ViewConfiguration.getJumpTapTimeout() shr 16) + 127, byteArrayOf(), null, null),
                Any::class.java
            ).invoke(null, this) as Int
            // Both names are decoded with offset 127 and passed to the check call as a String
            // array.
            val names = arrayOf(
                decodeString(127 - TextUtils.indexOf("", "", 0, 0), byteArrayOf(), null, null),
                decodeString(127 - ExpandableListView.getPackedPositionType(0L), byteArrayOf(), null, null)
            )
            results = try {
                // The check method is cached under 698878527 and takes (Context, String[], int,
                // int, int). A possibly null context is passed through unchanged, and the returned
                // array must hold IntArrays at indices 0 to 2.
                var checkMethod = ReflectionCache.methodCache.get(698878527)
                if (checkMethod == null) {
                    val methodClass = ReflectionCache.resolveClass(
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 5,
                        35 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    ) as Class<*>
                    // The mask gives 1, so decodeMemberName(1, 1, 0) yields a single-byte method
                    // name.
                    val nameStart = (seed and 5).toByte()
                    val nameBase = nameStart
                    checkMethod = methodClass.getMethod(
                        decodeMemberName(nameStart.toInt(), nameBase.toInt(), (nameBase - 1).toByte().toInt()),
                        Context::class.java,
                        Array<String>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(698878527, checkMethod)
                }
                (checkMethod as Method).invoke(null, context, names, identity, 1, 1807320770) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (results[1] as IntArray)[0]
            (results[0] as IntArray)[0]
            // Only a non-null context stores the results and the timestamp. With a null context
            // nothing is written, so the next call sees the old timestamp and refreshes again.
            if (context != null) {
                // This step only moves flowEven; its parity is not checked.
                val step = flowOdd + 83
                flowEven = step % 128
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // For a touch slop below 256 and a cache size below 2^24, this triple is (0, 5,
                // 35) again. It pairs with field arguments (-1, 3, 2), so the array lands where
                // the reuse path reads it.
                val resultHolder = ReflectionCache.resolveClass(
                    (1 - globalActionKeyTimeout.compareTo(0L)).toChar(),
                    5 - (ViewConfiguration.getTouchSlop() shr 8),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 35
                ) as Class<*>
                val start = (-1).toByte()
                val base = (start + 4).toByte()
                resultHolder.getField(
                    decodeMemberName(start.toInt(), base.toInt(), (base - 1).toByte().toInt())
                ).set(null, results)
                // The clock name offsets again work out to 127, the same as the read at the top.
                // Failures are turned into a bare RuntimeException as before.
                val now: Long = try {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val clockClass = Class.forName(
                        decodeString(zoomControlsTimeout.compareTo(0L) + 126, byteArrayOf(), null, null)
                    )
                    clockClass.getDeclaredMethod(
                        decodeString(127 - (ViewConfiguration.getTouchSlop() shr 8), byteArrayOf(), null, null)
                    ).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                // indexOf on empty text gives -1, so the char is -1 - (-1) = 0, and green and red
                // of 0 are 0. That gives (0, 5, 35) with field (1, 3, 2): the same long field that
                // the staleness check reads.
                val timeHolder = ReflectionCache.resolveClass(
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    5 - Color.green(0),
                    Color.red(0) + 35
                ) as Class<*>
                val timeStart = (seed and 5).toByte()
                val timeBase = (timeStart + 2).toByte()
                timeHolder.getField(
                    decodeMemberName(timeStart.toInt(), timeBase.toInt(), (timeBase - 1).toByte().toInt())
                ).set(null, now)
            }
        }

        // The first element of results[1] and of results[0] decides the branch. Both branches then
        // use results[2][0] as the token for the index method.
        val expected = (results[1] as IntArray)[0]
        val actual = (results[0] as IntArray)[0]
        // Matching path: the token gives an index, the transform builds a new array from results,
        // that array's own slot-2 token gives a second index, and a second transform runs on it.
        // The second transform's return value is not kept.
        if (actual == expected) {
            val token = (results[2] as IntArray)[0]
            val transformed: Array<Any?> = try {
                var indexMethod = ReflectionCache.methodCache.get(1867116786)
                if (indexMethod == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    // On a device where these platform calls return their usual values, this
                    // triple is again (0, 5, 35), and the method name uses the same (3, 0, 1)
                    // arguments as every other site under this key.
                    val methodClass = ReflectionCache.resolveClass(
                        (zoomControlsTimeout.compareTo(0L) - 1).toChar(),
                        5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        ExpandableListView.getPackedPositionChild(0L) + 36
                    ) as Class<*>
                    val nameStart = (seed and 7).toByte()
                    val nameBase = (nameStart - 3).toByte()
                    indexMethod = methodClass.getMethod(
                        decodeMemberName(nameStart.toInt(), nameBase.toInt(), (nameBase + 1).toByte().toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(1867116786, indexMethod)
                }
                // Unlike the reuse path, the first argument here is the token from results, not
                // the fixed constant.
                val index = (indexMethod as Method).invoke(null, token, 0) as Int
                var transformMethod = ReflectionCache.methodCache.get(-1757313604)
                if (transformMethod == null) {
                    val flingChar = (62958 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                    val size = (ViewConfiguration.getLongPressTimeout() shr 16) + 5
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    transformMethod = (ReflectionCache.resolveClass(
                        flingChar,
                        size,
                        elapsedRealtime.compareTo(0L) + 469
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1757313604, transformMethod)
                }
                (transformMethod as Method).invoke(null, results, index) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The second round reads its token from the array the first transform returned, so the
            // two transforms must run in this order.
            val nextToken = (transformed[2] as IntArray)[0]
            try {
                var indexMethod = ReflectionCache.methodCache.get(1867116786)
                if (indexMethod == null) {
                    val methodClass = ReflectionCache.resolveClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 6,
                        35 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ) as Class<*>
                    val nameStart = (seed and 7).toByte()
                    val nameBase = (nameStart - 3).toByte()
                    indexMethod = methodClass.getMethod(
                        decodeMemberName(nameStart.toInt(), nameBase.toInt(), (nameBase + 1).toByte().toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(1867116786, indexMethod)
                }
                val index = (indexMethod as Method).invoke(null, nextToken, 0) as Int
                var transformMethod = ReflectionCache.methodCache.get(-1757313604)
                if (transformMethod == null) {
                    transformMethod = (ReflectionCache.resolveClass(
                        (AndroidCharacter.getMirror('0').code + 62910).toChar(),
                        5 - TextUtils.getCapsMode("", 0, 0),
                        Gravity.getAbsoluteGravity(0, 0) + 470
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1757313604, transformMethod)
                }
                (transformMethod as Method).invoke(null, transformed, index)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            // The xor of the two ints is sign-extended to a Long before being combined with the
            // constant, so a non-negative xor keeps the constant's high 32 bits. For example,
            // expected 5 and actual 3 give 6 in the low bits; a negative xor flips the high bits
            // instead.
            val mismatchCode = (expected xor actual).toLong() xor -0x63efb35600000000L
            // Only flowOdd moves here; its parity is not checked.
            val step = flowEven + 55
            flowOdd = step % 128
            try {
                val start = 0.toByte()
                val base = start
                // decodeClassName(0, 0, 0) builds a six-byte class name and decodeClassName(0, 1,
                // 1) a one-byte method name. That static method takes two longs and is called with
                // the mismatch code and a fixed second value.
                val handlerClass = Class.forName(decodeClassName(start.toInt(), base.toInt(), base.toInt()))
                val nextBase = (start + 1).toByte()
                handlerClass.getMethod(
                    decodeClassName(start.toInt(), nextBase.toInt(), nextBase.toInt()),
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType
                ).invoke(null, mismatchCode, -1676653334L)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The same token-to-index-to-transform step as the matching path, again starting from
            // results.
            val token = (results[2] as IntArray)[0]
            val transformed: Array<Any?> = try {
                var indexMethod = ReflectionCache.methodCache.get(1867116786)
                if (indexMethod == null) {
                    val opacityChar = Drawable.resolveOpacity(0, 0).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val methodClass = ReflectionCache.resolveClass(
                        opacityChar,
                        5 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        35 - KeyEvent.keyCodeFromString("")
                    ) as Class<*>
                    val nameStart = (seed and 7).toByte()
                    val nameBase = (nameStart - 3).toByte()
                    indexMethod = methodClass.getMethod(
                        decodeMemberName(nameStart.toInt(), nameBase.toInt(), (nameBase + 1).toByte().toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(1867116786, indexMethod)
                }
                val index = (indexMethod as Method).invoke(null, token, 0) as Int
                var transformMethod = ReflectionCache.methodCache.get(-1757313604)
                if (transformMethod == null) {
                    transformMethod = (ReflectionCache.resolveClass(
                        (62958 - Color.blue(0)).toChar(),
                        AndroidCharacter.getMirror('0').code - 43,
                        TextUtils.indexOf("", "") + 470
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1757313604, transformMethod)
                }
                (transformMethod as Method).invoke(null, results, index) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The divisor is always zero, so this throws.
            Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show()
            val nextToken = (transformed[2] as IntArray)[0]
            try {
                var indexMethod = ReflectionCache.methodCache.get(1867116786)
                if (indexMethod == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val timeChar = (elapsedRealtime.compareTo(0L) - 1).toChar()
                    val size = KeyEvent.keyCodeFromString("") + 5
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val methodClass = ReflectionCache.resolveClass(
                        timeChar,
                        size,
                        packedPositionForChild.compareTo(0L) + 36
                    ) as Class<*>
                    val nameStart = (seed and 7).toByte()
                    val nameBase = (nameStart - 3).toByte()
                    indexMethod = methodClass.getMethod(
                        decodeMemberName(nameStart.toInt(), nameBase.toInt(), (nameBase + 1).toByte().toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(1867116786, indexMethod)
                }
                val index = (indexMethod as Method).invoke(null, nextToken, 0) as Int
                var transformMethod = ReflectionCache.methodCache.get(-1757313604)
                if (transformMethod == null) {
                    val pressChar = ((ViewConfiguration.getLongPressTimeout() shr 16) + 62958).toChar()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    transformMethod = (ReflectionCache.resolveClass(
                        pressChar,
                        6 - zoomControlsTimeout.compareTo(0L),
                        470 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1757313604, transformMethod)
                }
                (transformMethod as Method).invoke(null, transformed, index)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // foreign_id_coi is reached only after the matching path finishes, because the mismatch
        // path throws first.
        return foreign_id_coi
    }

    /**
     * Every parameter defaults to the current field, so copy() with no arguments duplicates the
     * object. The counter moves without a parity check, so copy itself never throws.
     */
    fun copy(
        nric: String? = this.nric,
        uuid: String? = this.uuid,
        dob: String? = this.dob,
        full_name: String? = this.full_name,
        myinfo: String? = this.myinfo,
        foreign_id: String? = this.foreign_id,
        foreign_id_coi: String? = this.foreign_id_coi
    ): UserInfoObject {
        val copied = UserInfoObject(nric, uuid, dob, full_name, myinfo, foreign_id, foreign_id_coi)
        val step = flowOdd + 43
        flowEven = step % 128
        return copied
    }

    /**
     * Both writes go to flowEven, and the second one wins. This throws when flowOdd + 125 is odd,
     * that is when flowOdd is even; flowOdd 1 gives 126, so uuid is returned.
     */
    fun getUuid(): String? {
        val start = flowOdd
        flowEven = (start + 45) % 128
        val uuid = this.uuid
        val step = start + 125
        flowEven = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException()
        }
        return uuid
    }

    /**
     * No parity check here, so this getter always returns nric. With flowOdd 1, flowEven becomes
     * 116 and flowOdd becomes (116 + 43) % 128 = 31.
     */
    fun getNric(): String? {
        val step = flowOdd + 115
        val reduced = step % 128
        flowEven = reduced
        val nric = this.nric
        flowOdd = (reduced + 43) % 128
        return nric
    }

    /**
     * This never throws; the first write to flowEven is overwritten by start + 107.
     */
    fun getMyinfo(): String? {
        val start = flowOdd
        flowEven = (start + 123) % 128
        val myinfo = this.myinfo
        flowEven = (start + 107) % 128
        return myinfo
    }

    /**
     * This throws NullPointerException when flowOdd + 37 is odd, before the field is read. With
     * flowOdd 1, the step of 38 passes, flowEven becomes 38, flowOdd becomes 97, and full_name is
     * returned.
     */
    fun getFull_name(): String? {
        val step = flowOdd + 37
        var reduced = step % 128
        flowEven = reduced
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val fullName = this.full_name
        reduced += 59
        flowOdd = reduced % 128
        if (reduced % 2 == 0) {
            throw ArithmeticException()
        }
        return fullName
    }

    /**
     * This throws when flowEven + 73 is even, that is when flowEven is odd. flowEven 74 gives 147,
     * which is odd, so flowOdd becomes 19 and the value is returned.
     */
    fun getForeign_id_coi(): String? {
        val step = flowEven + 73
        flowOdd = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return foreign_id_coi
    }

    /**
     * next has the same parity as flowOdd + 1, so the call throws exactly when flowOdd is even.
     * With flowOdd 1, flowEven becomes 46 and flowOdd becomes 67, and foreign_id is returned.
     */
    fun getForeign_id(): String? {
        val step = flowOdd + 45
        val reduced = step % 128
        flowEven = reduced
        val foreignId = this.foreign_id
        val next = reduced + 21
        flowOdd = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException()
        }
        return foreignId
    }

    /**
     * Like getMyinfo, this never throws, and only the second flowEven write (start + 91) survives.
     */
    fun getDob(): String? {
        val start = flowOdd
        flowEven = (start + 121) % 128
        val dob = this.dob
        flowEven = (start + 91) % 128
        return dob
    }

    /**
     * The text is built in full before the parity check, which throws when flowEven + 81 is even,
     * that is when flowEven is odd.
     */
    override fun toString(): String {
        val nric = this.nric
        val uuid = this.uuid
        val dob = this.dob
        val fullName = this.full_name
        val myinfo = this.myinfo
        val foreignId = this.foreign_id
        val foreignIdCoi = this.foreign_id_coi
        val text = StringBuilder("UserInfoObject(nric=").append(nric).append(", uuid=").append(uuid)
            .append("").append(dob).append(", full_name=").append(fullName).append(", myinfo=")
            .append(myinfo).append(", foreign_id=").append(foreignId).append(", foreign_id_coi=")
            .append(foreignIdCoi).append(")").toString()
        val step = flowEven + 81
        flowOdd = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * The result is the usual fold h = h * 31 + next over all seven fields in constructor order,
     * starting from nric's hash. Int overflow wraps around silently. Null nric, uuid, full_name,
     * foreign_id and foreign_id_coi each add 0.
     */
    override fun hashCode(): Int {
        val nricHash = if (nric == null) 0 else nric.hashCode()
        val uuidHash: Int
        if (uuid == null) {
            val step = flowOdd + 55
            flowEven = step % 128
            uuidHash = 0
        } else {
            uuidHash = uuid.hashCode()
        }
        var myinfoHash = 1
        val dobHash: Int
        if (dob == null) {
            val step = flowEven + 99
            flowOdd = step % 128
            dobHash = if (step % 2 == 0) 1 else 0
        } else {
            dobHash = dob.hashCode()
        }
        val fullNameHash: Int
        if (full_name == null) {
            val step = flowEven + 79
            flowOdd = step % 128
            fullNameHash = 0
        } else {
            fullNameHash = full_name.hashCode()
        }
        if (myinfo == null) {
            val step = flowEven + 95
            flowOdd = step % 128
            if (step % 2 != 0) {
                myinfoHash = 0
            }
        } else {
            myinfoHash = myinfo.hashCode()
        }
        val foreignIdHash = if (foreign_id == null) 0 else foreign_id.hashCode()
        var foreignIdCoiHash = 0
        if (foreign_id_coi != null) {
            val step = flowEven + 113
            flowOdd = step % 128
            foreignIdCoiHash = foreign_id_coi.hashCode()
        }
        // For example, if only foreign_id_coi is set and hashes to 7, while every other term is 0,
        // the result is just 7.
        return (((((nricHash * 31 + uuidHash) * 31 + dobHash) * 31 + fullNameHash) * 31 + myinfoHash) * 31 +
            foreignIdHash) * 31 + foreignIdCoiHash
    }

    /**
     * Fields are compared with ==, which for Strings compares content and treats two nulls as
     * equal. The first differing field of nric, uuid or dob ends the check with false.
     */
    override fun equals(other: Any?): Boolean {
        val start = flowEven
        flowOdd = (start + 119) % 128
        if (this === other) {
            flowOdd = (start + 125) % 128
            return true
        }
        if (other !is UserInfoObject) {
            return false
        }
        if (nric != other.nric) {
            return false
        }
        if (uuid != other.uuid) {
            val step = flowOdd + 87
            flowEven = step % 128
            return false
        }
        if (dob != other.dob) {
            val step = flowOdd + 19
            flowEven = step % 128
            return false
        }
        if (full_name == other.full_name) {
            if (myinfo != other.myinfo) {
                val step = flowOdd + 117
                flowEven = step % 128
                return step % 2 != 0
            }
            if (foreign_id != other.foreign_id) {
                return false
            }
            if (foreign_id_coi != other.foreign_id_coi) {
                return false
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Source bytes for decodeHelperName, read at the positions that function works out.
         */
        private val helperNameBytes: ByteArray = byteArrayOf()
        private val helperNameSeed: Int = 107

        // Counters behind the opaque branch conditions in the decoder.
        private var decodeStepEven = 0
        /**
         * Both decode counters stay within 0 to 127, because every write reduces a non-negative
         * sum modulo 128.
         */
        private var decodeStepOdd = 1

        /**
         * Source bytes for decodeClassName.
         */
        private val classNameBytes: ByteArray = byteArrayOf()
        private val classNameSeed: Int = 63
        /**
         * Source bytes for decodeMemberName; memberNameSeed also feeds the masks in component7.
         */
        private val memberNameBytes: ByteArray = byteArrayOf()
        private val memberNameSeed: Int = 187

        // Counters behind the opaque branch conditions in the instance members.
        private var flowEven = 0
        /**
         * Every write to these counters is a non-negative sum modulo 128, so they stay within 0 to
         * 127 and each parity test matches the unreduced step.
         */
        private var flowOdd = 1

        /**
         * decodeString tests useByteInput first. With both flags true, the byte path always runs
         * and the char path is never reached.
         */
        private var useByteInput = false
        private var useCharInput = false
        /**
         * When non-null, each entry of this table is mapped through a reflected method before
         * lookup. With a null table, any lookup in decodeString throws NullPointerException.
         */
        private var decodeTable: CharArray? = null
        /**
         * This key is not used directly: decodeString passes it through a reflected int method and
         * subtracts the result from each character.
         */
        private var decodeKey = 0

        /**
         * Kotlin runs property initialisers and init blocks in the order they appear. All fields
         * above are therefore set first, and flowEven becomes (1 + 73) % 128 = 74 before any
         * instance member runs.
         */
        init {
            initDecodeTable()
            val step = flowOdd + 73
            flowEven = step % 128
        }

        /**
         * This sets the table, both input flags and the key together. Being internal, it can be
         * called again from the same module to reset them.
         */
        internal fun initDecodeTable() {
            useCharInput = true
            decodeTable = charArrayOf()
            useByteInput = true
            decodeKey = 376149861
        }

        // Rebuilds a string from the decode table using reversed indices from one of the given inputs.
        private fun decodeString(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?): String {
            // DecodeState carries length and index. In the byte and char paths, index is moved
            // only by the reflected advance call, never by the loop itself.
            val state = DecodeState()
            var table = decodeTable
            // The mapped characters go into a fresh array that replaces only the local table;
            // decodeTable keeps its original contents.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                var position = 0
                while (position < length) {
                    val step = decodeStepOdd + 25
                    decodeStepEven = step % 128
                    if (step % 2 != 0) {
                        val source = table[position]
                        val value: Char = try {
                            var charMethod = ReflectionCache.methodCache.get(-1739212164)
                            if (charMethod == null) {
                                val methodClass = ReflectionCache.resolveClass(
                                    TextUtils.indexOf("", "").toChar(),
                                    5 - ExpandableListView.getPackedPositionType(0L),
                                    141 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                ) as Class<*>
                                val nameStart = 0.toByte()
                                val nameEnd = nameStart
                                charMethod = methodClass.getMethod(
                                    decodeHelperName(nameStart.toInt(), nameEnd.toInt(), nameEnd.toInt()),
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-1739212164, charMethod)
                            }
                            (charMethod as Method).invoke(null, source.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                        continue
                    }
                    // Each table character is turned into a new char by a static int-to-char
                    // method cached under -1739212164. position then advances by one.
                    val source = table[position]
                    val value: Char = try {
                        var charMethod = ReflectionCache.methodCache.get(-1739212164)
                        if (charMethod == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val childChar = (packedPositionForChild.compareTo(0L) + 1).toChar()
                            val size = 5 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val methodClass = ReflectionCache.resolveClass(
                                childChar,
                                size,
                                142 - globalActionKeyTimeout.compareTo(0L)
                            ) as Class<*>
                            val nameStart = 0.toByte()
                            val nameEnd = nameStart
                            charMethod = methodClass.getMethod(
                                decodeHelperName(nameStart.toInt(), nameEnd.toInt(), nameEnd.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1739212164, charMethod)
                        }
                        (charMethod as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                    position++
                }
                // After the table pass, decodeStepOdd advances once, whatever the table's length.
                val step = decodeStepEven + 63
                decodeStepOdd = step % 128
                table = decoded
            }
            val key = decodeKey
            // The key method, cached under 150550130, takes and returns an int. Its name comes
            // from decodeHelperName(0, 8, 0), and end 0 makes that name one byte long.
            val keyValue: Int = try {
                var keyMethod = ReflectionCache.methodCache.get(150550130)
                if (keyMethod == null) {
                    val methodClass = ReflectionCache.resolveClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        TextUtils.indexOf("", "") + 5,
                        293 - View.combineMeasuredStates(0, 0)
                    ) as Class<*>
                    val nameStart = 0.toByte()
                    keyMethod = methodClass.getMethod(
                        decodeHelperName(nameStart.toInt(), (nameStart.toInt() or 8).toByte().toInt(), nameStart.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(150550130, keyMethod)
                }
                (keyMethod as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // bytes must be non-null here or !! throws. Output position i reads the input in
            // reverse, bytes[length - 1 - i], adds offset to get a table index, and subtracts
            // keyValue from that table character. For a three-byte input, output 0 reads bytes[2].
            if (useByteInput) {
                val step = decodeStepOdd + 49
                decodeStepEven = step % 128
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val loopStep = decodeStepEven + 101
                    decodeStepOdd = loopStep % 128
                    decoded[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + offset].code - keyValue).toChar()
                    // The loop ends only if this call moves state.index forward, since nothing
                    // else in the loop changes it.
                    try {
                        var advanceMethod = ReflectionCache.methodCache.get(-2143359246)
                        if (advanceMethod == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val methodClass = ReflectionCache.resolveClass(
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 5,
                                KeyEvent.normalizeMetaState(0) + 141
                            ) as Class<*>
                            val nameStart = 0.toByte()
                            // The advance method takes two Objects and is called with the same
                            // state object for both. Its name is decodeHelperName(0, 9, 0), one
                            // byte long.
                            advanceMethod = methodClass.getMethod(
                                decodeHelperName(
                                    nameStart.toInt(),
                                    (nameStart.toInt() or 9).toByte().toInt(),
                                    nameStart.toInt()
                                ),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-2143359246, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            // chars must be non-null. Here offset is subtracted from each char code instead of
            // added as in the byte path, and the input is again read back to front.
            if (useCharInput) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table!![chars[state.length - 1 - state.index].code - offset].code - keyValue).toChar()
                    try {
                        var advanceMethod = ReflectionCache.methodCache.get(-2143359246)
                        if (advanceMethod == null) {
                            val methodClass = ReflectionCache.resolveClass(
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                5 - Drawable.resolveOpacity(0, 0),
                                141 - View.getDefaultSize(0, 0)
                            ) as Class<*>
                            val nameStart = 0.toByte()
                            advanceMethod = methodClass.getMethod(
                                decodeHelperName(
                                    nameStart.toInt(),
                                    (nameStart.toInt() or 9).toByte().toInt(),
                                    nameStart.toInt()
                                ),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-2143359246, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            // Last path, for ints: ints must be non-null, and the loop moves state.index itself
            // through next. Each element, minus offset, indexes the table.
            var next = 0
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            while (true) {
                state.index = next
                if (state.index >= state.length) {
                    break
                }
                decoded[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - keyValue).toChar()
                next = state.index + 1
            }
            return String(decoded)
        }

        /**
         * The output has lastIndex + 1 bytes. The first is base * 2 + 99, and each later byte adds
         * source[position] - 12, where position starts at start + 5 and rises by one per byte.
         * With start 1 and lastIndex 2, that reads source[6] and source[7].
         */
        private fun decodeMemberName(start: Int, base: Int, lastIndex: Int): String {
            var value = base * 2 + 99
            var position = start + 4
            val source = memberNameBytes
            val out = ByteArray(lastIndex + 1)
            var index: Int
            if (source == null) {
                index = 0
                value = position + value - 12
            } else {
                index = 0
            }
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == lastIndex) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value = value + source[position] - 12
            }
        }

        /**
         * size is 6 - lengthFactor * 5, so 0 gives six bytes and 1 gives one. A value of 2 or more
         * makes the size zero or negative, and the array creation or first write throws.
         */
        private fun decodeClassName(start: Int, base: Int, lengthFactor: Int): String {
            var position = start * 4 + 4
            val source = classNameBytes
            val size = 6 - lengthFactor * 5
            // Each later byte adds source[position] - 5, reading from start * 4 + 4 upward. With
            // start 0 and six bytes, that reads source[4] to source[8]; a one-byte name reads
            // nothing.
            var value = 111 - base * 14
            val out = ByteArray(size)
            var index: Int
            if (source == null) {
                index = 0
                value = position++ + value - 5
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                if (++index == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source[position]
                position++
                value = value + delta - 5
            }
        }

        /**
         * The output has end * 2 + 1 bytes. The first is base + 107, and each later byte subtracts
         * source[position], with reads starting at 4 - start * 2. With end 0, as every caller here
         * passes, no source byte is read.
         */
        private fun decodeHelperName(start: Int, base: Int, end: Int): String {
            var position = 3 - start * 2
            val lastIndex = end * 2
            var value = base + 107
            val source = helperNameBytes
            val out = ByteArray(lastIndex + 1)
            var index: Int
            if (source == null) {
                value = position + -value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                position++
                if (index == lastIndex) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += -source[position]
            }
        }
    }
}
