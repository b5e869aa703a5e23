package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.lifecycle.AndroidViewModel
import core.FlowInterpreter2
import core.LocaleUtils
import core.PreConsentUtils
import sg.zentanix.model.PreConsentMessage
import sg.zentanix.model.PreConsentObj
import app.NdiApplication

class QrAuthenticationFragmentViewModel(
    private val authRepository: NdiApplication,
    private val preferences: SharedPreferences,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Written only by the view model reference popped from the interpreter stack, and read back
     * the same way. Null means nothing is pending.
     */
    private var pendingPreConsent: Pair<String, PreConsentMessage>? = null

    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchPreConsentMessage(): PreConsentMessage? {
        fun decode(key: Short, offset: Int, salt: Byte): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, salt.toInt(), out)
            // The decoder must leave a String in the single slot. A null or non-String value
            // throws on the cast.
            return out[0] as String
        }

        val vm = FlowInterpreter2(this)
        val encoded = decode(3121.toShort(), 1486, (decodeMask and 0x15b).toByte())
        val sharedKey: Short = 3889
        val separator = decode(sharedKey, 1860, 74.toByte())
        val typeKey: Short = 8712
        val typeOffset = 1845

        // The opcode list is split out of an encoded string and parsed reflectively.
        val parts = try {
            val table = decodeTable
            val receiverType = Class.forName(decode(typeKey, typeOffset, table[93]))
            val splitName = decode(2096.toShort(), 1856, table[64])
            val paramType = Class.forName(decode(typeKey, typeOffset, table[93]))
            receiverType.getMethod(splitName, paramType).invoke(encoded, separator) as Array<*>
        } catch (e: Throwable) {
            // Reflective calls wrap what the target throws. Rethrowing the cause surfaces the
            // original exception, and an exception with no cause is rethrown as is.
            throw e.cause ?: e
        }
        // Every part must parse to an Int before any opcode runs. One bad part fails the whole
        // call.
        val ops = IntArray(parts.size)
        for (index in parts.indices) {
            val part = parts[index]
            val value = try {
                val table = decodeTable
                val numberType = Class.forName(decode(206.toShort(), 1844, table[93]))
                val parseName = decode(9887.toShort(), 1854, table[15])
                val paramType = Class.forName(decode(typeKey, typeOffset, table[93]))
                val boxed = numberType.getMethod(parseName, paramType).invoke(null, part)
                val unboxType = Class.forName(decode(206.toShort(), 1844, table[93]))
                val unboxName = decode(9893.toShort(), 1853, table[70])
                unboxType.getMethod(unboxName).invoke(boxed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            ops[index] = value
        }

        // Each opcode is executed by the interpreter; negative results select the local action.
        var pc = 0
        while (true) {
            // By default execution falls through to the next opcode. Cases that jump set pc and
            // continue, which skips the deferred property read, the push and the error routing.
            var next = pc + 1
            var failure: Throwable? = null
            var pushPending = false
            var readProperty = false
            var getterTarget: Any? = null
            try {
                // ops[pc] is read inside this try, so an out-of-range pc is handled like any other
                // failure: it is routed by the range rules below or rethrown.
                when (vm.exec(ops[pc])) {
                    -50 -> { pc = 99; continue }
                    -49 -> {
                        vm.exec(23)
                        if (vm.intResult != 0) {
                            pc = 80
                            continue
                        }
                        pc = 35
                        continue
                    }
                    -48 -> { pc = 94; continue }
                    -47 -> {
                        vm.exec(23)
                        val result = vm.intResult
                        // This branch is taken only when the result is 89. Any other value, 60
                        // included, goes to 23.
                        if (result != 60 && result == 89) {
                            pc = 13
                            continue
                        }
                        pc = 23
                        continue
                    }
                    -46 -> { pc = 89; continue }
                    -45 -> {
                        vm.exec(23)
                        if (vm.intResult != 0) {
                            pc = 70
                            continue
                        }
                        pc = 41
                        continue
                    }
                    -44 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(4)
                        // The popped value must be non-null, otherwise the !! throws and the error
                        // goes through the routing below.
                        vm.intArg = vm.popped!!.hashCode()
                        vm.exec(11)
                    }
                    -43 -> {
                        vm.exec(10)
                        // This throw is caught by the loop's own catch and goes through the same
                        // routing as any other failure. It only leaves the method when no range
                        // matches.
                        throw vm.popped as Throwable
                    }
                    -42 -> { pc = 100; continue }
                    -41 -> { pc = 102; continue }
                    -40 -> {
                        vm.exec(32)
                        if (vm.intResult == 0) {
                            pc = 78
                            continue
                        }
                    }
                    -39 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(16)
                        // Kept in the companion, so the value is shared by every instance of this
                        // class and by concurrent calls, not held per view model.
                        retainedValue = vm.intResult
                    }
                    -38 -> {
                        vm.intArg = retainedState
                        vm.exec(11)
                    }
                    -37 -> { pc = 53; continue }
                    -36 -> { pc = 69; continue }
                    -35 -> {
                        vm.exec(17)
                        if (vm.intResult == 0) {
                            pc = 68
                            continue
                        }
                    }
                    -34 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(16)
                        retainedState = vm.intResult
                    }
                    -33 -> {
                        vm.intArg = retainedValue
                        vm.exec(11)
                    }
                    -32 -> { pc = 1; continue }
                    -31 -> {
                        vm.exec(10)
                        // This is the only normal exit from the loop. Every other exit is an
                        // exception.
                        return vm.popped as PreConsentMessage?
                    }
                    -30 -> {
                        vm.intArg = 2
                        vm.exec(3)
                        vm.exec(4)
                        val model = vm.popped as QrAuthenticationFragmentViewModel?
                        vm.exec(4)
                        // Requires a non-null view model on the stack. The pair itself may be
                        // null, which clears any pending pre-consent.
                        model!!.pendingPreConsent = vm.popped as Pair<String, PreConsentMessage>?
                    }
                    -29 -> {
                        vm.intArg = 2
                        vm.exec(3)
                        vm.exec(4)
                        val first = vm.popped
                        vm.exec(4)
                        val second = vm.popped
                        vm.pushed = Pair(first, second)
                        // The push is deferred to the shared step after the when, so it happens
                        // only if nothing failed before it.
                        pushPending = true
                    }
                    -28 -> { pc = 59; continue }
                    -27 -> { pc = 43; continue }
                    -26 -> {
                        vm.intArg = 2
                        vm.exec(3)
                        vm.exec(4)
                        val preConsentObj = vm.popped as PreConsentObj
                        vm.exec(4)
                        // The pre-consent object must be popped before the string argument.
                        // Swapping the pop order breaks both casts.
                        vm.pushed = PreConsentUtils.toPreConsentMessage(preConsentObj, vm.popped as String)
                        pushPending = true
                    }
                    -25 -> { pc = 90; continue }
                    -24 -> { pc = 92; continue }
                    -23 -> {
                        vm.exec(123)
                        if (vm.intResult == 0) {
                            pc = 34
                            continue
                        }
                    }
                    -22 -> {
                        vm.intArg = 2
                        vm.exec(3)
                        vm.exec(4)
                        val prefs = vm.popped as SharedPreferences
                        vm.exec(237)
                        // The preferences are popped first. The second argument comes from the
                        // interpreter's loaded value, not from the stack.
                        vm.pushed = PreConsentUtils.readPreConsentObj(prefs, vm.loadedValue)
                        pushPending = true
                    }
                    -21 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(4)
                        vm.storedValue = (vm.popped as NdiApplication).getAuthClients()
                        vm.exec(233)
                    }
                    -20 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(4)
                        vm.pushed = (vm.popped as QrAuthenticationFragmentViewModel).preferences
                        pushPending = true
                    }
                    -19 -> {
                        vm.pushed = PreConsentUtils
                        pushPending = true
                    }
                    -18 -> { pc = 57; continue }
                    -17 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(4)
                        vm.pushed = vm.popped as PreConsentMessage?
                        pushPending = true
                    }
                    -16 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(4)
                        vm.pushed = (vm.popped as Pair<*, *>).second
                        pushPending = true
                    }
                    -15 -> { pc = 23; continue }
                    -14 -> { pc = 19; continue }
                    -13 -> {
                        vm.exec(32)
                        if (vm.intResult == 0) {
                            pc = 18
                            continue
                        }
                    }
                    -12 -> {
                        vm.intArg = 2
                        vm.exec(3)
                        vm.exec(4)
                        val left = vm.popped
                        vm.exec(4)
                        // Pushes 1 for equal and 0 for different, compared with ==, so nulls
                        // compare without throwing.
                        vm.intArg = if (left == vm.popped) 1 else 0
                        vm.exec(11)
                    }
                    -11 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(4)
                        vm.pushed = (vm.popped as Pair<*, *>).first
                        pushPending = true
                    }
                    -10 -> { pc = 95; continue }
                    -9 -> { pc = 97; continue }
                    -8 -> {
                        vm.exec(123)
                        if (vm.intResult == 0) {
                            pc = 12
                            continue
                        }
                    }
                    -7 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(4)
                        vm.pushed = (vm.popped as QrAuthenticationFragmentViewModel).pendingPreConsent
                        pushPending = true
                    }
                    -6 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(4)
                        // The getter call happens after the when and before the push, so a failing
                        // getter skips the push.
                        getterTarget = vm.popped
                        readProperty = true
                    }
                    -5 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(4)
                        // This case pushes immediately with exec(5) rather than deferring. A
                        // failure inside exec(5) is still caught by the outer catch.
                        vm.pushed = LocaleUtils.localeOf(vm.popped as Configuration)
                        vm.exec(5)
                    }
                    -4 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(4)
                        val target = vm.popped
                        val result = try {
                            val table = decodeTable
                            val ownerType = Class.forName(decode(12712.toShort(), 1832, table[6]))
                            val getterName = decode(7753.toShort(), typeOffset, table[24])
                            ownerType.getMethod(getterName).invoke(target)
                        } catch (e3: Throwable) {
                            throw e3.cause ?: e3
                        }
                        vm.pushed = result
                        vm.exec(5)
                    }
                    -3 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(4)
                        val target = vm.popped
                        val result = try {
                            val table = decodeTable
                            val ownerType = Class.forName(decode(7258.toShort(), 1838, table[6]))
                            val getterName = decode(7907.toShort(), 1849, table[24])
                            ownerType.getMethod(getterName).invoke(target)
                        } catch (e3: Throwable) {
                            throw e3.cause ?: e3
                        }
                        vm.pushed = result
                        vm.exec(5)
                    }
                    -2 -> {
                        vm.intArg = 1
                        vm.exec(3)
                        vm.exec(4)
                        vm.pushed = (vm.popped as QrAuthenticationFragmentViewModel).authRepository
                        vm.exec(5)
                    }
                    -1 -> { pc = 49; continue }
                    else -> {}
                }
            } catch (e: Throwable) {
                failure = e
            }
            // The property read and the push run only when the opcode itself did not fail. A
            // failure in either step is recorded the same way, so one error path serves all three.
            if (failure == null && readProperty) {
                try {
                    val result = try {
                        val table = decodeTable
                        val ownerType = Class.forName(decode(2623.toShort(), typeOffset, table[93]))
                        val getterName = decode(9745.toShort(), 1850, table[24])
                        ownerType.getMethod(getterName).invoke(getterTarget)
                    } catch (e3: Throwable) {
                        throw e3.cause ?: e3
                    }
                    vm.pushed = result
                    pushPending = true
                } catch (e: Throwable) {
                    failure = e
                }
            }
            if (failure == null && pushPending) {
                try {
                    vm.exec(5)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            val error = failure
            if (error != null) {
                // Hands the error to the interpreter when the current opcode range handles it.
                val table = decodeTable
                val handledType = Class.forName(decode(sharedKey, 1842, table[93]))
                // The first matching range wins, so a failure whose next step is 21 goes to 105,
                // never 104. If the type does not match, the error is routed only when next is 85
                // to 89 (to 79), and otherwise it is rethrown to the caller.
                next = if (handledType.isInstance(error) && next >= 20 && next <= 21) {
                    105
                } else if (Class.forName(decode(sharedKey, 1842, table[93])).isInstance(error) && next >= 21 && next <= 23) {
                    104
                } else {
                    if (next < 85 || next > 89) {
                        throw error
                    }
                    79
                }
                // A routed error is pushed to the interpreter before execution resumes at the
                // handler index. A handler at that index can therefore pop the error.
                vm.pushed = error
                vm.exec(26)
            }
            pc = next
        }
    }

    fun runDispatched() {
        dispatch(
            arrayOf<Any?>(this), -1143689688, 1143689691,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        )
    }

    fun getDispatchedLong(): Long {
        // The dispatch result must be a non-null Long, otherwise the cast throws.
        return dispatch(
            arrayOf<Any?>(this), 1065925089, -1065925087,
            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, this) as Int
        ) as Long
    }

    companion object {
        /**
         * This must be assigned before fetchPreConsentMessage runs. Reading it earlier throws
         * UninitializedPropertyAccessException, which is rethrown unchanged.
         */
        private lateinit var decodeTable: ByteArray
        private var decodeMask = 0
        private var retainedValue = 0
        private var retainedState = 0
    }
}
