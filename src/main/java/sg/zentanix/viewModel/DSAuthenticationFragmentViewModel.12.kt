@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.AndroidViewModel
import core.AuthConstants
import core.Interpreter
import core.KeyStoreManager
import core.ReflectionCache
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import java.lang.reflect.Array as ReflectArray
import app.NdiApplication

class DSAuthenticationFragmentViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    enum class DocumentType {
        Document, Transaction;

        /**
         * Prefixes the instance id with this type's numeric id, for example Transaction with "abc"
         * gives "823-abc" and Document with "abc" gives "822-abc".
         */
        fun buildTag(
            appInstanceId: String
        ): String {
            // The when is used as an expression, so a new constant will not compile until it is
            // given its own id here.
            val typeId = when (this) {
                Document -> "822"
                Transaction -> "823"
            }
            return "$typeId-$appInstanceId"
        }
    }

    enum class ChallengeState {
        NOT_STARTED,
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        CHALLENGE_FAILED_500,
        CHALLENGE_FAILED_FATAL_RESET,
        CHALLENGE_JWT_VERIFY_STARTED,
        CHALLENGE_JWT_VERIFY_SUCCESS,
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    private val repository: NdiApplication

    private val prefsEditor: SharedPreferences.Editor

    // Runs the suspending body as an interpreted program: the opcodes are parsed from a decoded
    // string and the library calls are looked up by reflection. Reflective failures surface
    // their underlying cause.
    @Suppress("UNCHECKED_CAST")
    private fun runStateMachine(completion: Continuation<in Unit>): Any? {
        // The interpreter is bound to this view model and to the caller's continuation. Values
        // reach it only through intOperand and objectOperand followed by a step code.
        val interpreter = Interpreter(this, completion)

        // decodeString writes its result into the single slot of out. If that slot is left null,
        // the cast to String throws instead of returning an empty value.
        fun decoded(key: Int, first: Short, second: Short): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(key, first, second, out)
            return out[0] as String
        }

        // Every pushed value goes through this pair, so objectOperand is always assigned just
        // before step(4) runs.
        fun push(value: Any?) {
            interpreter.objectOperand = value
            interpreter.step(4)
        }

        val table = encodedStrings
        // The program text and its argument are both decoded from encodedStrings. The reflective
        // call below turns them into the token array that becomes the opcode list.
        val programSource = decoded(table[76].toInt(), 6284.toShort(), table[43].toShort())
        val argumentKey = table[43]
        val programArgument = decoded(argumentKey.toInt(), (argumentKey.toInt() or 0xe92).toShort(), 557.toShort())

        val classKey = 62
        val argumentTypeKey: Short = 1644
        val argumentTypeOffset: Short = 542
        val noArgNameOffset: Short = 553

        val tokens = try {
            val receiverType = Class.forName(decoded(classKey, argumentTypeKey, argumentTypeOffset))
            val methodName = decoded(71, 5435.toShort(), noArgNameOffset)
            receiverType.getMethod(methodName, Class.forName(decoded(classKey, argumentTypeKey, argumentTypeOffset)))
                .invoke(programSource, programArgument) as Array<Any?>
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the target throws in InvocationTargetException.
            // Rethrowing the cause surfaces the real exception, and e itself is rethrown when
            // there is no cause.
            throw e.cause ?: e
        }

        // There is one opcode per token. A token that cannot be parsed aborts the whole run with
        // the parse exception, rather than leaving a 0 in its slot.
        val ops = IntArray(tokens.size)
        for (index in tokens.indices) {
            val token = tokens[index]
            ops[index] = try {
                val valueTypeKey: Short = 5727
                val valueTypeOffset = (valueTypeKey.toInt() and 0xbbd).toShort()
                val valueType = Class.forName(decoded(classKey, valueTypeKey, valueTypeOffset))
                val parseName = decoded((encodedStrings[1941] - 1).toByte().toInt(), 1309.toShort(), 551.toShort())
                val parsed = valueType
                    .getMethod(parseName, Class.forName(decoded(classKey, argumentTypeKey, argumentTypeOffset)))
                    .invoke(null, token)
                val unboxType = Class.forName(decoded(classKey, valueTypeKey, valueTypeOffset))
                unboxType.getMethod(decoded(61, 1303.toShort(), 550.toShort())).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Each step returns a code. A handled negative code either jumps by setting position and
        // continuing, or does its work and falls through to position + 1. Any other code just
        // advances. The loop only exits by returning under -44 or by throwing, and a position past
        // the end of ops throws ArrayIndexOutOfBoundsException.
        var position = 0
        while (true) {
            var next = position + 1
            when (interpreter.step(ops[position])) {
                -70 -> { position = 154; continue }
                -69 -> {
                    interpreter.step(20)
                    if (interpreter.intResult != 13) {
                        position = 52
                        continue
                    }
                    position = 39
                    continue
                }
                -68 -> { position = 149; continue }
                -67 -> {
                    interpreter.step(20)
                    val value = interpreter.intResult
                    next = 113
                    // Only a result of 96 jumps to 24. Every other result continues at 113 instead
                    // of position + 1.
                    if (value != 5 && value == 96) {
                        position = 24
                        continue
                    }
                }
                -66 -> { position = 144; continue }
                -65 -> {
                    interpreter.step(20)
                    if (interpreter.intResult != 0) {
                        position = 49
                        continue
                    }
                    position = 43
                    continue
                }
                -64 -> { position = 83; continue }
                -63 -> { position = 143; continue }
                -62 -> {
                    interpreter.step(19)
                    if (interpreter.intResult == 0) {
                        position = 142
                        continue
                    }
                }
                -61 -> { position = 16; continue }
                -60 -> { position = 124; continue }
                -59 -> {
                    interpreter.step(19)
                    if (interpreter.intResult == 0) {
                        position = 123
                        continue
                    }
                }
                -58 -> {
                    // Handlers that consume operands first set intOperand to how many they will
                    // read and run step(2). They then read exactly that many, objects with step(3)
                    // and ints with step(12). The count and the reads must stay in step with each
                    // other.
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(12)
                    // stateResult and stateSeed live in the companion, so they are shared by every
                    // instance rather than kept per view model.
                    stateResult = interpreter.intResult
                }
                -57 -> {
                    interpreter.intOperand = stateSeed
                    interpreter.step(9)
                }
                -56 -> { position = 1; continue }
                -55 -> push(Unit)
                -54 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    val target = interpreter.objectResult
                    try {
                        val targetType = Class.forName(
                            decoded((-encodedStrings[12]).toByte().toInt(), 3350.toShort(), 518.toShort())
                        )
                        val methodName = decoded((-encodedStrings[12]).toByte().toInt(), 1313.toShort(), noArgNameOffset)
                        targetType.getMethod(methodName).invoke(target)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                -53 -> {
                    interpreter.intOperand = 3
                    interpreter.step(2)
                    interpreter.step(3)
                    val target = interpreter.objectResult
                    interpreter.step(3)
                    val argument = interpreter.objectResult
                    interpreter.step(12)
                    val flag = interpreter.intResult != 0
                    val returned = try {
                        val targetType = Class.forName(
                            decoded((-encodedStrings[12]).toByte().toInt(), 3350.toShort(), 518.toShort())
                        )
                        val methodName = decoded(68, 4371.toShort(), 548.toShort())
                        targetType.getMethod(
                            methodName,
                            Class.forName(decoded(classKey, argumentTypeKey, argumentTypeOffset)),
                            Boolean::class.javaPrimitiveType
                        ).invoke(target, argument, flag)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    push(returned)
                }
                -52 -> push("DOC_SIGN_CERT_REMOVED")
                -51 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    // The private field is read straight off a view model taken from the operands.
                    // The cast throws if that operand is any other type.
                    push((interpreter.objectResult as DSAuthenticationFragmentViewModel).prefsEditor)
                }
                -50 -> {
                    interpreter.intOperand = 2
                    interpreter.step(2)
                    interpreter.step(3)
                    val target = interpreter.objectResult
                    interpreter.step(3)
                    val argument = interpreter.objectResult
                    val returned = try {
                        val targetType = Class.forName(decoded(classKey, (decodeMask or 0x142).toShort(), 537.toShort()))
                        val nameKey = 70
                        val methodName = decoded(nameKey, (nameKey or 0x991).toShort(), 552.toShort())
                        val typeKey = encodedStrings[1947].toShort()
                        targetType.getMethod(
                            methodName,
                            Class.forName(decoded(classKey, typeKey, (typeKey.toInt() or 0x206).toShort()))
                        ).invoke(target, argument)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    push(returned)
                }
                -49 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    push((interpreter.objectResult as KeyStoreManager.KeyAlias).alias)
                }
                -48 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    push(interpreter.objectResult)
                }
                -47 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    push((interpreter.objectResult as Lazy<*>).value)
                }
                -46 -> push(AuthConstants.SHARED_VALUE)
                -45 -> push(AuthConstants)
                -44 -> {
                    // Normal exit. Whatever step(8) leaves in objectResult is returned. For a
                    // suspending body, returning COROUTINE_SUSPENDED tells the caller that the
                    // result will arrive later through the continuation.
                    interpreter.step(8)
                    return interpreter.objectResult
                }
                -43 -> { position = 85; continue }
                -42 -> { position = 132; continue }
                -41 -> {
                    interpreter.step(72)
                    if (interpreter.intResult == 0) {
                        position = 82
                        continue
                    }
                }
                -40 -> {
                    interpreter.intOperand = 4
                    interpreter.step(2)
                    interpreter.step(3)
                    val target = interpreter.objectResult
                    interpreter.step(3)
                    val application = interpreter.objectResult as Application
                    interpreter.step(3)
                    val alias = interpreter.objectResult as KeyStoreManager.KeyAlias
                    interpreter.step(3)
                    val continuation = interpreter.objectResult as Continuation<*>
                    val returned = try {
                        // The resolved Method is cached under a fixed key, so the class load and
                        // name decoding only happen while the cache has no entry for it. Later
                        // runs reuse the cached Method.
                        var method: Any? = ReflectionCache.methodCache.get(-660544998)
                        if (method == null) {
                            val charKey = TextUtils.getTrimmedLength("").toChar()
                            val cpuTime = Process.getElapsedCpuTime()
                            val ownerType = ReflectionCache.loadClass(
                                charKey,
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 4,
                                529 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toShort(), zero.toInt(), nameOut)
                            method = ownerType.getMethod(
                                nameOut[0] as String,
                                Application::class.java,
                                KeyStoreManager.KeyAlias::class.java,
                                Continuation::class.java
                            )
                            ReflectionCache.methodCache.put(-660544998, method)
                        }
                        (method as Method).invoke(target, application, alias, continuation)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    push(returned)
                }
                -39 -> {
                    interpreter.intOperand = 2
                    interpreter.step(2)
                    interpreter.step(3)
                    val continuation = interpreter.objectResult as StateMachineContinuation
                    interpreter.step(3)
                    continuation.savedValue = interpreter.objectResult
                }
                -38 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    push(interpreter.objectResult as KeyStoreManager.KeyAlias)
                }
                -37 -> push(KeyStoreManager.KeyAlias.DocumentSigning)
                -36 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    push(interpreter.objectResult)
                }
                -35 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    push((interpreter.objectResult as DSAuthenticationFragmentViewModel).repository)
                }
                -34 -> {
                    val charKey = Color.blue(0).toChar()
                    val indexKey = 5 - KeyEvent.getDeadChar(0, 0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val loadedType = ReflectionCache.loadClass(
                        charKey,
                        indexKey,
                        530 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    ) as Class<*>
                    // Kotlin object declarations expose their singleton through a static INSTANCE
                    // field, which is why it can be read with a null receiver.
                    push(loadedType.getField("INSTANCE").get(null))
                }
                -33 -> push("DS cert is revoked, removing Signing Cert")
                -32 -> push("removeDocSignCertAndFlags")
                -31 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(12)
                    val size = interpreter.intResult
                    val typeKey = encodedStrings[1947].toShort()
                    val elementType = Class.forName(decoded(classKey, typeKey, (typeKey.toInt() or 0x206).toShort()))
                    // The array length comes from the int operand, so a negative value throws
                    // NegativeArraySizeException.
                    push(ReflectArray.newInstance(elementType, size))
                }
                -30 -> {
                    interpreter.step(8)
                    // The popped value must be a Throwable, or this line throws ClassCastException
                    // instead.
                    throw interpreter.objectResult as Throwable
                }
                -29 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    val argument = interpreter.objectResult
                    val created = try {
                        val createdType = Class.forName(decoded(classKey, 6422.toShort(), 527.toShort()))
                        createdType
                            .getDeclaredConstructor(Class.forName(decoded(classKey, argumentTypeKey, argumentTypeOffset)))
                            .newInstance(argument)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    push(created)
                }
                -28 -> push("call to 'resume' before 'invoke' with coroutine")
                -27 -> { position = 87; continue }
                -26 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    // The value was stored raw by invokeSuspend, so a failed resume arrives here
                    // as a failure wrapper and throwOnFailure rethrows it. The Result constructor
                    // and throwOnFailure are internal to the Kotlin standard library, which is
                    // what the file-level suppressions allow.
                    Result<Any?>(interpreter.objectResult).throwOnFailure()
                }
                -25 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    push(interpreter.objectResult as DSAuthenticationFragmentViewModel)
                }
                -24 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    push((interpreter.objectResult as StateMachineContinuation).savedValue)
                }
                -23 -> { position = 145; continue }
                -22 -> { position = 147; continue }
                -21 -> {
                    interpreter.step(89)
                    if (interpreter.intResult == 0) {
                        position = 42
                        continue
                    }
                }
                -20 -> { position = 155; continue }
                -19 -> { position = 157; continue }
                -18 -> {
                    interpreter.step(15)
                    if (interpreter.intResult == 0) {
                        position = 38
                        continue
                    }
                }
                -17 -> push(COROUTINE_SUSPENDED)
                -16 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    push((interpreter.objectResult as StateMachineContinuation).result)
                }
                -15 -> { position = 110; continue }
                -14 -> {
                    interpreter.intOperand = 2
                    interpreter.step(2)
                    interpreter.step(3)
                    val model = interpreter.objectResult as DSAuthenticationFragmentViewModel
                    interpreter.step(3)
                    val outer = interpreter.objectResult as Continuation<Any?>
                    push(StateMachineContinuation(model, outer))
                }
                -13 -> { position = 28; continue }
                -12 -> {
                    interpreter.intOperand = 2
                    interpreter.step(2)
                    interpreter.step(3)
                    val continuation = interpreter.objectResult as StateMachineContinuation
                    interpreter.step(12)
                    // The label records which suspension point to continue from when invokeSuspend
                    // re-enters the body.
                    continuation.label = interpreter.intResult
                }
                -11 -> { position = 150; continue }
                -10 -> { position = 152; continue }
                -9 -> {
                    interpreter.step(15)
                    if (interpreter.intResult == 0) {
                        position = 15
                        continue
                    }
                }
                -8 -> {
                    // Int.MIN_VALUE is the same top bit that invokeSuspend sets on label to mark a
                    // resume.
                    interpreter.intOperand = Int.MIN_VALUE
                    interpreter.step(9)
                }
                -7 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    interpreter.intOperand = (interpreter.objectResult as StateMachineContinuation).label
                    interpreter.step(9)
                }
                -6 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    push(interpreter.objectResult as StateMachineContinuation)
                }
                -5 -> { position = 24; continue }
                -4 -> { position = 6; continue }
                -3 -> {
                    interpreter.step(15)
                    if (interpreter.intResult == 0) {
                        position = 5
                        continue
                    }
                }
                -2 -> {
                    interpreter.intOperand = 1
                    interpreter.step(2)
                    interpreter.step(3)
                    // This is the usual suspend-function entry check. A first call receives the
                    // caller's continuation, while a resume receives its own
                    // StateMachineContinuation back, and this flag tells the two apart.
                    interpreter.intOperand = if (interpreter.objectResult is StateMachineContinuation) 1 else 0
                    interpreter.step(9)
                }
                -1 -> { position = 106; continue }
                else -> {}
            }
            position = next
        }
    }

    // Continuation that resumes the interpreted state machine for the given view model.
    private class StateMachineContinuation(
        private val model: DSAuthenticationFragmentViewModel,
        completion: Continuation<Any?>?
    ) : ContinuationImpl(completion) {
        var savedValue: Any? = null
        var label = 0
        var result: Any? = null

        /**
         * The raw result, possibly a failure, is stored for a later throwOnFailure. Setting the
         * top bit of label marks this call as a resume while the lower bits still hold the
         * suspension point.
         */
        public override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result.value
            label = label or Int.MIN_VALUE
            return DSAuthenticationFragmentViewModel.resumeStateMachine(model, this)
        }
    }

    companion object {
        /**
         * The indexes read from encodedStrings above, up to 1947, must exist in this array, or
         * decoding throws ArrayIndexOutOfBoundsException.
         */
        private val encodedStrings: ByteArray
        private val decodeMask: Int
        private var stateSeed = 0
        private var stateResult = 0
    }
}
