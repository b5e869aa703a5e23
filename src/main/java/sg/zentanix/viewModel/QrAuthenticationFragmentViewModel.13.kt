package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import interpreter.FlowInterpreter2
import sg.zentanix.model.QrAuthResponse
import sg.zentanix.model.ScamWarningLoadingObject

/**
 * Each getter builds an opcode table and runs it through FlowInterpreter2 to read one private
 * field.
 */
class QrAuthenticationFragmentViewModel(application: Application) : AndroidViewModel(application) {
    // Read back by the interpreted getters below.
    private val loadingState: MutableStateFlow<Boolean>
    private val authResponseState: MutableState<QrAuthResponse?>
    private val scamWarningLazy: Lazy<ScamWarningLoadingObject?>

    // Decodes the opcode table reflectively, then interprets it to read loadingState.
    fun getLoadingState(): MutableStateFlow<Boolean> {
        try {
            val dx = FlowInterpreter2(this)
            // The mask, then toByte, keeps only the bits of 0x5B, so b1 is always 0..91 and never
            // negative. For example, keySeed 0x1FF gives 0x15B, which becomes byte 0x5B (91).
            val b1 = (keySeed and 0x15b).toByte()
            val args = arrayOfNulls<Any>(1)
            decodeString(7621.toShort(), 1728, b1.toInt(), args)
            val s = args[0] as String
            val s1 = 3889.toShort()
            val args1 = arrayOfNulls<Any>(1)
            decodeString(s1, 1860, 74, args1)
            val s2 = args1[0] as String
            val s3: Short
            val s4: Short
            val args2: Array<Any?>
            try {
                val callArgs = arrayOf<Any?>(s2)
                s3 = 8712.toShort()
                s4 = 1845.toShort()
                val b2 = encodedStrings[93]
                val args4 = arrayOfNulls<Any>(1)
                decodeString(s3, s4.toInt(), b2.toInt(), args4)
                val clazz = Class.forName(args4[0] as String)
                val b3 = encodedStrings[64]
                val args5 = arrayOfNulls<Any>(1)
                decodeString(2096.toShort(), 1856, b3.toInt(), args5)
                val name = args5[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val b4 = encodedStrings[93]
                val args6 = arrayOfNulls<Any>(1)
                decodeString(s3, s4.toInt(), b4.toInt(), args6)
                paramTypes[0] = Class.forName(args6[0] as String)
                // This calls a public instance method, found by its decoded name, on the decoded
                // string s with s2 as the one argument. A result that is not an array fails the
                // cast with ClassCastException.
                args2 = clazz.getMethod(name, *paramTypes).invoke(s, *callArgs) as Array<Any?>
            } catch (e1: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException. Rethrowing the
                // cause gives callers the original exception.
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            // There is one opcode per element of the decoded array, kept in the same order.
            val codes = IntArray(args2.size)
            for (i1 in args2.indices) {
                val o1 = args2[i1]
                val s5: Short
                val s6: Short
                val encoded: ByteArray
                val o2: Any?
                try {
                    val callArgs = arrayOf<Any?>(o1)
                    s5 = 206.toShort()
                    s6 = 1844.toShort()
                    encoded = encodedStrings
                    val b2 = encoded[93]
                    val args4 = arrayOfNulls<Any>(1)
                    decodeString(s5, s6.toInt(), b2.toInt(), args4)
                    val clazz = Class.forName(args4[0] as String)
                    val b3 = encoded[15]
                    val args5 = arrayOfNulls<Any>(1)
                    decodeString(9887.toShort(), 1854, b3.toInt(), args5)
                    val name = args5[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val b4 = encoded[93]
                    val args6 = arrayOfNulls<Any>(1)
                    decodeString(s3, s4.toInt(), b4.toInt(), args6)
                    paramTypes[0] = Class.forName(args6[0] as String)
                    // invoke(null) requires the resolved method to be static. It turns one array
                    // element into an object that the no-argument getter below reads as the
                    // opcode.
                    o2 = clazz.getMethod(name, *paramTypes).invoke(null, *callArgs)
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                val intValue: Int
                try {
                    val b2 = encodedStrings[93]
                    val args3 = arrayOfNulls<Any>(1)
                    decodeString(s5, s6.toInt(), b2.toInt(), args3)
                    val clazz = Class.forName(args3[0] as String)
                    val b3 = encodedStrings[70]
                    val args4 = arrayOfNulls<Any>(1)
                    decodeString(9893.toShort(), 1853, b3.toInt(), args4)
                    // The getter must return a boxed Int, or the cast throws ClassCastException.
                    intValue = clazz.getMethod(args4[0] as String).invoke(o2) as Int
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                codes[i1] = intValue
            }
            var i1 = 0
            while (true) {
                // This is the index of the next opcode. It is used for a fall-through and, if the
                // step throws, to pick a handler.
                val i2 = i1 + 1
                try {
                    // A negative result from a step is a control code handled below. Any other
                    // value falls through to i2.
                    when (dx.step(codes[i1])) {
                        -18 -> { i1 = 34; continue }
                        -17 -> {
                            // Branches on the result of step 23. A value of 10 jumps to 30, and
                            // anything else jumps to 7.
                            dx.step(23)
                            if (dx.lastValue != 10) {
                                i1 = 7
                                continue
                            }
                            i1 = 30
                            continue
                        }
                        -16 -> {
                            dx.step(10)
                            // This throw is caught by the handler below, the same as a failure
                            // inside a step.
                            throw dx.currentValue as Throwable
                        }
                        -15 -> { i1 = 35; continue }
                        -14 -> { i1 = 37; continue }
                        -13 -> {
                            // Zero jumps to 28, and a nonzero value falls through to the next
                            // index.
                            dx.step(17)
                            if (dx.lastValue == 0) {
                                i1 = 28
                                continue
                            }
                        }
                        -12 -> {
                            dx.flag = 1
                            dx.step(3)
                            dx.step(16)
                            // This is held in the companion, so it outlives this call and is
                            // shared with the other getters and every instance.
                            savedStateB = dx.lastValue
                        }
                        -11 -> {
                            // Restores the flag from the value the -7 code saved. It is 0 until a
                            // save has run.
                            dx.flag = savedStateA
                            dx.step(11)
                        }
                        -10 -> { i1 = 1; continue }
                        -9 -> { i1 = 19; continue }
                        -8 -> {
                            // Zero jumps to 18, and a nonzero value falls through.
                            dx.step(32)
                            if (dx.lastValue == 0) {
                                i1 = 18
                                continue
                            }
                        }
                        -7 -> {
                            dx.flag = 1
                            dx.step(3)
                            dx.step(16)
                            savedStateA = dx.lastValue
                        }
                        -6 -> {
                            // Restores the flag from the value the -12 code saved. It is 0 until a
                            // save has run.
                            dx.flag = savedStateB
                            dx.step(11)
                        }
                        -5 -> {
                            dx.step(10)
                            // Only MutableStateFlow is checked at runtime, because the Boolean
                            // type argument is erased.
                            return dx.currentValue as MutableStateFlow<Boolean>
                        }
                        -4 -> { i1 = 9; continue }
                        -3 -> { i1 = 20; continue }
                        -2 -> {
                            dx.flag = 1
                            dx.step(3)
                            dx.step(4)
                            // The cast throws ClassCastException unless the current value is an
                            // instance of this class.
                            dx.pending = (dx.currentValue as QrAuthenticationFragmentViewModel).loadingState
                            dx.step(5)
                        }
                        -1 -> { i1 = 4; continue }
                        else -> {}
                    }
                    i1 = i2
                } catch (e1: Throwable) {
                    // Chooses a handler from i2, the index after the step that threw. A throwable
                    // of the decoded class with i2 in 9..10, 13..19 or 23..29 resumes at 39, and
                    // with i2 in 20..21 at 40. Any throwable with i2 in 31..34 resumes at 29.
                    // Everything else is rethrown, including a throwable at i2 22 or 30.
                    val s5 = 1842.toShort()
                    val encoded = encodedStrings
                    val b2 = encoded[93]
                    val args3 = arrayOfNulls<Any>(1)
                    decodeString(s1, s5.toInt(), b2.toInt(), args3)
                    val instance = Class.forName(args3[0] as String).isInstance(e1)
                    i1 = 39
                    if (!instance || i2 < 9 || i2 > 10) {
                        val b3 = encoded[93]
                        val args4 = arrayOfNulls<Any>(1)
                        decodeString(s1, s5.toInt(), b3.toInt(), args4)
                        if (!Class.forName(args4[0] as String).isInstance(e1) || i2 < 13 || i2 > 19) {
                            val b4 = encoded[93]
                            val args5 = arrayOfNulls<Any>(1)
                            decodeString(s1, s5.toInt(), b4.toInt(), args5)
                            if (Class.forName(args5[0] as String).isInstance(e1) && i2 >= 20 && i2 <= 21) {
                                i1 = 40
                            } else {
                                val b5 = encoded[93]
                                val args6 = arrayOfNulls<Any>(1)
                                decodeString(s1, s5.toInt(), b5.toInt(), args6)
                                if (!Class.forName(args6[0] as String).isInstance(e1) || i2 < 23 || i2 > 29) {
                                    if (i2 < 31 || i2 > 34) {
                                        throw e1
                                    }
                                    i1 = 29
                                }
                            }
                        }
                    }
                    // Step 26 runs with the caught throwable as the pending value, and the loop
                    // then resumes at the index chosen above.
                    dx.pending = e1
                    dx.step(26)
                }
            }
        } catch (undeclared: Throwable) {
            // Writing throw at the call site ends the catch in a throw, so the method needs no
            // return after it.
            throw rethrow(undeclared)
        }
    }

    // Decodes the opcode table reflectively, then interprets it to read the value of authResponseState.
    fun getAuthResponse(): QrAuthResponse? {
        try {
            val dx = FlowInterpreter2(this)
            // As in getLoadingState, b1 = keySeed and 0x5B, always in 0..91.
            val b1 = (keySeed and 0x15b).toByte()
            val args = arrayOfNulls<Any>(1)
            decodeString(12477.toShort(), 1752, b1.toInt(), args)
            var i1 = 0
            val s = args[0] as String
            val args1 = arrayOfNulls<Any>(1)
            decodeString(3889.toShort(), 1860, 74, args1)
            val s1 = args1[0] as String
            val e1: Throwable
            // A failure while building the opcode table is kept in e1 and leaves the block. After
            // the block it is unwrapped and thrown.
            l1@ run {
                val s2: Short
                val s3: Short
                val args2: Array<Any?>
                try {
                    val callArgs = arrayOf<Any?>(s1)
                    s2 = 8712.toShort()
                    s3 = 1845.toShort()
                    val encoded = encodedStrings
                    val b2 = encoded[93]
                    val args4 = arrayOfNulls<Any>(1)
                    decodeString(s2, s3.toInt(), b2.toInt(), args4)
                    val clazz = Class.forName(args4[0] as String)
                    val b3 = encoded[64]
                    val args5 = arrayOfNulls<Any>(1)
                    decodeString(2096.toShort(), 1856, b3.toInt(), args5)
                    val name = args5[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val b4 = encoded[93]
                    val args6 = arrayOfNulls<Any>(1)
                    decodeString(s2, s3.toInt(), b4.toInt(), args6)
                    paramTypes[0] = Class.forName(args6[0] as String)
                    args2 = clazz.getMethod(name, *paramTypes).invoke(s, *callArgs) as Array<Any?>
                } catch (e2: Throwable) {
                    e1 = e2
                    return@run
                }
                val codes = IntArray(args2.size)
                var i2 = 0
                while (true) {
                    if (i2 < args2.size) {
                        val o1 = args2[i2]
                        val intValue: Int
                        try {
                            val callArgs = arrayOf<Any?>(o1)
                            val s4 = 206.toShort()
                            val s5 = 1844.toShort()
                            val encoded = encodedStrings
                            val b2 = encoded[93]
                            val args4 = arrayOfNulls<Any>(1)
                            decodeString(s4, s5.toInt(), b2.toInt(), args4)
                            val clazz = Class.forName(args4[0] as String)
                            val b3 = encoded[15]
                            val args5 = arrayOfNulls<Any>(1)
                            decodeString(9887.toShort(), 1854, b3.toInt(), args5)
                            val name = args5[0] as String
                            val paramTypes = arrayOfNulls<Class<*>>(1)
                            val b4 = encoded[93]
                            val args6 = arrayOfNulls<Any>(1)
                            decodeString(s2, s3.toInt(), b4.toInt(), args6)
                            paramTypes[0] = Class.forName(args6[0] as String)
                            val o2 = clazz.getMethod(name, *paramTypes).invoke(null, *callArgs)
                            val b5 = encoded[93]
                            val args7 = arrayOfNulls<Any>(1)
                            decodeString(s4, s5.toInt(), b5.toInt(), args7)
                            val clazz2 = Class.forName(args7[0] as String)
                            val b6 = encoded[70]
                            val args8 = arrayOfNulls<Any>(1)
                            decodeString(9893.toShort(), 1853, b6.toInt(), args8)
                            intValue = clazz2.getMethod(args8[0] as String).invoke(o2) as Int
                        } catch (e2: Throwable) {
                            e1 = e2
                            return@run
                        }
                        codes[i2] = intValue
                        i2++
                        i1 = 0
                        continue
                    }
                    // There is no try in this loop. An exception from a step goes straight to the
                    // outer catch and is never matched to a resume index.
                    while (true) {
                        var i3 = i1 + 1
                        val mpH: Any?
                        when (dx.step(codes[i1])) {
                            -16 -> { i1 = 11; continue }
                            -15 -> { i1 = 34; continue }
                            -14 -> {
                                // Zero makes the next index 33, and a nonzero value keeps the next
                                // one.
                                dx.step(17)
                                if (dx.lastValue == 0) {
                                    i3 = 33
                                }
                            }
                            -13 -> { i1 = 1; continue }
                            -12 -> { i1 = 23; continue }
                            -11 -> {
                                // Zero makes the next index 22, and a nonzero value keeps the next
                                // one.
                                dx.step(17)
                                if (dx.lastValue == 0) {
                                    i3 = 22
                                }
                            }
                            -10 -> {
                                dx.flag = 1
                                dx.step(3)
                                dx.step(16)
                                // This is shared through the companion with the other getters, and
                                // -9 in other calls reads it as the flag.
                                savedStateB = dx.lastValue
                            }
                            -9 -> {
                                dx.flag = savedStateA
                                dx.step(11)
                            }
                            -8 -> {
                                dx.step(10)
                                // Returns the value left by step 10. It may be null.
                                return dx.currentValue as QrAuthResponse?
                            }
                            -7 -> { i1 = 13; continue }
                            -6 -> { i1 = 24; continue }
                            -5 -> {
                                dx.flag = 1
                                dx.step(3)
                                dx.step(4)
                                // This cast is nullable, so a null current value passes through as
                                // the pending value.
                                mpH = dx.currentValue as QrAuthResponse?
                                dx.pending = mpH
                                dx.step(5)
                            }
                            -4 -> {
                                dx.flag = 1
                                dx.step(3)
                                dx.step(4)
                                // Reading value on a Compose State returns its current value at
                                // this moment.
                                mpH = (dx.currentValue as State<*>).value
                                dx.pending = mpH
                                dx.step(5)
                            }
                            -3 -> {
                                dx.flag = 1
                                dx.step(3)
                                dx.step(4)
                                // This cast is nullable, so a null current value passes through.
                                mpH = dx.currentValue as State<*>?
                                dx.pending = mpH
                                dx.step(5)
                            }
                            -2 -> {
                                dx.flag = 1
                                dx.step(3)
                                dx.step(4)
                                // The cast throws ClassCastException unless the current value is
                                // an instance of this class.
                                mpH = (dx.currentValue as QrAuthenticationFragmentViewModel).authResponseState
                                dx.pending = mpH
                                dx.step(5)
                            }
                            -1 -> { i1 = 7; continue }
                            else -> {}
                        }
                        i1 = i3
                    }
                }
            }
            // Reached only after the table build failed. The cause, if present, is the exception
            // thrown inside the reflective call.
            val cause = e1.cause
            if (cause != null) {
                throw cause
            }
            throw e1
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
    }

    // Decodes the opcode table reflectively, then interprets it to read the value of scamWarningLazy.
    fun getScamWarning(): ScamWarningLoadingObject? {
        try {
            val dx = FlowInterpreter2(this)
            // As in getLoadingState, b1 = keySeed and 0x5B, always in 0..91.
            val b1 = (keySeed and 0x15b).toByte()
            val args = arrayOfNulls<Any>(1)
            decodeString(9129.toShort(), 1671, b1.toInt(), args)
            val s = args[0] as String
            val s1 = 3889.toShort()
            val args1 = arrayOfNulls<Any>(1)
            decodeString(s1, 1860, 74, args1)
            val s2 = args1[0] as String
            val s3: Short
            val s4: Short
            val args2: Array<Any?>
            try {
                val callArgs = arrayOf<Any?>(s2)
                s3 = 8712.toShort()
                s4 = 1845.toShort()
                val encoded = encodedStrings
                val b2 = encoded[93]
                val args4 = arrayOfNulls<Any>(1)
                decodeString(s3, s4.toInt(), b2.toInt(), args4)
                val clazz = Class.forName(args4[0] as String)
                val b3 = encoded[64]
                val args5 = arrayOfNulls<Any>(1)
                decodeString(2096.toShort(), 1856, b3.toInt(), args5)
                val name = args5[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val b4 = encoded[93]
                val args6 = arrayOfNulls<Any>(1)
                decodeString(s3, s4.toInt(), b4.toInt(), args6)
                paramTypes[0] = Class.forName(args6[0] as String)
                args2 = clazz.getMethod(name, *paramTypes).invoke(s, *callArgs) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            val codes = IntArray(args2.size)
            for (i1 in args2.indices) {
                val o1 = args2[i1]
                val intValue: Int
                try {
                    val callArgs = arrayOf<Any?>(o1)
                    val s5 = 206.toShort()
                    val s6 = 1844.toShort()
                    val encoded = encodedStrings
                    val b2 = encoded[93]
                    val args4 = arrayOfNulls<Any>(1)
                    decodeString(s5, s6.toInt(), b2.toInt(), args4)
                    val clazz = Class.forName(args4[0] as String)
                    val b3 = encoded[15]
                    val args5 = arrayOfNulls<Any>(1)
                    decodeString(9887.toShort(), 1854, b3.toInt(), args5)
                    val name = args5[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val b4 = encoded[93]
                    val args6 = arrayOfNulls<Any>(1)
                    decodeString(s3, s4.toInt(), b4.toInt(), args6)
                    paramTypes[0] = Class.forName(args6[0] as String)
                    val o2 = clazz.getMethod(name, *paramTypes).invoke(null, *callArgs)
                    val b5 = encoded[93]
                    val args7 = arrayOfNulls<Any>(1)
                    decodeString(s5, s6.toInt(), b5.toInt(), args7)
                    val clazz2 = Class.forName(args7[0] as String)
                    val b6 = encoded[70]
                    val args8 = arrayOfNulls<Any>(1)
                    decodeString(9893.toShort(), 1853, b6.toInt(), args8)
                    intValue = clazz2.getMethod(args8[0] as String).invoke(o2) as Int
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                codes[i1] = intValue
            }
            var i1 = 0
            while (true) {
                var i2 = i1 + 1
                // This is reset to 6 on every pass, and the -1 code jumps to it.
                var i3 = 6
                try {
                    when (dx.step(codes[i1])) {
                        -22 -> { i1 = 51; continue }
                        -21 -> {
                            dx.step(23)
                            val mpx = dx.lastValue
                            i3 = 24
                            // The two tests together reduce to lastValue == 27. That value jumps
                            // to 9, and every other value jumps to 24.
                            if (mpx != 21 && mpx == 27) {
                                i1 = 9
                                continue
                            }
                            i1 = i3
                            continue
                        }
                        -20 -> { i1 = 46; continue }
                        -19 -> {
                            dx.step(23)
                            val mpx = dx.lastValue
                            // Setting i2 here makes a fall-through resume at 39 instead of the
                            // next index. The two tests reduce to lastValue == 97, which jumps to
                            // 1 instead.
                            i2 = 39
                            if (mpx != 11 && mpx == 97) {
                                i1 = 1
                                continue
                            }
                        }
                        -18 -> { i1 = 47; continue }
                        -17 -> { i1 = 49; continue }
                        -16 -> {
                            // Zero jumps to 37, and a nonzero value falls through.
                            dx.step(32)
                            if (dx.lastValue == 0) {
                                i1 = 37
                                continue
                            }
                        }
                        -15 -> {
                            dx.flag = 1
                            dx.step(3)
                            dx.step(16)
                            // Stored in the companion and shared with the other getters. The -8
                            // code restores it as the flag.
                            savedStateA = dx.lastValue
                        }
                        -14 -> {
                            dx.flag = savedStateB
                            dx.step(11)
                        }
                        -13 -> {
                            dx.step(10)
                            // This throw is caught by the handler below, the same as a failure
                            // inside a step.
                            throw dx.currentValue as Throwable
                        }
                        -12 -> { i1 = 52; continue }
                        -11 -> { i1 = 54; continue }
                        -10 -> {
                            // Zero jumps to 22, and a nonzero value falls through.
                            dx.step(17)
                            if (dx.lastValue == 0) {
                                i1 = 22
                                continue
                            }
                        }
                        -9 -> {
                            dx.flag = 1
                            dx.step(3)
                            dx.step(16)
                            // Stored in the companion and shared with the other getters. The -14
                            // code restores it as the flag.
                            savedStateB = dx.lastValue
                        }
                        -8 -> {
                            dx.flag = savedStateA
                            dx.step(11)
                        }
                        -7 -> {
                            dx.step(10)
                            // The result is nullable, so a null value is returned as is.
                            return dx.currentValue as ScamWarningLoadingObject?
                        }
                        -6 -> { i1 = 28; continue }
                        -5 -> { i1 = 11; continue }
                        -4 -> {
                            dx.flag = 1
                            dx.step(3)
                            dx.step(4)
                            dx.pending = dx.currentValue as ScamWarningLoadingObject?
                            dx.step(5)
                        }
                        -3 -> {
                            dx.flag = 1
                            dx.step(3)
                            dx.step(4)
                            // Lazy.value runs the initializer on the first read and returns the
                            // cached value after that. An exception from the initializer reaches
                            // the handler below.
                            dx.pending = (dx.currentValue as Lazy<*>).value
                            dx.step(5)
                        }
                        -2 -> {
                            dx.flag = 1
                            dx.step(3)
                            dx.step(4)
                            // The cast throws ClassCastException unless the current value is an
                            // instance of this class.
                            dx.pending = (dx.currentValue as QrAuthenticationFragmentViewModel).scamWarningLazy
                            dx.step(5)
                        }
                        -1 -> { i1 = i3; continue }
                        else -> {}
                    }
                } catch (e1: Throwable) {
                    // Chooses a handler from i2, the resume index fixed before the failing step. A
                    // throwable of the decoded class with i2 in 2..6 resumes at 57. Any throwable
                    // with i2 in 25..28 resumes at 23, and with i2 in 43..46 at 38. Anything else
                    // is rethrown.
                    val s5 = 1842.toShort()
                    val encoded = encodedStrings
                    val b2 = encoded[93]
                    val args3 = arrayOfNulls<Any>(1)
                    decodeString(s1, s5.toInt(), b2.toInt(), args3)
                    if (!Class.forName(args3[0] as String).isInstance(e1) || i2 < 2 || i2 > 3) {
                        val b3 = encoded[93]
                        val args4 = arrayOfNulls<Any>(1)
                        decodeString(s1, s5.toInt(), b3.toInt(), args4)
                        if (!Class.forName(args4[0] as String).isInstance(e1) || i2 < 3 || i2 > 6) {
                            val b4 = encoded[93]
                            val args5 = arrayOfNulls<Any>(1)
                            decodeString(s1, s5.toInt(), b4.toInt(), args5)
                            if (Class.forName(args5[0] as String).isInstance(e1) && i2 >= 4 && i2 <= 5) {
                                i2 = 56
                            } else if (i2 >= 25 && i2 <= 28) {
                                i2 = 23
                            } else {
                                if (i2 < 43 || i2 > 46) {
                                    throw e1
                                }
                                i2 = 38
                            }
                        } else {
                            i2 = 57
                        }
                    } else {
                        i2 = 57
                    }
                    // Step 26 runs with the caught throwable as the pending value, and the loop
                    // then resumes at the handler index through i1 = i2.
                    dx.pending = e1
                    dx.step(26)
                }
                // Only fall-through codes and handled exceptions reach this line. Codes that jump
                // set i1 themselves and continue before it.
                i1 = i2
            }
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
    }

    /**
     * These fields are shared by every instance and by all three getters.
     */
    companion object {
        private val encodedStrings: ByteArray
        private val keySeed: Int
        /**
         * Both start at 0. The save codes write them, and the restore codes in every getter read
         * them back into dx.flag.
         */
        private var savedStateA: Int = 0
        private var savedStateB: Int = 0
    }
}
