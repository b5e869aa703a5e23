package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import core.Analytics
import core.PinEvent
import core.StateMachine
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.flow.StateFlow
import sg.zentanix.model.AppState

class AuthenticationPinFragmentViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val authRepository: Analytics
    private val appStateFlow: StateFlow<AppState>

    private var awaitingReset = false

    private var hasAuthenticated = false

    /**
     * The opcode table is rebuilt on every call. The only normal return is case -5, where a
     * nonzero intValue after execute(37) means true. Every other way out is a throw.
     */
    fun getAwaitingReset(): Boolean {
        val machine = StateMachine(this)
        val bytes = encodedBytes
        val sourceKey = bytes[9]
        val sourceOut = arrayOfNulls<Any>(1)
        decode(204, 418, sourceKey.toInt(), sourceOut)
        val tableSource = sourceOut[0] as String
        val argumentBase = 336
        val argumentKey = bytes[7]
        val argumentOut = arrayOfNulls<Any>(1)
        // 336 or 0x140a is 5466.
        decode(argumentBase, argumentBase or 0x140a, argumentKey.toInt(), argumentOut)
        val lookupArgument = argumentOut[0] as String
        val ownerFirst = 321
        val ownerSecond = 2243
        // Builds the opcode table through reflective lookups of decoded names.
        val opcodes: IntArray = try {
            val lookupArgs = arrayOf<Any?>(lookupArgument)
            val ownerNameOut = arrayOfNulls<Any>(1)
            // The owner class and the parameter type come from identical decode arguments. The
            // method found therefore takes one argument of its owner's class, with tableSource as
            // the receiver and lookupArgument as the argument.
            decode(ownerFirst, ownerSecond, bytes[504].toInt(), ownerNameOut)
            val ownerClass = Class.forName(ownerNameOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decode(332, 6057, bytes[382].toInt(), methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterTypeOut = arrayOfNulls<Any>(1)
            decode(ownerFirst, ownerSecond, bytes[504].toInt(), parameterTypeOut)
            parameterTypes[0] = Class.forName(parameterTypeOut[0] as String)
            @Suppress("UNCHECKED_CAST")
            val entries = ownerClass.getMethod(methodName, *parameterTypes).invoke(tableSource, *lookupArgs) as Array<Any?>
            val table = IntArray(entries.size)
            for (index in entries.indices) {
                val entry = entries[index]
                val convertArgs = arrayOf<Any?>(entry)
                val converterFirst = 320
                val converterSecond = 6186
                val converterNameOut = arrayOfNulls<Any>(1)
                // The converter class and the value class come from identical decode arguments.
                // The accessor is therefore called on an instance of the class that owns the
                // factory.
                decode(converterFirst, converterSecond, bytes[504].toInt(), converterNameOut)
                val converterClass = Class.forName(converterNameOut[0] as String)
                val factoryNameOut = arrayOfNulls<Any>(1)
                // The factory name uses the fixed key 74 instead of a byte from encodedBytes.
                decode(330, 1576, 74, factoryNameOut)
                val factoryName = factoryNameOut[0] as String
                val factoryTypes = arrayOfNulls<Class<*>>(1)
                val factoryTypeOut = arrayOfNulls<Any>(1)
                decode(ownerFirst, ownerSecond, bytes[504].toInt(), factoryTypeOut)
                factoryTypes[0] = Class.forName(factoryTypeOut[0] as String)
                val converted = converterClass.getMethod(factoryName, *factoryTypes).invoke(null, *convertArgs)
                val valueClassOut = arrayOfNulls<Any>(1)
                decode(converterFirst, converterSecond, bytes[504].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val accessorOut = arrayOfNulls<Any>(1)
                // Only the low 8 bits of seed + 1 are used. For example, seed 255 gives key 0.
                decode(329, 1570, (seed + 1).toByte().toInt(), accessorOut)
                // The accessor result must be an Int. Any other type throws ClassCastException,
                // which the catch below rethrows unchanged.
                table[index] = valueClass.getMethod(accessorOut[0] as String).invoke(converted) as Int
            }
            table
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Runs the opcode table through the state machine.
        var pc = 0
        while (true) {
            // next is taken before execute, so a case without continue moves to the following
            // index. The cases with continue jump to absolute indices in the table.
            val next = pc + 1
            try {
                when (machine.execute(opcodes[pc])) {
                    -18 -> {
                        pc = 37
                        continue
                    }
                    -17 -> {
                        machine.execute(21)
                        val value = machine.intValue
                        // This test reduces to value == 1. Any other value, for example 2, resumes
                        // at index 1 rather than 31.
                        if (value != 0 && value == 1) {
                            pc = 31
                            continue
                        }
                        pc = 1
                        continue
                    }
                    -16 -> {
                        machine.execute(8)
                        // This throw happens inside the try. If next is in 33..37, it is caught
                        // again and resumes at 30.
                        throw machine.objectValue as Throwable
                    }
                    -15 -> {
                        pc = 38
                        continue
                    }
                    -14 -> {
                        pc = 40
                        continue
                    }
                    -13 -> {
                        machine.execute(20)
                        if (machine.intValue == 0) {
                            pc = 29
                            continue
                        }
                    }
                    -12 -> {
                        machine.intArg = 1
                        machine.execute(2)
                        machine.execute(12)
                        // savedResult and savedCheck live in the companion object. Every instance
                        // and both methods share them, and startFlow reads savedResult at -12 and
                        // writes savedCheck at -13.
                        savedResult = machine.intValue
                    }
                    -11 -> {
                        machine.intArg = savedCheck
                        machine.execute(9)
                    }
                    -10 -> {
                        pc = 8
                        continue
                    }
                    -9 -> {
                        pc = 21
                        continue
                    }
                    -8 -> {
                        machine.execute(14)
                        if (machine.intValue == 0) {
                            pc = 20
                            continue
                        }
                    }
                    -7 -> {
                        machine.intArg = 1
                        machine.execute(2)
                        machine.execute(12)
                        savedCheck = machine.intValue
                    }
                    -6 -> {
                        machine.intArg = savedResult
                        machine.execute(9)
                    }
                    -5 -> {
                        machine.execute(37)
                        // The result is read after execute(37), so it comes from the machine's int
                        // value, not straight from awaitingReset.
                        return machine.intValue != 0
                    }
                    -4 -> {
                        pc = 22
                        continue
                    }
                    -3 -> {
                        pc = 10
                        continue
                    }
                    -2 -> {
                        machine.intArg = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.intArg = if ((machine.objectValue as AuthenticationPinFragmentViewModel).awaitingReset) 1 else 0
                        machine.execute(9)
                    }
                    -1 -> {
                        pc = 4
                        continue
                    }
                    else -> {}
                }
                pc = next
            } catch (e: Throwable) {
                // Only failures whose following index is 33..37 are handed to the machine through
                // execute(24) and resumed at 30. An index past the end of opcodes also throws
                // inside this try and takes the same path.
                if (next < 33 || next > 37) {
                    throw e
                }
                machine.objectArg = e
                machine.execute(24)
                pc = 30
            }
        }
    }

    fun startFlow() {
        val machine = StateMachine(this)
        val bytes = encodedBytes
        val sourceKey = bytes[9]
        val sourceOut = arrayOfNulls<Any>(1)
        decode(138, 286, sourceKey.toInt(), sourceOut)
        val tableSource = sourceOut[0] as String
        val argumentBase = 336
        val argumentKey = bytes[7]
        val argumentOut = arrayOfNulls<Any>(1)
        decode(argumentBase, argumentBase or 0x140a, argumentKey.toInt(), argumentOut)
        val lookupArgument = argumentOut[0] as String
        val ownerFirst = 321
        val ownerSecond = 2243
        // Builds the opcode table through reflective lookups of decoded names.
        val opcodes: IntArray = try {
            val lookupArgs = arrayOf<Any?>(lookupArgument)
            val ownerNameOut = arrayOfNulls<Any>(1)
            decode(ownerFirst, ownerSecond, bytes[504].toInt(), ownerNameOut)
            val ownerClass = Class.forName(ownerNameOut[0] as String)
            val methodNameOut = arrayOfNulls<Any>(1)
            decode(332, 6057, bytes[382].toInt(), methodNameOut)
            val methodName = methodNameOut[0] as String
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val parameterTypeOut = arrayOfNulls<Any>(1)
            decode(ownerFirst, ownerSecond, bytes[504].toInt(), parameterTypeOut)
            parameterTypes[0] = Class.forName(parameterTypeOut[0] as String)
            @Suppress("UNCHECKED_CAST")
            val entries = ownerClass.getMethod(methodName, *parameterTypes).invoke(tableSource, *lookupArgs) as Array<Any?>
            val table = IntArray(entries.size)
            for (index in entries.indices) {
                val entry = entries[index]
                val convertArgs = arrayOf<Any?>(entry)
                val converterFirst = 320
                val converterSecond = 6186
                val converterNameOut = arrayOfNulls<Any>(1)
                decode(converterFirst, converterSecond, bytes[504].toInt(), converterNameOut)
                val converterClass = Class.forName(converterNameOut[0] as String)
                val factoryNameOut = arrayOfNulls<Any>(1)
                decode(330, 1576, 74, factoryNameOut)
                val factoryName = factoryNameOut[0] as String
                val factoryTypes = arrayOfNulls<Class<*>>(1)
                val factoryTypeOut = arrayOfNulls<Any>(1)
                decode(ownerFirst, ownerSecond, bytes[504].toInt(), factoryTypeOut)
                factoryTypes[0] = Class.forName(factoryTypeOut[0] as String)
                val converted = converterClass.getMethod(factoryName, *factoryTypes).invoke(null, *convertArgs)
                val valueClassOut = arrayOfNulls<Any>(1)
                decode(converterFirst, converterSecond, bytes[504].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val accessorOut = arrayOfNulls<Any>(1)
                decode(329, 1570, (seed + 1).toByte().toInt(), accessorOut)
                table[index] = valueClass.getMethod(accessorOut[0] as String).invoke(converted) as Int
            }
            table
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Runs the opcode table through the state machine.
        var pc = 0
        while (true) {
            // next is a var because the handler below can move the resume point.
            var next = pc + 1
            try {
                when (machine.execute(opcodes[pc])) {
                    -22 -> {
                        pc = 51
                        continue
                    }
                    -21 -> {
                        machine.execute(21)
                        if (machine.intValue != 0) {
                            pc = 26
                            continue
                        }
                        pc = 37
                        continue
                    }
                    -20 -> {
                        pc = 1
                        continue
                    }
                    -19 -> {
                        pc = 50
                        continue
                    }
                    -18 -> {
                        machine.execute(14)
                        if (machine.intValue == 0) {
                            pc = 49
                            continue
                        }
                    }
                    -17 -> {
                        machine.execute(8)
                        throw machine.objectValue as Throwable
                    }
                    -16 -> {
                        pc = 52
                        continue
                    }
                    -15 -> {
                        pc = 54
                        continue
                    }
                    -14 -> {
                        machine.execute(14)
                        if (machine.intValue == 0) {
                            pc = 35
                            continue
                        }
                    }
                    -13 -> {
                        machine.intArg = 1
                        machine.execute(2)
                        machine.execute(12)
                        savedCheck = machine.intValue
                    }
                    -12 -> {
                        machine.intArg = savedResult
                        machine.execute(9)
                    }
                    -11 -> return
                    -10 -> {
                        pc = 41
                        continue
                    }
                    -9 -> {
                        pc = 28
                        continue
                    }
                    -8 -> {
                        machine.intArg = 2
                        machine.execute(2)
                        machine.execute(3)
                        val viewModel = machine.objectValue as AuthenticationPinFragmentViewModel
                        machine.execute(12)
                        // A nonzero int from execute(12) sets hasAuthenticated to true.
                        viewModel.hasAuthenticated = machine.intValue != 0
                    }
                    -7 -> {
                        // intArg 8 matches the eight values read below: seven through execute(3)
                        // and one int through execute(12). The other cases pass 1 or 2 in the same
                        // way, so the count must change whenever a read is added or removed.
                        machine.intArg = 8
                        machine.execute(2)
                        machine.execute(3)
                        // The casts fix the order of the values read. Cases -2 to -6 store
                        // PinEvent, the application, appStateFlow, authRepository and
                        // buildStartArgument() through execute(4). The opcode table must run them
                        // so that each value arrives in the slot these casts expect.
                        val helper = machine.objectValue as PinEvent
                        machine.execute(3)
                        val app = machine.objectValue as Application
                        machine.execute(3)
                        val stateFlow = machine.objectValue as StateFlow<*>
                        machine.execute(3)
                        val repository = machine.objectValue as Analytics
                        machine.execute(3)
                        val argument = machine.objectValue
                        machine.execute(3)
                        val callback = machine.objectValue as Function1<*, *>
                        machine.execute(12)
                        val mask = machine.intValue
                        machine.execute(3)
                        machine.intArg = if (PinEvent.startDefault(helper, app, stateFlow, repository, argument, callback, mask,
                                machine.objectValue)) 1 else 0
                        machine.execute(9)
                    }
                    -6 -> {
                        machine.intArg = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectArg = (machine.objectValue as AuthenticationPinFragmentViewModel).buildStartArgument()
                        machine.execute(4)
                    }
                    -5 -> {
                        machine.intArg = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectArg = (machine.objectValue as AuthenticationPinFragmentViewModel).authRepository
                        machine.execute(4)
                    }
                    -4 -> {
                        machine.intArg = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectArg = (machine.objectValue as AuthenticationPinFragmentViewModel).appStateFlow
                        machine.execute(4)
                    }
                    -3 -> {
                        machine.intArg = 1
                        machine.execute(2)
                        machine.execute(3)
                        machine.objectArg = (machine.objectValue as AndroidViewModel).getApplication<Application>()
                        machine.execute(4)
                    }
                    -2 -> {
                        machine.objectArg = PinEvent
                        machine.execute(4)
                    }
                    -1 -> {
                        pc = 21
                        continue
                    }
                    else -> {}
                }
            } catch (e: Throwable) {
                val seedValue = seed
                val handlerSecond = 5466
                val handlerBytes = encodedBytes
                val firstTypeOut = arrayOfNulls<Any>(1)
                decode((seedValue or 0x102).toShort().toInt(), handlerSecond, handlerBytes[504].toInt(), firstTypeOut)
                // Only errors of the decoded class, raised when next is in 28..36, resume at 57.
                // The fallback below resumes at 36 for next in 38..41. Every other error leaves
                // startFlow.
                if (Class.forName(firstTypeOut[0] as String).isInstance(e) && next >= 28 && next <= 36) {
                    next = 57
                } else {
                    val handlerFirst = (seedValue or 0x102).toShort().toInt()
                    val secondTypeOut = arrayOfNulls<Any>(1)
                    decode(handlerFirst, handlerSecond, handlerBytes[504].toInt(), secondTypeOut)
                    if (Class.forName(secondTypeOut[0] as String).isInstance(e) && next >= 31 && next <= 32) {
                        next = 56
                    } else {
                        if (next < 38 || next > 41) {
                            throw e
                        }
                        next = 36
                    }
                }
                machine.objectArg = e
                machine.execute(24)
            }
            // This runs after a handled error as well, so resuming depends on the handler leaving
            // next set. The cases that use continue skip it.
            pc = next
        }
    }

    companion object {
        /**
         * encodedBytes must hold at least 505 bytes, because index 504 is read.
         */
        private val encodedBytes: ByteArray
        private val seed: Int
        private var savedResult = 0
        private var savedCheck = 0
    }
}
