/*
 * Holds six display properties: three texts, a nullable secondary text, an Int drawable field and
 * a ResetPhase. Its equals compares the plain fields first. It then builds or reuses a reflective
 * result array, which it caches with a stamp in static fields of classes loaded at runtime. Class,
 * method and field names are produced at runtime by the companion's private decoders. Each
 * reflected Method is memoised in DynamicLoader.methodCache under a fixed Int key that every call
 * site shares. Mutable counters in the companion are shared by all instances and steer branch
 * choices. The companion init must run initShifts before decodeChars is used.
 */
package sg.zentanix.model

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import guard.DecryptState
import o.ReflectionCache as DynamicLoader
import java.lang.reflect.Method

/**
 * Only equals is overridden, so hashCode, toString and copy stay as the data class generates them
 * over all six constructor properties. Equals compares resetPhase only on the path where the two
 * stored values in the result array match.
 */
data class ResetAppProperties(
    var headerText: String,
    var descText: String,
    var primaryButtonText: String,
    var secondaryButtonText: String? = null,
    var animatedVectorDrawable: Int,
    var resetPhase: ResetPhase
) {

    /**
     * Returns true at once for the same instance. Returns false for a non-ResetAppProperties or
     * for any difference in the texts or in animatedVectorDrawable. Past those checks, the answer
     * depends on the result array built or reused below and on resetPhase.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResetAppProperties) {
            // The counter updates on these early exits do not change this call's result. However,
            // controlToggle is read again at the reuse branch, so earlier calls decide which
            // loader arguments a later call computes. For example, controlCounter 0 gives step 33,
            // and controlToggle becomes 33.
            val step = controlCounter + 33
            controlToggle = step % 128
            return false
        }
        if (headerText != other.headerText) {
            val step = controlCounter + 25
            controlToggle = step % 128
            return false
        }
        if (descText != other.descText) {
            val step = controlCounter + 119
            controlToggle = step % 128
            return false
        }
        if (primaryButtonText != other.primaryButtonText) {
            return false
        }
        // Both sides are String?, so two nulls count as equal, and null against any text counts as
        // a difference.
        if (secondaryButtonText != other.secondaryButtonText) {
            val step = controlCounter + 85
            controlToggle = step % 128
            return false
        }
        if (animatedVectorDrawable != other.animatedVectorDrawable) {
            return false
        }

        // Stored timestamp of the last check; any reflection failure ends in a RuntimeException
        var memberSeed = 0
        val storedStamp: Long = try {
            // The sign pattern maps a Long to -1, 0 or 1, so the second loader argument here is 6,
            // 5 or 4. The same pattern recurs wherever loader or decoder arguments are derived
            // from platform calls.
            val holderKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val stampHolder = DynamicLoader.loadClass(
                holderKey,
                5 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1),
                KeyEvent.getModifierMetaStateMask().toByte() + 36
            ) as Class<*>
            // memberSeed starts at 0 and becomes memberNameSeed (87) only after the stamp holder
            // class loads. Any failure in this try throws, so every later decodeMemberName call
            // that derives its start from memberSeed sees 87. If it were still 0, those calls
            // would decode different names.
            memberSeed = memberNameSeed
            // 87 and 1 is 1, so nameStart is 1 and nameShift is 0. The last index is 0+2=2, so a
            // three-byte field name is decoded.
            val nameStart = (memberSeed and 1).toByte()
            val nameShift = (nameStart - 1).toByte()
            val fieldName = arrayOfNulls<Any>(1)
            decodeMemberName(nameStart.toShort(), nameShift.toShort(), (nameShift + 2).toByte().toInt(), fieldName)
            // getLong(null) reads a static field. A value of -1 is treated below as "nothing
            // stored".
            stampHolder.getField(fieldName[0] as String).getLong(null)
        } catch (e: Exception) {
            throw RuntimeException()
        }

        var results: Array<Any?>? = null
        var reused = false
        // With -1, the reuse block is skipped entirely, and the fresh build further down produces
        // the result.
        if (storedStamp != -1L) {
            val step = controlCounter + 5
            controlToggle = step % 128
            // Worked example: a stored stamp of 10000 gives a deadline of 12019. Reuse then
            // happens only while the reflected Long below is 12019 or less.
            val deadline = storedStamp + 2019L
            // The length passed to decodeChars is 21 plus the sign of the zoom timeout, so 20, 21
            // or 22 chars. The reflected method takes no arguments and must return a Long, or the
            // cast fails and becomes a bare RuntimeException.
            val now: Long = try {
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val clockClassName = arrayOfNulls<Any>(1)
                decodeChars(
                    (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 21,
                    charArrayOf(),
                    clockClassName
                )
                val clock = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeChars(MotionEvent.axisFromString("") + 16, charArrayOf(), clockMethodName)
                clock.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // A recent result is reused instead of running the check again
            if (deadline >= now) {
                // The parity of branchStep picks one of two branches. Both read the same static
                // field and run the same key and combine calls. They differ only in how the loader
                // arguments are computed, which matters only when methodCache has no entry yet.
                val branchStep = controlToggle + 75
                controlCounter = branchStep % 128
                val cached: Any? = if (branchStep % 2 != 0) {
                    val resultHolder = DynamicLoader.loadClass(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        TextUtils.indexOf("", "") + 5,
                        View.MeasureSpec.getMode(0) + 35
                    ) as Class<*>
                    // nameStart -1, nameShift 0 and last 2 give a three-byte field name. This is
                    // the same name later written at the fresh path, and it differs from the stamp
                    // name, whose start is 1.
                    val nameStart = (-1).toByte()
                    val nameShift = (nameStart + 1).toByte()
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeMemberName(nameStart.toShort(), nameShift.toShort(), (nameShift + 2).toByte().toInt(), fieldName)
                    val stored = resultHolder.getField(fieldName[0] as String).get(null)
                    try {
                        // Both reflected methods are cached on first lookup under keys shared with
                        // every other call site. After that, none of the loader arguments in this
                        // block are evaluated.
                        var keyMethod = DynamicLoader.methodCache.get(1867116786)
                        if (keyMethod == null) {
                            val keyHolder = DynamicLoader.loadClass(
                                TextUtils.getTrimmedLength("").toChar(),
                                5 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                TextUtils.indexOf("", '0', 0) + 36
                            ) as Class<*>
                            // 87 and 0xb is 3, because only bits 0 and 1 survive. So keyStart and
                            // keyShift are both 3, and last is 3-2=1, giving a two-byte method
                            // name.
                            val keyStart = (memberSeed and 0xb).toByte()
                            val keyShift = keyStart
                            val keyName = arrayOfNulls<Any>(1)
                            decodeMemberName(keyStart.toShort(), keyShift.toShort(), (keyShift - 2).toByte().toInt(), keyName)
                            keyMethod = keyHolder.getMethod(
                                keyName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DynamicLoader.methodCache.put(1867116786, keyMethod)
                        }
                        // The key method receives 2037498826 and 0. The same constant is passed as
                        // the last argument to the check method when a fresh result is built.
                        val key = (keyMethod as Method).invoke(null, 2037498826, 0) as Int
                        var combineMethod = DynamicLoader.methodCache.get(-1757313604)
                        if (combineMethod == null) {
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val complexValue = TypedValue.complexToFloat(0)
                            combineMethod = (DynamicLoader.loadClass(
                                (62959 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar(),
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 4,
                                (if (complexValue > 0.0F) 1 else if (complexValue == 0.0F) 0 else -1) + 470
                            ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                            DynamicLoader.methodCache.put(-1757313604, combineMethod)
                        }
                        (combineMethod as Method).invoke(null, stored, key)
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown inside the target in
                        // InvocationTargetException. Rethrowing its cause surfaces the original
                        // exception, and failures with no cause are rethrown unchanged. Every
                        // reflective try in this class follows this rule.
                        throw e.cause ?: e
                    }
                } else {
                    val holderKey = View.resolveSize(0, 0).toChar()
                    val holderSize = (ViewConfiguration.getJumpTapTimeout() shr 16) + 5
                    val length = PointF.length(0.0F, 0.0F)
                    val resultHolder = DynamicLoader.loadClass(
                        holderKey,
                        holderSize,
                        35 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1)
                    ) as Class<*>
                    val nameStart = (-1).toByte()
                    val nameShift = (nameStart + 1).toByte()
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeMemberName(nameStart.toShort(), nameShift.toShort(), (nameShift + 2).toByte().toInt(), fieldName)
                    val stored = resultHolder.getField(fieldName[0] as String).get(null)
                    try {
                        var keyMethod = DynamicLoader.methodCache.get(1867116786)
                        if (keyMethod == null) {
                            val keyHolder = DynamicLoader.loadClass(
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                5 - Gravity.getAbsoluteGravity(0, 0),
                                android.os.Process.getGidForName("") + 36
                            ) as Class<*>
                            val keyStart = (memberSeed and 0xb).toByte()
                            val keyShift = keyStart
                            val keyName = arrayOfNulls<Any>(1)
                            decodeMemberName(keyStart.toShort(), keyShift.toShort(), (keyShift - 2).toByte().toInt(), keyName)
                            keyMethod = keyHolder.getMethod(
                                keyName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DynamicLoader.methodCache.put(1867116786, keyMethod)
                        }
                        val key = (keyMethod as Method).invoke(null, 2037498826, 0) as Int
                        var combineMethod = DynamicLoader.methodCache.get(-1757313604)
                        if (combineMethod == null) {
                            combineMethod = (DynamicLoader.loadClass(
                                (62958 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                View.getDefaultSize(0, 0) + 5,
                                470 - (android.os.Process.myPid() shr 22)
                            ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                            DynamicLoader.methodCache.put(-1757313604, combineMethod)
                        }
                        (combineMethod as Method).invoke(null, stored, key)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The combine output from either branch is cast to an array and becomes the
                // result. Setting reused stops the fresh build below.
                results = cached as Array<Any?>?
                reused = true
            }
        }

        // A fresh build runs when there is no stamp or when the deadline has passed. It obtains a
        // Context, an identity Int and two decoded names, then calls the check method.
        if (!reused) {
            val contextClassName = arrayOfNulls<Any>(1)
            decodeChars((android.os.Process.myTid() shr 22) + 26, charArrayOf(), contextClassName)
            val contextHolder = Class.forName(contextClassName[0] as String)
            val contextMethodName = arrayOfNulls<Any>(1)
            decodeChars(18 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf(), contextMethodName)
            // Any non-null Context is swapped for its applicationContext. A null is still passed
            // to the check method, but then nothing is stored, so the next call builds afresh as
            // well.
            var context = contextHolder.getMethod(contextMethodName[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            val identityClassName = arrayOfNulls<Any>(1)
            decodeChars(
                16 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                charArrayOf(),
                identityClassName
            )
            val identityHolder = Class.forName(identityClassName[0] as String)
            val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            val identityMethodName = arrayOfNulls<Any>(1)
            decodeChars(
                16 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1),
                charArrayOf(),
                identityMethodName
            )
            // The identity method is invoked with this instance, so its Int depends on the
            // receiver of equals and never on other.
            val identity = identityHolder.getMethod(identityMethodName[0] as String, Any::class.java)
                .invoke(null, this) as Int
            // The two names go in as a String array, element 0 first. The check method's signature
            // requires exactly that type.
            val names = arrayOfNulls<String>(2)
            val firstName = arrayOfNulls<Any>(1)
            decodeChars(TextUtils.indexOf("", "", 0, 0) + 64, charArrayOf(), firstName)
            names[0] = firstName[0] as String
            val secondName = arrayOfNulls<Any>(1)
            decodeChars(64 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), secondName)
            names[1] = secondName[0] as String
            // The check takes the Context, the names, the identity, the constant 1 and the same
            // 2037498826 used at the reuse path. It returns the array whose elements 0, 1 and 2
            // are read below.
            val fresh: Array<Any?>? = try {
                var checkMethod = DynamicLoader.methodCache.get(698878527)
                if (checkMethod == null) {
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val checkHolder = DynamicLoader.loadClass(
                        ((if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) - 1).toChar(),
                        5 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        35 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    ) as Class<*>
                    // nameStart 1 and nameShift 2 make last 0, so this method name is a single
                    // byte.
                    val nameStart = (memberSeed and 1).toByte()
                    val nameShift = (nameStart + 1).toByte()
                    val checkName = arrayOfNulls<Any>(1)
                    decodeMemberName(nameStart.toShort(), nameShift.toShort(), (nameShift - 2).toByte().toInt(), checkName)
                    checkMethod = checkHolder.getMethod(
                        checkName[0] as String,
                        Context::class.java,
                        Array<String>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    DynamicLoader.methodCache.put(698878527, checkMethod)
                }
                (checkMethod as Method).invoke(null, context, names, identity, 1, 2037498826) as Array<Any?>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val freshSecond = (fresh!![1] as IntArray)[0]
            val freshFirst = (fresh[0] as IntArray)[0]
            // The result and a new stamp are written to static fields only when a Context exists.
            // These writes are what let a later call within the window take the reuse path.
            if (context != null) {
                val resultHolder = DynamicLoader.loadClass(
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    4 - KeyEvent.getModifierMetaStateMask().toByte(),
                    KeyEvent.getDeadChar(0, 0) + 35
                ) as Class<*>
                val nameStart = (-1).toByte()
                val nameShift = (nameStart + 1).toByte()
                val resultName = arrayOfNulls<Any>(1)
                decodeMemberName(nameStart.toShort(), nameShift.toShort(), (nameShift + 2).toByte().toInt(), resultName)
                // This is the same three-byte field read at the reuse path. Storing fresh here is
                // what the combine step unpacks on later reuse.
                resultHolder.getField(resultName[0] as String).set(null, fresh)
                val checkedAt: Long = try {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeChars(22 - (android.os.Process.myPid() shr 22), charArrayOf(), clockClassName)
                    val clock = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeChars(Color.blue(0) + 15, charArrayOf(), clockMethodName)
                    clock.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampHolder = DynamicLoader.loadClass(
                    View.MeasureSpec.getMode(0).toChar(),
                    TextUtils.lastIndexOf("", '0', 0) + 6,
                    (ViewConfiguration.getTouchSlop() shr 8) + 35
                ) as Class<*>
                val stampStart = (memberSeed and 1).toByte()
                val stampShift = (stampStart - 1).toByte()
                val stampName = arrayOfNulls<Any>(1)
                decodeMemberName(stampStart.toShort(), stampShift.toShort(), (stampShift + 2).toByte().toInt(), stampName)
                // The stamp goes into the same field read at the top of the check. Its value is
                // the reflected Long taken just after the result was stored.
                stampHolder.getField(stampName[0] as String).set(null, checkedAt)
            }
            results = fresh
        }

        // Either path assigned results by now. A null from a cast combine output or from the check
        // method surfaces here as NullPointerException from !!.
        val checked = results!!
        // Elements 0 and 1 are IntArrays whose first ints are compared. Element 2 carries the seed
        // fed to the key method on both the match and mismatch paths.
        val secondValue = (checked[1] as IntArray)[0]
        val firstValue = (checked[0] as IntArray)[0]
        // Equal values lead to the resetPhase comparison and the computed return. Unequal values
        // fall through to the reporting path, which never returns normally.
        if (firstValue == secondValue) {
            val firstSeed = (checked[2] as IntArray)[0]
            // Each pass turns an element-2 seed into a key and then combines an array with it. The
            // second pass takes its seed and input array from the first pass's output, so the two
            // passes cannot be reordered.
            val mixedOnce: Array<Any?>? = try {
                var keyMethod = DynamicLoader.methodCache.get(1867116786)
                if (keyMethod == null) {
                    val keyHolder = DynamicLoader.loadClass(
                        (android.os.Process.myTid() shr 22).toChar(),
                        5 - KeyEvent.getDeadChar(0, 0),
                        35 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>
                    val keyStart = (memberSeed and 0xb).toByte()
                    val keyShift = keyStart
                    val keyName = arrayOfNulls<Any>(1)
                    decodeMemberName(keyStart.toShort(), keyShift.toShort(), (keyShift - 2).toByte().toInt(), keyName)
                    keyMethod = keyHolder.getMethod(
                        keyName[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    DynamicLoader.methodCache.put(1867116786, keyMethod)
                }
                val key = (keyMethod as Method).invoke(null, firstSeed, 0) as Int
                var combineMethod = DynamicLoader.methodCache.get(-1757313604)
                if (combineMethod == null) {
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    combineMethod = (DynamicLoader.loadClass(
                        (62958 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)).toChar(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 5,
                        View.combineMeasuredStates(0, 0) + 470
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    DynamicLoader.methodCache.put(-1757313604, combineMethod)
                }
                (combineMethod as Method).invoke(null, checked, key) as Array<Any?>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val secondSeed = (mixedOnce!![2] as IntArray)[0]
            val mixedTwice: Array<Any?>? = try {
                var keyMethod = DynamicLoader.methodCache.get(1867116786)
                if (keyMethod == null) {
                    val holderKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                    val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val keyHolder = DynamicLoader.loadClass(
                        holderKey,
                        4 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1),
                        View.resolveSizeAndState(0, 0, 0) + 35
                    ) as Class<*>
                    val keyStart = (memberSeed and 0xb).toByte()
                    val keyShift = keyStart
                    val keyName = arrayOfNulls<Any>(1)
                    decodeMemberName(keyStart.toShort(), keyShift.toShort(), (keyShift - 2).toByte().toInt(), keyName)
                    keyMethod = keyHolder.getMethod(
                        keyName[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    DynamicLoader.methodCache.put(1867116786, keyMethod)
                }
                val key = (keyMethod as Method).invoke(null, secondSeed, 0) as Int
                var combineMethod = DynamicLoader.methodCache.get(-1757313604)
                if (combineMethod == null) {
                    val holderKey = (TextUtils.indexOf("", "") + 62958).toChar()
                    val holderSize = TextUtils.lastIndexOf("", '0', 0) + 6
                    val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    combineMethod = (DynamicLoader.loadClass(
                        holderKey,
                        holderSize,
                        (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 470
                    ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                    DynamicLoader.methodCache.put(-1757313604, combineMethod)
                }
                (combineMethod as Method).invoke(null, mixedOnce, key) as Array<Any?>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val step = controlCounter + 51
            controlToggle = step % 128
            // resetPhase is compared only after both passes have run, so a phase mismatch still
            // pays for them and still bumps controlToggle first.
            if (resetPhase != other.resetPhase) {
                return false
            }
            // The lines below rely on two identities: (a and b)+(a or b) and ((a or b) shl 1)-(a
            // xor b) both equal a+b. So sumA is square+scaledA, sumB is sumA+scaledB and offset is
            // sumB+0x88285410, all wrapping in 32-bit Int.
            val base = (mixedTwice!![2] as IntArray)[0]
            val square = base * base
            val scaledA = -(1417067353 * base)
            val sumA = (square and scaledA) + (square or scaledA)
            val scaledB = -(base * 1087422367)
            val sumB = ((sumA or scaledB) shl 1) - (scaledB xor sumA)
            val offset = (sumB and 0x88285410.toInt()) + (0x88285410.toInt() or sumB)
            val highBits = offset shr 26
            // 0xffffff81 is -127, so highPart is (highBits-127)/64 + 1 with truncating division.
            // For example, highBits 0 gives -127/64 = -1, so highPart is 0.
            val highPart = (((highBits or 0xffffff81.toInt()) shl 1) - (highBits xor 0xffffff81.toInt())) / 64 - -1
            val midBits = offset shr 23
            // 0xfffffc01 equals the inverse of 0x3fe. The xor plus shifted-and form is therefore
            // midBits-1023, and midPart is (midBits-1023)/512. For example, midBits 0 gives -1.
            val midPart = ((midBits xor 0xfffffc01.toInt()) + ((midBits and 0x3fe.inv()) shl 1)) / 512
            // Both bracketed terms are additions by the same identity. So mixed is 8 minus
            // ((offset+highPart) xor (midPart+1)).
            val mixed = -((((offset or highPart) shl 1) - (highPart xor offset)) xor
                    (((midPart or 1) shl 1) - (midPart xor 1))) + 8
            val lowBits = mixed shr 21
            // 0xffe.inv() is 0xfffff001, which is -4095, so lowPart is (lowBits-4095)/2048.
            // adjusted is lowPart+1.
            val lowPart = ((lowBits xor 0xfffff001.toInt()) + ((lowBits and 0xffe.inv()) shl 1)) / 2048
            val adjusted = ((lowPart or 1) shl 1) - (lowPart xor 1)
            // The mask is -((adjusted xor 1)+((adjusted and 1) shl 1)), which is -(adjusted+1).
            // The result is bit 0 of 8136 divided by 1017 times (mixed and mask). For example, a
            // masked 1 gives 8 (false), a masked 2 gives 4 (false), and a masked 8 gives 1 (true).
            return ((8136 / ((mixed and -((adjusted xor 1) + ((adjusted and 1) shl 1))) * 1017)) and 1) != 0
        }

        // Mismatch: report both values, then fail
        val report = (secondValue xor firstValue).toLong() xor 0xd2423a5500000000UL.toLong()
        // report is built from toLong, which sign-extends the xor of the two ints. The constant
        // has zero low 32 bits, so the low half of report is that xor, and only the high half is
        // flipped. Values 5 and 3 give low bits 6. A one-byte class name of six bytes and a
        // one-byte method name are decoded, and the reporter is called with report and a fixed
        // Long.
        try {
            val classStart = 1.toByte()
            val classShift = (classStart - 1).toByte()
            val reportClassName = arrayOfNulls<Any>(1)
            decodeMismatchName(classStart, classShift.toShort(), (classShift + 1).toByte().toInt(), reportClassName)
            val reporter = Class.forName(reportClassName[0] as String)
            val methodStart = 0.toByte()
            val methodShift = methodStart
            val reportMethodName = arrayOfNulls<Any>(1)
            decodeMismatchName(methodStart, methodShift.toShort(), methodShift.toInt(), reportMethodName)
            reporter.getMethod(
                reportMethodName[0] as String,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType
            ).invoke(null, report, -767411691L)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // After reporting, a key-and-combine pass still runs on the checked array with its
        // element-2 seed, and its return value is not used. The method then ends in
        // NullPointerException, so this path never returns true or false.
        val tailSeed = (checked[2] as IntArray)[0]
        try {
            var keyMethod = DynamicLoader.methodCache.get(1867116786)
            if (keyMethod == null) {
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val keyHolder = DynamicLoader.loadClass(
                    ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar(),
                    5 - (KeyEvent.getMaxKeyCode() shr 16),
                    35 - View.MeasureSpec.getMode(0)
                ) as Class<*>
                val keyStart = (memberSeed and 0xb).toByte()
                val keyShift = keyStart
                val keyName = arrayOfNulls<Any>(1)
                decodeMemberName(keyStart.toShort(), keyShift.toShort(), (keyShift - 2).toByte().toInt(), keyName)
                keyMethod = keyHolder.getMethod(
                    keyName[0] as String,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                DynamicLoader.methodCache.put(1867116786, keyMethod)
            }
            val key = (keyMethod as Method).invoke(null, tailSeed, 0) as Int
            var combineMethod = DynamicLoader.methodCache.get(-1757313604)
            if (combineMethod == null) {
                combineMethod = (DynamicLoader.loadClass(
                    (62958 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                    TextUtils.getOffsetBefore("", 0) + 5,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 470
                ) as Class<*>).getMethod("", Array<Any>::class.java, Int::class.javaPrimitiveType)
                DynamicLoader.methodCache.put(-1757313604, combineMethod)
            }
            (combineMethod as Method).invoke(null, checked, key)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        throw NullPointerException()
    }

    /**
     * Entries are compared by identity in equals, and only on the path where the two stored values
     * match.
     */
    enum class ResetPhase {
        INITIAL, CONFIRM_RESET, RESETTED
    }

    companion object {

        /**
         * The byte tables and seeds feed the three name decoders. decodeCounter/decodeToggle and
         * controlCounter/controlToggle are mutable and shared across every instance and every
         * call.
         */
        private val stepNameBytes = byteArrayOf()
        private val stepNameSeed: Int = 119
        private var decodeCounter = 0
        private var decodeToggle = 1
        private val mismatchNameBytes = byteArrayOf()
        private val mismatchNameSeed: Int = 156
        private val memberNameBytes = byteArrayOf()
        private val memberNameSeed: Int = 87
        private var controlCounter = 0
        private var controlToggle = 1
        private var cipherKey0 = '\u0000'
        private var cipherKey1 = '\u0000'
        private var cipherKey2 = '\u0000'
        private var cipherKey3 = '\u0000'

        /**
         * initShifts runs first, so the keys are set before any decode. At this point
         * controlCounter is 0, so step is 79, which is odd, and the throw is not taken.
         */
        init {
            initShifts()
            val step = controlCounter + 79
            controlToggle = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Assigns fixed values to the four keys. Calling it again only restores the same values.
         */
        internal fun initShifts() {
            cipherKey0 = '\u95b4'
            cipherKey3 = '\u1332'
            cipherKey1 = '\u33c1'
            cipherKey2 = '\u82f2'
        }

        // Deciphers pairs of chars with 16 rounds of a TEA-style mix and writes the first `length` chars
        private fun decodeChars(length: Int, chars: CharArray, out: Array<Any?>) {
            // A fresh DecryptState is created per call, and its index is the cursor for chars.
            // Nothing in this method changes index after this line, so advancing through the loop
            // depends on the reflected step method that receives state.
            val state = DecryptState()
            val decoded = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < chars.size) {
                val step = decodeCounter + 91
                decodeToggle = step % 128
                // delta restarts at 58224 for every block and drops by 40503 each round, wrapping
                // in Int. After one round it is 17721.
                var delta = 58224
                var round: Int
                // The parity of step picks the block layout. An even step copies one char into
                // both halves and starts at round 1, giving 15 rounds. An odd step takes two
                // adjacent chars and starts at round 0, giving 16 rounds.
                if (step % 2 == 0) {
                    block[1] = chars[state.index]
                    block[0] = chars[state.index]
                    round = 1
                } else {
                    block[0] = chars[state.index]
                    block[1] = chars[state.index + 1]
                    round = 0
                }
                while (round < 16) {
                    val roundStep = decodeToggle + 101
                    decodeCounter = roundStep % 128
                    val right = block[1]
                    val left = block[0]
                    // Only the low 16 bits of cipherKey0 xor the 64-bit constant survive
                    // toInt().toChar(). That value is added to left shl 4, and the sum is xored
                    // with left plus delta.
                    val leftMix = (left.code + delta) xor
                            ((left.code shl 4) + (cipherKey0.code.toLong() xor 0x8df8206213ac855eUL.toLong()).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val firstRoundKey = cipherKey1
                    // The round method takes the right half, the mix, left ushr 5 and cipherKey1,
                    // and returns the new right half as a Char.
                    val newRight: Char = try {
                        var roundMethod = DynamicLoader.methodCache.get(-342708126)
                        if (roundMethod == null) {
                            roundMethod = (DynamicLoader.loadClass(
                                (51988 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                5 - Color.blue(0),
                                460 - (android.os.Process.myTid() shr 22)
                            ) as Class<*>).getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DynamicLoader.methodCache.put(-342708126, roundMethod)
                        }
                        (roundMethod as Method).invoke(null, right.code, leftMix, leftShift, firstRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    // carried is the left half from before this round. The second half-round
                    // updates it from the new right half, this time with cipherKey2 and
                    // cipherKey3.
                    val carried = block[0]
                    val rightMix = (newRight.code + delta) xor
                            ((newRight.code shl 4) + (cipherKey2.code.toLong() xor 0x8df8206213ac855eUL.toLong()).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val secondRoundKey = cipherKey3
                    val newLeft: Char = try {
                        var roundMethod = DynamicLoader.methodCache.get(-342708126)
                        if (roundMethod == null) {
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            roundMethod = (DynamicLoader.loadClass(
                                ((if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 51988).toChar(),
                                4 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 460
                            ) as Class<*>).getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DynamicLoader.methodCache.put(-342708126, roundMethod)
                        }
                        (roundMethod as Method).invoke(null, carried.code, rightMix, rightShift, secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // Subtracting after both halves are updated means each round's two halves
                    // share one delta value.
                    delta -= 40503
                    round++
                    val nextStep = decodeCounter + 37
                    decodeToggle = nextStep % 128
                }
                // Both halves land at index and index+1. With the even layout, both start from the
                // same source char.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                // The step method is looked up once and then cached under -81378644. Its name is
                // decoded from stepNameBytes and its seed, and it is invoked with state as both
                // arguments.
                try {
                    var stepMethod = DynamicLoader.methodCache.get(-81378644)
                    if (stepMethod == null) {
                        val stepHolder = DynamicLoader.loadClass(
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 4033).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 5,
                            360 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        val nameStart = (stepNameBytes[0] - 1).toByte()
                        val nameShift = nameStart
                        val stepName = arrayOfNulls<Any>(1)
                        decodeStepName(nameStart, nameShift.toInt(), nameShift.toInt(), stepName)
                        stepMethod = stepHolder.getMethod(stepName[0] as String, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(-81378644, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. String(char[], int, int) throws if length is
            // negative or exceeds decoded.size.
            out[0] = String(decoded, 0, length)
        }

        // Bytes map one to one onto chars 0..255, as with a zero high byte
        private fun decodeMemberName(start: Short, shift: Short, last: Int, out: Array<Any?>) {
            // The first byte is 105-2*shift. The loop bumps index before each check, so the first
            // table read is at start+5. Each later byte adds source[index]-12 to the running
            // value, and decoding stops after position last, giving last+1 bytes read as
            // ISO-8859-1.
            var value = 105 - shift * 2
            var index = start + 4
            val source = memberNameBytes
            val decoded = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                value = value + last - 12
                position = 0
            } else {
                position = 0
            }
            while (true) {
                decoded[position] = value.toByte()
                index++
                val nextPosition = position + 1
                if (position == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                value = value + source[index] - 12
                position = nextPosition
            }
        }

        /**
         * last is count*5, so count 1 gives six bytes and count 0 gives one. The first byte is
         * offset*14+97. Each later byte adds source[index]-5, with reads starting at 4-3*shift.
         */
        private fun decodeMismatchName(count: Byte, shift: Short, offset: Int, out: Array<Any?>) {
            val last = count * 5
            val source = mismatchNameBytes
            var index = 3 - shift * 3
            var value = offset * 14 + 97
            val decoded = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                position = 0
                value = last + index - 5
            } else {
                position = 0
            }
            while (true) {
                decoded[position] = value.toByte()
                if (position == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                index++
                val next = source[index]
                position++
                value = value + next - 5
            }
        }

        /**
         * size is scaled by 4 and negated, so size -1 gives a five-byte array with last index 4.
         * position starts at -1 and is bumped before each write. The first byte is 100-4*shift,
         * and each later byte subtracts source[index], with reads starting at start*4+4.
         */
        private fun decodeStepName(start: Byte, shift: Int, size: Int, out: Array<Any?>) {
            val source = stepNameBytes
            var index = start * 4 + 4
            val scaled = size * 4
            var value = 100 - shift * 4
            val decoded = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                value = index++ + -value
            }
            while (true) {
                position++
                decoded[position] = value.toByte()
                if (position == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val next = source[index]
                index++
                value += -next
            }
        }
    }
}
