/*
 * Holds one nullable consent string that Moshi maps to the JSON key "consent" and that a Parcel
 * carries through writeToParcel and the nested Creator. Before copy returns a new instance, it
 * compares a stored static long with a reflected method's result. It then either reuses a stored
 * array or rebuilds it from a Context and the new consent length, and requires the first ints of
 * that array's first two IntArrays to match. Reflected Methods are cached in
 * ReflectionCache.methodCache under fixed int keys, the companion decoders produce the names those
 * calls look up, and two shared counters pick branches by parity.
 */
package sg.zentanix.model

import com.squareup.moshi.Json
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ReflectionCache as ClassResolver
import common.IndexState
import com.squareup.moshi.JsonClass
import java.lang.reflect.Method

@JsonClass(generateAdapter = true)
public class ConsentPutObject(@Json(name = "consent") consent: String?) : Parcelable {
    /**
     * The only state of an instance. setConsent replaces it and equals and hashCode both read it,
     * so changing it after the instance is in a hash-based collection leaves it under a stale
     * hash.
     */
    private var consent: String? = consent

    // Runs a reflected check before the copy is made; its result is kept in static fields of a loaded class
    fun copy(@Json(name = "consent") consent: String? = this.consent): ConsentPutObject {
        val i = 2 % 2
        // Set by exactly one branch of the cacheFresh test below: either the array read from a
        // static field or the one returned by the reflected Context call. The checks after both
        // branches expect IntArrays at indices 0, 1 and 2.
        var os: Array<Any?>?
        var b: Byte = 0
        // b, b1 and b2 become 3, 2 and 1 inside the first try, which either completes or throws.
        // Every later use in this method therefore sees those values, not the zeros set here.
        var b1: Byte = 0
        var b2: Byte = 0
        // cacheFresh is false when the stored long is -1. Otherwise it is true only when that long
        // plus 1957 is not below the reflected result: stored 1000 against 2500 gives 2957 ≥ 2500,
        // true, while against 3500 it is false. Any exception on the way becomes a
        // RuntimeException with no message and no cause.
        val cacheFresh = try {
            // loadClass's result is cast to Class, so a non-Class result fails with
            // ClassCastException, which the catch below turns into RuntimeException.
            val c = ClassResolver.loadClass(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5,
                325 - TextUtils.getTrimmedLength("")
            ) as Class<*>
            b = 3
            b1 = (b - 1).toByte()
            b2 = (b1 - 1).toByte()
            val os1 = arrayOfNulls<Any>(1)
            // decodeStringA(3, 2, 1) fills os1[0] with a three-character name, since the output
            // length is its second argument plus one.
            decodeStringA(b.toInt(), b1.toInt(), b2.toInt(), os1)
            // getField finds only public fields, and getLong(null) needs the field to be static
            // and of a type that widens to long.
            val l = c.getField(os1[0] as String).getLong(null)
            if (l == -1L) {
                false
            } else {
                val i1 = 22 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val minVolume = AudioTrack.getMinVolume()
                val i2 = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val c1 = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                val os2 = arrayOfNulls<Any>(1)
                // decodeCharString writes its result into os2[0] rather than returning it; every
                // decoder call in this method uses the same holder-array pattern.
                decodeCharString(i1, i2, c1, os2)
                val c2 = Class.forName(os2[0] as String)
                val i3 = 14 - TextUtils.lastIndexOf("", '0', 0, 0)
                val i4 = 21 - TextUtils.lastIndexOf("", '0', 0, 0)
                val c3 = View.combineMeasuredStates(0, 0).toChar()
                val os3 = arrayOfNulls<Any>(1)
                decodeCharString(i3, i4, c3, os3)
                // getDeclaredMethod with no parameter types finds a no-argument method,
                // invoke(null) needs it to be static, and its result is unboxed as Long for the
                // comparison.
                !(l + 1957L < (c2.getDeclaredMethod(os3[0] as String).invoke(null) as Long))
            }
        } catch (e1: Exception) {
            throw RuntimeException()
        }
        // Fresh path: reads the stored array from a static field and derives an int from the
        // reflected two-int method. Both go to a second reflected method, whose result becomes os.
        if (cacheFresh) {
            // branchStep + 95 is stored mod 128 into branchState, and its parity picks a branch.
            // The branches differ in their computed loadClass arguments and in passing 1 or 0 as
            // the second int to the 2063630291 method.
            val i1 = branchStep + 95
            branchState = i1 % 128
            val o1: Any?
            if (i1 % 2 != 0) {
                val c = ClassResolver.loadClass(
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 5, Color.argb(0, 0, 0, 0) + 325
                ) as Class<*>
                val os1 = arrayOfNulls<Any>(1)
                // Passing b1 (2) instead of b2 (1) as the third argument makes decodeStringA start
                // reading encodedBytesA two positions earlier, so this field name can differ from
                // the long field read at the top.
                decodeStringA(b.toInt(), b1.toInt(), b1.toInt(), os1)
                val o2 = c.getField(os1[0] as String).get(null)
                o1 = try {
                    val os2 = arrayOfNulls<Any>(2)
                    os2[1] = 1
                    os2[0] = 1073034575
                    // The Method is resolved once and cached under 2063630291. Later calls in any
                    // branch reuse it and skip loadClass and decoding.
                    var o3 = ClassResolver.methodCache.get(2063630291)
                    if (o3 == null) {
                        val c1 = ClassResolver.loadClass(
                            (419 - android.os.Process.getGidForName("")).toChar(),
                            5 - Color.alpha(0), 30 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        val b3: Byte = 0
                        val b4 = (b3 + 1).toByte()
                        val os3 = arrayOfNulls<Any>(1)
                        // With arguments (0, 1, 0), decodeStringA yields a two-character method
                        // name.
                        decodeStringA(b3.toInt(), b4.toInt(), (b4 - 1).toByte().toInt(), os3)
                        o3 = c1.getMethod(os3[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(2063630291, o3)
                    }
                    // invoke(null, ...) needs a static method; the two boxed Ints in os2 match the
                    // two int parameters requested from getMethod.
                    val intValue = (o3 as Method).invoke(null, *os2) as Int
                    val os3 = arrayOfNulls<Any>(2)
                    os3[1] = intValue
                    os3[0] = o2
                    // This method takes an Object array and an int. Its Method, cached under
                    // 2089142464, is shared with the call made after both branches.
                    var o4 = ClassResolver.methodCache.get(2089142464)
                    if (o4 == null) {
                        o4 = (ClassResolver.loadClass(
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            5 - (android.os.Process.myPid() shr 22),
                            TextUtils.getTrimmedLength("") + 500
                        ) as Class<*>)
                            .getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(2089142464, o4)
                    }
                    (o4 as Method).invoke(null, *os3)
                } catch (e1: Throwable) {
                    // Reflective invoke wraps the callee's exception in InvocationTargetException.
                    // Rethrowing the cause, when present, lets the original exception reach copy's
                    // caller.
                    throw e1.cause ?: e1
                }
            } else {
                val c = ClassResolver.loadClass(
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    Color.red(0) + 5, View.combineMeasuredStates(0, 0) + 325
                ) as Class<*>
                val os1 = arrayOfNulls<Any>(1)
                // Same decode arguments as the odd branch, so both branches read the field named
                // by the same string.
                decodeStringA(b.toInt(), b1.toInt(), b1.toInt(), os1)
                val o2 = c.getField(os1[0] as String).get(null)
                o1 = try {
                    val os2 = arrayOfNulls<Any>(2)
                    // The second argument is 0 here, where the odd branch passes 1; the first is
                    // the same constant.
                    os2[1] = 0
                    os2[0] = 1073034575
                    var o3 = ClassResolver.methodCache.get(2063630291)
                    if (o3 == null) {
                        val c1 = (Color.rgb(0, 0, 0) + 16777636).toChar()
                        val i2 = 5 - View.resolveSize(0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val c2 = ClassResolver.loadClass(
                            c1, i2,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 29
                        ) as Class<*>
                        val b3: Byte = 0
                        val b4 = (b3 + 1).toByte()
                        val os3 = arrayOfNulls<Any>(1)
                        decodeStringA(b3.toInt(), b4.toInt(), (b4 - 1).toByte().toInt(), os3)
                        o3 = c2.getMethod(os3[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(2063630291, o3)
                    }
                    val intValue = (o3 as Method).invoke(null, *os2) as Int
                    val os3 = arrayOfNulls<Any>(2)
                    os3[1] = intValue
                    os3[0] = o2
                    var o4 = ClassResolver.methodCache.get(2089142464)
                    if (o4 == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        o4 = (ClassResolver.loadClass(
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 5, 500 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>)
                            .getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(2089142464, o4)
                    }
                    (o4 as Method).invoke(null, *os3)
                } catch (e1: Throwable) {
                    throw e1.cause ?: e1
                }
            }
            os = try {
                // The reflected result must be an Array<Any?> or null. Any other type throws
                // ClassCastException, which has no cause and is rethrown as is.
                o1 as Array<Any?>?
            } catch (e1: Throwable) {
                throw e1.cause ?: e1
            }
        } else {
            // Rebuild path: obtains a Context through a reflected static call and passes it, with
            // the new consent length, to a reflected method that returns the array. Only if a
            // Context was found are that array and a fresh long stored back into static fields.
            val i1 = 26 - TextUtils.indexOf("", "", 0, 0)
            val i2 = TextUtils.lastIndexOf("", '0', 0) + 38
            val c = KeyEvent.keyCodeFromString("").toChar()
            val os1 = arrayOfNulls<Any>(1)
            decodeCharString(i1, i2, c, os1)
            val c1 = Class.forName(os1[0] as String)
            val i3 = Color.green(0) + 18
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i4 = 63 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val c2 = (31563 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
            val os2 = arrayOfNulls<Any>(1)
            decodeCharString(i3, i4, c2, os2)
            // The decoded static no-argument method must return a Context or null. Null skips the
            // application-context step and the write-back below, but the array is still requested
            // with a null Context.
            var context = c1.getMethod(os2[0] as String).invoke(null) as Context?
            if (context != null) {
                // branchState + 105 goes into branchStep mod 128. An even sum throws
                // NullPointerException here instead of switching to the application context.
                val i5 = branchState + 105
                branchStep = i5 % 128
                if (i5 % 2 == 0) {
                    context.applicationContext
                    throw NullPointerException()
                }
                // From here on the reflected call receives the application-wide Context rather
                // than the one returned.
                context = context.applicationContext
            }
            // consent here is the copy parameter, which shadows the property, so this is the
            // length of the value the new instance will hold: null gives 0 and "abc" gives 3.
            val i5 = consent?.length ?: 0
            os = try {
                // Arguments follow the (Context, int, int) signature: the Context, the consent
                // length, then a constant.
                val os3 = arrayOfNulls<Any>(3)
                os3[2] = 1073034575
                os3[1] = i5
                os3[0] = context
                var o1 = ClassResolver.methodCache.get(-409293866)
                if (o1 == null) {
                    val c3 = ClassResolver.loadClass(
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        4 - TextUtils.indexOf("", '0', 0, 0), 325 - Color.green(0)
                    ) as Class<*>
                    val b3: Byte = 2
                    val b4 = (b3 - 2).toByte()
                    val os4 = arrayOfNulls<Any>(1)
                    // With arguments (2, 0, 1), decodeStringA writes one byte and returns before
                    // reading encodedBytesA, giving a one-character method name.
                    decodeStringA(b3.toInt(), b4.toInt(), (b4 + 1).toByte().toInt(), os4)
                    o1 = c3.getMethod(
                        os4[0] as String, Context::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(-409293866, o1)
                }
                (o1 as Method).invoke(null, *os3) as Array<Any?>?
            } catch (e1: Throwable) {
                throw e1.cause ?: e1
            }
            // The write-back happens only with a non-null Context, so after a null Context the
            // next copy call still sees the old stored values.
            if (context != null) {
                val c3 = ClassResolver.loadClass(
                    (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                    5 - (KeyEvent.getMaxKeyCode() shr 16), 325 - View.resolveSize(0, 0)
                ) as Class<*>
                val os3 = arrayOfNulls<Any>(1)
                // These decode arguments, (3, 2, 2), are the ones the fresh path uses to name the
                // array field it reads.
                decodeStringA(b.toInt(), b1.toInt(), b1.toInt(), os3)
                c3.getField(os3[0] as String).set(null, os)
                val longValue: Long = try {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val i6 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 21
                    val mode = View.MeasureSpec.getMode(0)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val c4 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                    val os4 = arrayOfNulls<Any>(1)
                    decodeCharString(i6, mode, c4, os4)
                    val c5 = Class.forName(os4[0] as String)
                    val i7 = 15 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val i8 = 22 - TextUtils.indexOf("", "")
                    val c6 = TextUtils.indexOf("", "", 0).toChar()
                    val os5 = arrayOfNulls<Any>(1)
                    decodeCharString(i7, i8, c6, os5)
                    // Another reflected static no-argument method supplies the long; any failure
                    // resolving or invoking it becomes a bare RuntimeException.
                    c5.getDeclaredMethod(os5[0] as String).invoke(null) as Long
                } catch (e1: Exception) {
                    throw RuntimeException()
                }
                val l = longValue
                val c4 = ClassResolver.loadClass(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5,
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 325
                ) as Class<*>
                val os4 = arrayOfNulls<Any>(1)
                // (3, 2, 1) matches the decode arguments of the long field read at the top of
                // copy, and the value set here replaces that field's value.
                decodeStringA(b.toInt(), b1.toInt(), b2.toInt(), os4)
                c4.getField(os4[0] as String).set(null, l)
                // Advances the shared counter: branchState becomes (branchStep + 87) mod 128, so
                // branchStep 1 gives 88.
                val i6 = branchStep + 87
                branchState = i6 % 128
                val i7 = i6 % 2
            }
        }
        // Both paths meet here. os must be non-null, or the !! throws, and must hold IntArrays at
        // indices 0, 1 and 2. If os[0][0] differs from os[1][0], copy throws NullPointerException
        // and no instance is made.
        val i1 = (os!![1] as IntArray)[0]
        if ((os[0] as IntArray)[0] != i1) {
            throw NullPointerException()
        }
        // os[2][0] goes through the same two reflected methods as the fresh path, this time with
        // os as the array argument and 0 as the second int. The final result is discarded.
        val i2 = (os[2] as IntArray)[0]
        try {
            val os1 = arrayOfNulls<Any>(2)
            os1[1] = 0
            os1[0] = i2
            // A cache hit left by an earlier call skips the whole resolution block below.
            var o1 = ClassResolver.methodCache.get(2063630291)
            if (o1 == null) {
                val c = (420 - View.resolveSize(0, 0)).toChar()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val c1 = ClassResolver.loadClass(
                    c,
                    5 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                    TextUtils.indexOf("", '0', 0) + 31
                ) as Class<*>
                val b3: Byte = 0
                val b4 = (b3 + 1).toByte()
                val os2 = arrayOfNulls<Any>(1)
                decodeStringA(b3.toInt(), b4.toInt(), (b4 - 1).toByte().toInt(), os2)
                o1 = c1.getMethod(os2[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ClassResolver.methodCache.put(2063630291, o1)
            }
            val intValue = (o1 as Method).invoke(null, *os1) as Int
            val os2 = arrayOfNulls<Any>(2)
            os2[1] = intValue
            os2[0] = os
            var o2 = ClassResolver.methodCache.get(2089142464)
            if (o2 == null) {
                val c = (AndroidCharacter.getMirror('0').code - 48).toChar()
                val minVolume = AudioTrack.getMinVolume()
                o2 = (ClassResolver.loadClass(
                    c, (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 5,
                    Drawable.resolveOpacity(0, 0) + 500
                ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                ClassResolver.methodCache.put(2089142464, o2)
            }
            (o2 as Method).invoke(null, *os2)
        } catch (e1: Throwable) {
            throw e1.cause ?: e1
        }
        // Sets branchState to (branchStep + 73) mod 128 before the new instance is built.
        val i3 = branchStep + 73
        branchState = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 2 % 3
        }
        // Returns an instance holding the parameter's value. Because the default is this.consent,
        // copy() with no argument duplicates the current value, and a later setConsent on either
        // instance leaves the other unchanged.
        return ConsentPutObject(consent)
    }

    /**
     * Writes consent as the only parcel field, which createFromParcel reads back with one
     * readString. The counters decide whether it throws NullPointerException before or after the
     * write. From branchStep 1, branchState becomes 64 (even, no throw) and then branchStep
     * becomes 111 (odd, no throw).
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        val i = 2 % 2
        val i1 = branchStep + 63
        branchState = i1 % 128
        if (i1 % 2 != 0) {
            dest.writeString(this.consent)
            throw NullPointerException()
        }
        dest.writeString(this.consent)
        val i2 = branchState + 47
        branchStep = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * StringBuilder appends a null consent as the text null; branchState is then set to
     * (branchStep + 31) mod 128.
     */
    public override fun toString(): String {
        val i = 2 % 2
        val consent = this.consent
        val s = StringBuilder("ConsentPutObject(consent=").append(consent).append(")").toString()
        val i1 = branchStep + 31
        branchState = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 25 / 0
        }
        return s
    }

    /**
     * The field is assigned before the parity check, so it has already changed when the even-sum
     * path throws NullPointerException.
     */
    fun setConsent(consent: String?) {
        val i = 2 % 2
        val i1 = branchState + 53
        branchStep = i1 % 128
        val i2 = i1 % 2
        this.consent = consent
        if (i2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns 0 for a null consent and the String hash otherwise. This agrees with equals, which
     * compares consent values, so two instances holding "yes" get the same hash.
     */
    public override fun hashCode(): Int {
        val i = 2 % 2
        var i1 = branchStep
        val i2 = i1 + 15
        branchState = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        val consent = this.consent
        val i3: Int
        if (consent == null) {
            i1 += 11
            branchState = i1 % 128
            val i4 = i1 % 2
            i3 = 0
        } else {
            i3 = consent.hashCode()
        }
        return i3
    }

    /**
     * Two counter updates surround the read: branchState first gets the original branchStep + 69,
     * then the original branchStep + 49 mod 128.
     */
    fun getConsent(): String? {
        val i = 2 % 2
        var i1 = branchStep
        val i2 = i1 + 69
        branchState = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        val consent = this.consent
        i1 += 49
        branchState = i1 % 128
        if (i1 % 2 != 0) {
            val i3 = 16 / 0
        }
        return consent
    }

    /**
     * Identity returns true at once, and anything that is not a ConsentPutObject, null included,
     * returns false. Otherwise Kotlin's == on the two nullable strings decides, so two null
     * consents are equal.
     */
    public override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        if (this === other) {
            val i1 = branchState
            val i2 = i1 + 5
            branchStep = i2 % 128
            val i3 = i2 % 2
            val i4 = i1 + 53
            branchStep = i4 % 128
            if (i4 % 2 == 0) {
                val i5 = 53 / 0
            }
            return true
        }
        if (other !is ConsentPutObject) {
            return false
        }
        if (consent != other.consent) {
            val i1 = branchState + 5
            branchStep = i1 % 128
            val i2 = i1 % 2
            return false
        }
        return true
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors; the counter updates do not change
     * the result.
     */
    public override fun describeContents(): Int {
        val i = 2 % 2
        val i1 = branchState + 47
        branchStep = i1 % 128
        val i2 = branchStep
        val i3 = i1 % 2
        val i4 = i2 + 37
        branchState = i4 % 128
        val i5 = i4 % 2
        return 0
    }

    /**
     * Lets an instance be destructured, as in val (c) = obj, returning the same value as
     * getConsent.
     */
    operator fun component1(): String? {
        val i = 2 % 2
        val i1 = branchState + 111
        branchStep = i1 % 128
        val i2 = branchStep
        val i3 = i1 % 2
        val consent = this.consent
        val i4 = i2 + 73
        branchState = i4 % 128
        if (i4 % 2 != 0) {
            val i5 = 34 / 0
        }
        return consent
    }

    /**
     * Parcelable factory reached through CREATOR. createFromParcel reads one nullable string,
     * matching writeToParcel's single writeString, and newArray returns an array of nulls of the
     * requested size.
     */
    class Creator : Parcelable.Creator<ConsentPutObject> {
        override fun newArray(size: Int): Array<ConsentPutObject?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ConsentPutObject {
            return ConsentPutObject(parcel.readString())
        }
    }

    companion object {
        /**
         * Set by init() from the init block; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var decodeChars: CharArray
        /**
         * init() replaces the initial 0; decodeCharString passes the value unchanged to the
         * per-character reflected method.
         */
        private var decodeKey: Long = 0
        /**
         * Byte source for decodeStringB. Its size also feeds the arguments decodeCharString uses
         * for one method name.
         */
        private val encodedBytesB: ByteArray = byteArrayOf()
        private val decodeSeedB: Int
        /**
         * decodeCharString stores decodeStep plus a fixed step mod 128 into decodeState.
         * decodeStep is never reassigned after the init block, so it stays 1.
         */
        private var decodeState: Int
        private var decodeStep: Int
        /**
         * Byte source for decodeStringA, read from index 8 - 2 * i2 onward.
         */
        private val encodedBytesA: ByteArray
        private val decodeSeedA: Int
        /**
         * branchState and branchStep start at 0 and 1 and are only ever set to a nonnegative sum
         * mod 128, so both stay in 0..127. Members read one counter, add a fixed step, store into
         * the other and branch on parity.
         */
        private var branchState: Int
        private var branchStep: Int

        @JvmField
        val CREATOR: Parcelable.Creator<ConsentPutObject>

        /**
         * The seeds and counters are set first, then init() fills decodeChars and decodeKey, then
         * CREATOR is built. With branchStep 1 the final sum is 112, which is even, so
         * initialization completes and branchState becomes 112.
         */
        init {
            decodeSeedB = 118
            decodeState = 0
            decodeStep = 1
            encodedBytesA = byteArrayOf()
            decodeSeedA = 88
            branchState = 0
            branchStep = 1
            init()
            CREATOR = ConsentPutObject.Creator()
            val i = branchStep + 111
            branchState = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes i characters of decodeChars, starting at i1, through reflectively loaded helper methods
        private fun decodeCharString(i: Int, i1: Int, c: Char, os: Array<Any?>) {
            val i2 = 2 % 2
            // db.lookup is the index for both passes, but nothing here increments it. Each pass
            // ends only once the reflected 1688357995 method, given db twice, has raised lookup to
            // i.
            val db = IndexState()
            // One long per output character, filled in the first pass and narrowed in the second.
            val ls = LongArray(i)
            db.lookup = 0
            val i3 = decodeStep + 21
            decodeState = i3 % 128
            val i4 = i3 % 2
            while (db.lookup < i) {
                val i5 = decodeStep + 71
                decodeState = i5 % 128
                val i6 = i5 % 2
                val index = db.lookup
                // Reads from offset i1, so decodeChars must hold at least i1 + i chars or this
                // throws ArrayIndexOutOfBoundsException.
                val c1 = decodeChars[i1 + db.lookup]
                // The character code goes through a reflected static (int) -> long method, cached
                // under -50330583.
                val longValue: Long = try {
                    val os1 = arrayOf<Any?>(c1.code)
                    var o1 = ClassResolver.methodCache.get(-50330583)
                    if (o1 == null) {
                        val c2 = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val i7 = (ViewConfiguration.getLongPressTimeout() shr 16) + 5
                        val length = PointF.length(0.0f, 0.0f)
                        val c3 = ClassResolver.loadClass(
                            c2, i7,
                            278 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        ) as Class<*>
                        val b: Byte = 0
                        val os2 = arrayOfNulls<Any>(1)
                        decodeStringB(7, b.toInt(), b.toShort(), os2)
                        o1 = c3.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(-50330583, o1)
                    }
                    (o1 as Method).invoke(null, *os1) as Long
                } catch (e1: Throwable) {
                    throw e1.cause ?: e1
                }
                val l = db.lookup.toLong()
                val key = decodeKey
                // A reflected static (long, long, long, int) -> long method combines the
                // per-character long, its index, decodeKey and c. The result is stored at the
                // current index.
                val longValue1: Long = try {
                    val os1 = arrayOfNulls<Any>(4)
                    os1[3] = c.code
                    os1[2] = key
                    os1[1] = l
                    os1[0] = longValue
                    var o1 = ClassResolver.methodCache.get(327111848)
                    if (o1 == null) {
                        val c2 = ClassResolver.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            TextUtils.indexOf("", "", 0) + 5, TextUtils.getOffsetBefore("", 0) + 40
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val os2 = arrayOfNulls<Any>(1)
                        decodeStringB(b.toShort(), b1.toInt(), b1.toShort(), os2)
                        o1 = c2.getMethod(
                            os2[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ClassResolver.methodCache.put(327111848, o1)
                    }
                    (o1 as Method).invoke(null, *os1) as Long
                } catch (e1: Throwable) {
                    throw e1.cause ?: e1
                }
                ls[index] = longValue1
                try {
                    val os1 = arrayOf<Any?>(db, db)
                    var o1 = ClassResolver.methodCache.get(1688357995)
                    if (o1 == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val c2 = ClassResolver.loadClass(
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 55216).toChar(),
                            5 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            TextUtils.getOffsetBefore("", 0) + 320
                        ) as Class<*>
                        // The advancing method's name is decoded with b = encodedBytesB.size and
                        // b1 = b - 4, so its length, 1 - 2 * (size - 4), depends on that array's
                        // size.
                        val b = encodedBytesB.size.toByte()
                        val b1 = (b - 4).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodeStringB(b.toShort(), b1.toInt(), b1.toShort(), os2)
                        o1 = c2.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(1688357995, o1)
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e1: Throwable) {
                    throw e1.cause ?: e1
                }
            }
            // Second pass: each long is narrowed to Int, then to Char, which keeps the low 16
            // bits. For example, 0x10041 becomes 65601 and then the char with code 0x41.
            val cs = CharArray(i)
            db.lookup = 0
            while (db.lookup < i) {
                // With decodeStep fixed at 1 the sum here is 114, which is even, so every
                // iteration takes the path after this check and decodeState becomes 114.
                val i5 = decodeStep + 113
                decodeState = i5 % 128
                if (i5 % 2 != 0) {
                    cs[db.lookup] = ls[db.lookup].toInt().toChar()
                    try {
                        val os1 = arrayOf<Any?>(db, db)
                        var o1 = ClassResolver.methodCache.get(1688357995)
                        if (o1 == null) {
                            val c1 = ClassResolver.loadClass(
                                (55215 - Color.argb(0, 0, 0, 0)).toChar(),
                                5 - View.getDefaultSize(0, 0), View.getDefaultSize(0, 0) + 320
                            ) as Class<*>
                            val b = encodedBytesB.size.toByte()
                            val b1 = (b - 4).toByte()
                            val os2 = arrayOfNulls<Any>(1)
                            decodeStringB(b.toShort(), b1.toInt(), b1.toShort(), os2)
                            o1 = c1.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(1688357995, o1)
                        }
                        (o1 as Method).invoke(null, *os1)
                    } catch (e1: Throwable) {
                        throw e1.cause ?: e1
                    }
                    throw NullPointerException()
                }
                cs[db.lookup] = ls[db.lookup].toInt().toChar()
                try {
                    val os1 = arrayOf<Any?>(db, db)
                    var o1 = ClassResolver.methodCache.get(1688357995)
                    if (o1 == null) {
                        val c1 = (TextUtils.getOffsetAfter("", 0) + 55215).toChar()
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val c2 = ClassResolver.loadClass(
                            c1,
                            5 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                            320 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val b = encodedBytesB.size.toByte()
                        val b1 = (b - 4).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodeStringB(b.toShort(), b1.toInt(), b1.toShort(), os2)
                        o1 = c2.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(1688357995, o1)
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e1: Throwable) {
                    throw e1.cause ?: e1
                }
            }
            // The result goes back through os[0], which each caller casts to String.
            os[0] = String(cs)
        }

        @JvmStatic
        internal fun init() {
            // Called from the companion init block before CREATOR is created.
            decodeChars = charArrayOf()
            decodeKey = 5771969533112069758L
        }

        // Builds an i1 + 1 byte string from encodedBytesA; each byte maps to one char
        private fun decodeStringA(i: Int, i1: Int, i2: Int, os: Array<Any?>) {
            // i3 is incremented before each read, so the first byte read is bs[8 - 2 * i2] and
            // later reads follow consecutively.
            var i3 = 7 - i2 * 2
            // The first output byte is 2 * i + 99. Each following byte is the previous one minus
            // the byte just read minus 12, so 110 followed by a read of -2 gives 100.
            var i4 = i * 2 + 99
            val bs = encodedBytesA
            val bs1 = ByteArray(i1 + 1)
            var i5 = -1
            if (bs == null) {
                i4 = i1 + -i3 - 12
                i5 = -1
            }
            while (true) {
                i5++
                i3++
                bs1[i5] = i4.toByte()
                // Exits after writing i1 + 1 bytes, so i1 = 0 never touches bs. ISO-8859-1 maps
                // each byte to the char with the same unsigned code, 0..255.
                if (i5 == i1) {
                    os[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                i4 = i4 + -bs[i3] - 12
            }
        }

        // Builds a 1 - 2 * i byte string from encodedBytesB; each byte maps to one char
        private fun decodeStringB(s: Short, i: Int, s1: Short, os: Array<Any?>) {
            // The first output byte is 106 - s and the first read index is 4 - 4 * s1; each later
            // byte is the previous one plus the next byte read.
            var i1 = 106 - s
            var i2 = 4 - s1 * 4
            val i3 = i * 2
            val bs = encodedBytesB
            // A positive i makes the size negative and throws NegativeArraySizeException. The loop
            // stops when i5 reaches -2 * i, the last index, so i = 0 writes one byte and reads
            // nothing.
            val bs1 = ByteArray(1 - i3)
            val i4 = 0 - i3
            var i5: Int
            if (bs == null) {
                val i6 = i2
                i5 = 0
                i2++
                i1 = i4 + i6
            } else {
                i5 = 0
            }
            while (true) {
                bs1[i5] = i1.toByte()
                if (i5 == i4) {
                    os[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                i5++
                val b = bs[i2]
                i2++
                i1 += b
            }
        }
    }
}
