package sg.zentanix.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.lang.reflect.InvocationTargetException
import o.FlowInterpreter
import o.PinEvent

class PinVerifyFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val pinState: MutableState<*>

    private var isVerifying: Boolean = false

    // Decodes an opcode program through reflection and runs it on a FlowInterpreter.
    fun currentAction(): PinEvent.Action {
        // The interpreter gets this view model, and the -2 handler below casts its object result
        // back to PinVerifyFragmentViewModel; any other type there throws ClassCastException,
        // which the handler ranges in the loop's catch then decide on.
        val interpreter = FlowInterpreter(this)
        val seed: Byte = 73
        val programTextOut = arrayOfNulls<Any>(1)
        // 73 or 0x794 gives 0x7DD, which is 2013 as a Short.
        decodeString(172, seed.toInt(), (seed.toInt() or 0x794).toShort(), programTextOut)
        val programText = programTextOut[0] as String
        val table = byteTable
        val programKeyIndex = table[68].toInt()
        val programKeyOut = arrayOfNulls<Any>(1)
        // toByte keeps only the low 8 bits, so the second argument is always in -128..127 whatever
        // the table holds.
        decodeString(programKeyIndex, (programKeyIndex or 0x4a).toByte().toInt(), 4273.toShort(), programKeyOut)
        val programKey = programKeyOut[0] as String

        val stringTypeKey: Short = 1495
        val parts: Array<Any?>
        try {
            val args = arrayOf<Any?>(programKey)
            val classOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), stringTypeKey, classOut)
            val targetClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494.toShort(), nameOut)
            val methodName = nameOut[0] as String
            val paramTypes = arrayOfNulls<Class<*>>(1)
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), stringTypeKey, paramOut)
            paramTypes[0] = Class.forName(paramOut[0] as String)
            @Suppress("UNCHECKED_CAST")
            parts = targetClass.getMethod(methodName, *paramTypes).invoke(programText, *args) as Array<Any?>
        } catch (e: Throwable) {
            // Reflective invoke wraps the called method's own exception in
            // InvocationTargetException; rethrowing the cause surfaces that original exception,
            // and anything without a cause is rethrown as is.
            throw e.cause ?: e
        }

        // The program has one entry per decoded part, and every part must convert to an Int before
        // any step runs; a single bad part aborts the whole call.
        val program = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val numberTypeKey: Short = 5510
            val boxed: Any?
            try {
                val args = arrayOf<Any?>(part)
                val classOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[4880].toInt(), byteTable[46].toInt(), numberTypeKey, classOut)
                val targetClass = Class.forName(classOut[0] as String)
                val nameKey = byteTable[68]
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[19].toInt(), nameKey.toInt(), (nameKey.toInt() or 0x408).toShort(), nameOut)
                val methodName = nameOut[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[411].toInt(), byteTable[46].toInt(), stringTypeKey, paramOut)
                paramTypes[0] = Class.forName(paramOut[0] as String)
                // invoke is given a null receiver, so the method looked up here must be static;
                // its result is then unboxed by the no-arg call below.
                boxed = targetClass.getMethod(methodName, *paramTypes).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val intValue: Int
            try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[4880].toInt(), byteTable[46].toInt(), numberTypeKey, classOut)
                val targetClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[22].toInt(), byteTable[31].toInt(), 1026.toShort(), nameOut)
                // The cast needs an Integer result; any other boxed type throws ClassCastException
                // here.
                intValue = targetClass.getMethod(nameOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            program[index] = intValue
        }

        var pc = 0
        while (true) {
            // next is fixed before the step runs, so the catch judges a fault by the position just
            // after the instruction that failed.
            var next = pc + 1
            try {
                // Branches that set pc use continue and skip the pc = next at the bottom; every
                // other result, including non-negative ones, falls through to the next
                // instruction. An out-of-range pc throws inside this try and goes through the same
                // handler ranges.
                when (interpreter.step(program[pc])) {
                    -21 -> {
                        pc = 46
                        continue
                    }
                    -20 -> {
                        interpreter.step(24)
                        val flag = interpreter.intResult
                        // Only 94 jumps to 1; every other value, 11 included, goes to 37.
                        if (flag != 11 && flag == 94) {
                            pc = 1
                            continue
                        }
                        pc = 37
                        continue
                    }
                    -19 -> {
                        interpreter.step(8)
                        // This throw is caught by the catch below, so it is routed by the same
                        // handler ranges as any other fault.
                        throw interpreter.objectResult as Throwable
                    }
                    -18 -> {
                        pc = 47
                        continue
                    }
                    -17 -> {
                        pc = 49
                        continue
                    }
                    -16 -> {
                        interpreter.step(22)
                        if (interpreter.intResult == 0) {
                            pc = 35
                            continue
                        }
                    }
                    -15 -> {
                        interpreter.intRegister = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        // latchValue and gateValue live in the companion object, so what is stored
                        // here is shared by every instance and outlives this call.
                        latchValue = interpreter.intResult
                    }
                    -14 -> {
                        interpreter.intRegister = gateValue
                        interpreter.step(9)
                    }
                    -13 -> {
                        pc = 11
                        continue
                    }
                    -12 -> {
                        pc = 23
                        continue
                    }
                    -11 -> {
                        interpreter.step(14)
                        if (interpreter.intResult == 0) {
                            pc = 22
                            continue
                        }
                    }
                    -10 -> {
                        interpreter.intRegister = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        gateValue = interpreter.intResult
                    }
                    -9 -> {
                        interpreter.intRegister = latchValue
                        interpreter.step(9)
                    }
                    -8 -> {
                        interpreter.step(8)
                        // Apart from an exception, this is the only way out of the loop.
                        return interpreter.objectResult as PinEvent.Action
                    }
                    -7 -> {
                        pc = 24
                        continue
                    }
                    -6 -> {
                        pc = 13
                        continue
                    }
                    -5 -> {
                        interpreter.intRegister = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.objectRegister = interpreter.objectResult as PinEvent.Action
                        interpreter.step(4)
                    }
                    -4 -> {
                        interpreter.intRegister = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.objectRegister = (interpreter.objectResult as State<*>).value
                        interpreter.step(4)
                    }
                    -3 -> {
                        interpreter.intRegister = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.objectRegister = interpreter.objectResult as State<*>
                        interpreter.step(4)
                    }
                    -2 -> {
                        interpreter.intRegister = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        interpreter.objectRegister = (interpreter.objectResult as PinVerifyFragmentViewModel).pinState
                        interpreter.step(4)
                    }
                    -1 -> {
                        pc = 7
                        continue
                    }
                    else -> {
                    }
                }
            } catch (e: Throwable) {
                val errorTypeKey: Short = 4169
                val firstTypeOut = arrayOfNulls<Any>(1)
                decodeString(-byteTable[5155].toInt(), byteTable[46].toInt(), errorTypeKey, firstTypeOut)
                // Ranges are tried in order and the first match wins: 13..23 resumes at 51, then
                // 18..23 at 52, then 42..46 at 36 for any exception; anything else is rethrown to
                // the caller.
                if (Class.forName(firstTypeOut[0] as String).isInstance(e) && next >= 13 && next <= 23) {
                    next = 51
                } else {
                    val secondTypeOut = arrayOfNulls<Any>(1)
                    decodeString(-byteTable[5155].toInt(), byteTable[46].toInt(), errorTypeKey, secondTypeOut)
                    if (Class.forName(secondTypeOut[0] as String).isInstance(e) && next >= 18 && next <= 23) {
                        next = 52
                    } else {
                        if (next < 42 || next > 46) {
                            throw e
                        }
                        next = 36
                    }
                }
                // The caught exception is handed to the interpreter before resuming, so the
                // handler code can read it.
                interpreter.objectRegister = e
                interpreter.step(29)
            }
            pc = next
        }
    }

    // Decodes an opcode program through reflection and runs it on a FlowInterpreter.
    fun isPinVerified(): Boolean {
        val interpreter = FlowInterpreter(this)
        val programTextOut = arrayOfNulls<Any>(1)
        decodeString(102, 73, 1314.toShort(), programTextOut)
        val programText = programTextOut[0] as String
        val table = byteTable
        val programKeyIndex = table[68].toInt()
        val programKeyOut = arrayOfNulls<Any>(1)
        decodeString(programKeyIndex, (programKeyIndex or 0x4a).toByte().toInt(), 4273.toShort(), programKeyOut)
        val programKey = programKeyOut[0] as String

        val stringTypeKey: Short = 1495
        val parts: Array<Any?>
        try {
            val args = arrayOf<Any?>(programKey)
            val classOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), stringTypeKey, classOut)
            val targetClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(table[37].toInt(), table[48].toInt(), 5494.toShort(), nameOut)
            val methodName = nameOut[0] as String
            val paramTypes = arrayOfNulls<Class<*>>(1)
            val paramOut = arrayOfNulls<Any>(1)
            decodeString(table[411].toInt(), table[46].toInt(), stringTypeKey, paramOut)
            paramTypes[0] = Class.forName(paramOut[0] as String)
            @Suppress("UNCHECKED_CAST")
            parts = targetClass.getMethod(methodName, *paramTypes).invoke(programText, *args) as Array<Any?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val program = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val intValue: Int
            try {
                val args = arrayOf<Any?>(part)
                val numberTypeKey: Short = 5510
                val classOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[4880].toInt(), byteTable[46].toInt(), numberTypeKey, classOut)
                val targetClass = Class.forName(classOut[0] as String)
                val nameKey = byteTable[68]
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[19].toInt(), nameKey.toInt(), (nameKey.toInt() or 0x408).toShort(), nameOut)
                val methodName = nameOut[0] as String
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val paramOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[411].toInt(), byteTable[46].toInt(), stringTypeKey, paramOut)
                paramTypes[0] = Class.forName(paramOut[0] as String)
                val boxed = targetClass.getMethod(methodName, *paramTypes).invoke(null, *args)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[4880].toInt(), byteTable[46].toInt(), numberTypeKey, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val valueNameOut = arrayOfNulls<Any>(1)
                decodeString(byteTable[22].toInt(), byteTable[31].toInt(), 1026.toShort(), valueNameOut)
                intValue = valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            program[index] = intValue
        }

        var pc = 0
        while (true) {
            // next is fixed before the step runs, so the catch judges a fault by the position just
            // after the instruction that failed.
            val next = pc + 1
            try {
                when (interpreter.step(program[pc])) {
                    -16 -> {
                        interpreter.step(8)
                        throw interpreter.objectResult as Throwable
                    }
                    -15 -> {
                        pc = 8
                        continue
                    }
                    -14 -> {
                        pc = 29
                        continue
                    }
                    -13 -> {
                        interpreter.step(22)
                        if (interpreter.intResult == 0) {
                            pc = 28
                            continue
                        }
                    }
                    -12 -> {
                        interpreter.intRegister = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        latchValue = interpreter.intResult
                    }
                    -11 -> {
                        interpreter.intRegister = gateValue
                        interpreter.step(9)
                    }
                    -10 -> {
                        pc = 1
                        continue
                    }
                    -9 -> {
                        pc = 19
                        continue
                    }
                    -8 -> {
                        interpreter.step(14)
                        if (interpreter.intResult == 0) {
                            pc = 18
                            continue
                        }
                    }
                    -7 -> {
                        interpreter.intRegister = 1
                        interpreter.step(2)
                        interpreter.step(12)
                        gateValue = interpreter.intResult
                    }
                    -6 -> {
                        interpreter.intRegister = latchValue
                        interpreter.step(9)
                    }
                    -5 -> {
                        interpreter.step(42)
                        // Any non-zero result counts as verified.
                        return interpreter.intResult != 0
                    }
                    -4 -> {
                        pc = 10
                        continue
                    }
                    -3 -> {
                        pc = 20
                        continue
                    }
                    -2 -> {
                        interpreter.intRegister = 1
                        interpreter.step(2)
                        interpreter.step(3)
                        // The flag is passed to the interpreter as 1 or 0.
                        interpreter.intRegister = if ((interpreter.objectResult as PinVerifyFragmentViewModel).isVerifying) 1 else 0
                        interpreter.step(9)
                    }
                    -1 -> {
                        pc = 4
                        continue
                    }
                    else -> {
                    }
                }
                // pc advances only after a step completes, so on a fault pc is set solely by the
                // catch.
                pc = next
            } catch (e: Throwable) {
                val errorTypeKey: Short = 4169
                val firstTypeOut = arrayOfNulls<Any>(1)
                decodeString(-byteTable[5155].toInt(), byteTable[46].toInt(), errorTypeKey, firstTypeOut)
                val matches = Class.forName(firstTypeOut[0] as String).isInstance(e)
                // A match of the first check in 10..19 resumes at 30; a match of the second in
                // 13..14, the third in 20..29 or the fourth in 24..29 resumes at 31. Anything else
                // is rethrown.
                pc = 30
                if (!matches || next < 10 || next > 19) {
                    val secondTypeOut = arrayOfNulls<Any>(1)
                    decodeString(-byteTable[5155].toInt(), byteTable[46].toInt(), errorTypeKey, secondTypeOut)
                    if (!Class.forName(secondTypeOut[0] as String).isInstance(e) || next < 13 || next > 14) {
                        val thirdTypeOut = arrayOfNulls<Any>(1)
                        decodeString(-byteTable[5155].toInt(), byteTable[46].toInt(), errorTypeKey, thirdTypeOut)
                        if (!Class.forName(thirdTypeOut[0] as String).isInstance(e) || next < 20 || next > 29) {
                            val fourthTypeOut = arrayOfNulls<Any>(1)
                            decodeString(-byteTable[5155].toInt(), byteTable[46].toInt(), errorTypeKey, fourthTypeOut)
                            if (!Class.forName(fourthTypeOut[0] as String).isInstance(e) || next < 24 || next > 29) {
                                throw e
                            }
                        }
                        pc = 31
                    }
                }
                // The caught exception is handed to the interpreter before resuming, so the
                // handler code can read it.
                interpreter.objectRegister = e
                interpreter.step(29)
            }
        }
    }

    /**
     * These are the checked exceptions that the reflective getMethod and invoke calls in this
     * method can throw.
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun resetPinVerified() {
        // identityHashCode stays the same for this object's lifetime, so repeated calls on one
        // instance pass the same last argument.
        dispatch(
            arrayOf<Any?>(this), 1019108622, -1019108616,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    companion object {
        private val byteTable: ByteArray
        /**
         * Being in the companion, gateValue and latchValue are shared by every instance of this
         * view model; concurrent calls on different instances read and write the same values.
         */
        private var gateValue: Int = 0
        private var latchValue: Int = 0
    }
}
