package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.lang.reflect.Method
import kotlinx.coroutines.flow.StateFlow
import vm.Interpreter

/**
 * View model whose failure handling and auth-state lookup run as integer opcode programs on an
 * Interpreter. The companion state below is shared by every instance and every call.
 */
class DSAuthenticationFragmentViewModel(application: Application) : AndroidViewModel(application) {

    companion object {

        /**
         * Must be assigned before any companion method runs and must hold at least 1942 bytes,
         * because index 1941 is read. An unassigned or shorter array fails the call through the
         * outer catch before any opcode runs.
         */
        private lateinit var enc: ByteArray

        /**
         * Shared across all instances and all three programs. recordFailure writes syncedValue and
         * reads mirroredValue, handleFailure does the reverse, and getAuthState does both. So the
         * value one call leaves behind is what the next call of another method reads.
         */
        private var syncedValue: Int = 0

        private var mirroredValue: Int = 0

        /**
         * The Interpreter receives model, type, code, error and detail in this order. Opcode -2
         * reads five objects back in the same order, so changing the parameter order breaks its
         * casts.
         */
        @JvmStatic
        fun handleFailure(
            model: DSAuthenticationFragmentViewModel,
            type: DocumentType?,
            code: String?,
            error: Throwable?,
            detail: String?
        ) {
            try {
                val interpreter = Interpreter(model, type, code, error, detail)
                val bytes = enc
                val programKey = bytes[76]
                // A byte key sign-extends before the or. Key 1 gives 0x15b7 (5559) and then 435
                // after the mask, while key -1 gives -1 and then 1019.
                val programX = (programKey.toInt() or 0x15b6).toShort()
                val programOut = arrayOfNulls<Any>(1)
                decodeString(programKey.toInt(), programX, (programX.toInt() and 0x3fb).toShort(), programOut)
                val program = programOut[0] as String
                val separatorKey = bytes[43]
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
                val separator = separatorOut[0] as String
                val classKey: Byte = 62
                val stringClassX: Short = 1644
                val stringClassY: Short = 542
                // Split the decoded program and parse each part into an opcode
                val codes: IntArray = try {
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), stringClassX, stringClassY, nameOut)
                    val stringClass = Class.forName(nameOut[0] as String)
                    val splitNameOut = arrayOfNulls<Any>(1)
                    decodeString(71, 5435.toShort(), 553.toShort(), splitNameOut)
                    val splitName = splitNameOut[0] as String
                    val splitTypeOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), stringClassX, stringClassY, splitTypeOut)
                    val splitTypes = arrayOf<Class<*>>(Class.forName(splitTypeOut[0] as String))
                    val parts = stringClass.getMethod(splitName, *splitTypes).invoke(program, separator) as Array<*>
                    val values = IntArray(parts.size)
                    var index = 0
                    while (index < parts.size) {
                        val part = parts[index]
                        val intClassX: Short = 5727
                        // 5727 and 0xbbd is always 541.
                        val intClassY = (intClassX.toInt() and 0xbbd).toShort()
                        val intClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), intClassX, intClassY, intClassOut)
                        val intClass = Class.forName(intClassOut[0] as String)
                        // Byte minus Int yields an Int and toByte wraps it, so a stored -128
                        // becomes 127.
                        val parseKey = (enc[1941] - 1).toByte()
                        val parseNameOut = arrayOfNulls<Any>(1)
                        decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseNameOut)
                        val parseName = parseNameOut[0] as String
                        val parseTypeOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), stringClassX, stringClassY, parseTypeOut)
                        val parseTypes = arrayOf<Class<*>>(Class.forName(parseTypeOut[0] as String))
                        val boxed = intClass.getMethod(parseName, *parseTypes).invoke(null, part)
                        val valueClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), intClassX, intClassY, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueNameOut = arrayOfNulls<Any>(1)
                        decodeString(61, 1303.toShort(), 550.toShort(), valueNameOut)
                        values[index] = valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                        index++
                    }
                    values
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Run the opcode program
                var pc = 0
                // The loop ends only through opcode result -5 or an exception the catch does not
                // map to a new position.
                while (true) {
                    // The next position is fixed before the opcode runs, so the catch chooses its
                    // target by the position after the failing opcode.
                    var next = pc + 1
                    try {
                        // A result not listed here, or a branch without continue, moves on to pc =
                        // next.
                        when (interpreter.execute(codes[pc])) {
                            -14 -> {
                                pc = 33
                                continue
                            }
                            -13 -> {
                                interpreter.execute(20)
                                // A nonzero result jumps to 24 and zero jumps to 1. Neither path
                                // reaches pc = next.
                                if (interpreter.intOutput != 0) {
                                    pc = 24
                                    continue
                                }
                                pc = 1
                                continue
                            }
                            -12 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(3)
                                // Throws if the interpreter's object output is null. Otherwise its
                                // hashCode becomes the next integer input.
                                interpreter.intInput = interpreter.objectOutput!!.hashCode()
                                interpreter.execute(9)
                            }
                            -11 -> {
                                interpreter.execute(8)
                                // This branch always leaves through the catch below, which may
                                // resume the program or rethrow.
                                throw interpreter.objectOutput as Throwable
                            }
                            -10 -> {
                                pc = 34
                                continue
                            }
                            -9 -> {
                                pc = 36
                                continue
                            }
                            -8 -> {
                                interpreter.execute(19)
                                if (interpreter.intOutput == 0) {
                                    pc = 22
                                    continue
                                }
                            }
                            -7 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                // The value left here is what a later recordFailure or
                                // getAuthState call reads.
                                mirroredValue = interpreter.intOutput
                            }
                            -6 -> {
                                interpreter.intInput = syncedValue
                                interpreter.execute(9)
                            }
                            -5 -> return
                            -4 -> {
                                pc = 12
                                continue
                            }
                            -3 -> {
                                pc = 10
                                continue
                            }
                            -2 -> {
                                interpreter.intInput = 5
                                interpreter.execute(2)
                                interpreter.execute(3)
                                val hashArgs = arrayOfNulls<Any>(1)
                                val args = arrayOfNulls<Any>(5)
                                // These five casts must follow the order the Interpreter was built
                                // with. A non-null value of the wrong type throws
                                // ClassCastException.
                                val target = interpreter.objectOutput as DSAuthenticationFragmentViewModel?
                                args[0] = target
                                interpreter.execute(3)
                                args[1] = interpreter.objectOutput as DocumentType?
                                interpreter.execute(3)
                                args[2] = interpreter.objectOutput as String?
                                interpreter.execute(3)
                                args[3] = interpreter.objectOutput as Throwable?
                                interpreter.execute(3)
                                args[4] = interpreter.objectOutput as String?
                                hashArgs[0] = target
                                // System.identityHashCode returns 0 for a null target.
                                dispatch(
                                    args, -924134172, 924134176,
                                    Class.forName("java.lang.System")
                                        .getMethod("identityHashCode", Any::class.java)
                                        .invoke(null, *hashArgs) as Int
                                )
                            }
                            -1 -> {
                                pc = 6
                                continue
                            }
                        }
                    } catch (e: Throwable) {
                        // Only exceptions of the decoded class are remapped in the two narrow
                        // ranges: next 12–13 resumes at 38 and next 17–18 at 39. Any exception
                        // with next 29–33 resumes at 23, and every other exception propagates.
                        val errorClassX: Short = 3730
                        val errorClassY: Short = 539
                        val errorClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), errorClassX, errorClassY, errorClassOut)
                        if (Class.forName(errorClassOut[0] as String).isInstance(e) && next >= 12 && next <= 13) {
                            next = 38
                        } else {
                            val retryClassOut = arrayOfNulls<Any>(1)
                            decodeString(classKey.toInt(), errorClassX, errorClassY, retryClassOut)
                            if (Class.forName(retryClassOut[0] as String).isInstance(e) && next >= 17 && next <= 18) {
                                next = 39
                            } else {
                                if (next < 29 || next > 33) {
                                    throw e
                                }
                                next = 23
                            }
                        }
                        // The exception is handed to the program only on the remapped paths. A
                        // rethrown exception skips opcode 23.
                        interpreter.objectInput = e
                        interpreter.execute(23)
                    }
                    pc = next
                }
            } catch (undeclared: Throwable) {
                throw rethrow<Throwable>(undeclared)
            }
        }

        @JvmStatic
        fun recordFailure(
            model: DSAuthenticationFragmentViewModel,
            type: DocumentType?,
            code: String?,
            error: Throwable?,
            detail: String?
        ) {
            try {
                val interpreter = Interpreter(model, type, code, error, detail)
                val bytes = enc
                val programKey = bytes[76]
                val programOut = arrayOfNulls<Any>(1)
                decodeString(programKey.toInt(), (programKey.toInt() or 0x8de).toShort(), 453.toShort(), programOut)
                val program = programOut[0] as String
                val separatorKey = bytes[43]
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
                val separator = separatorOut[0] as String
                val classKey: Byte = 62
                val stringClassX: Short = 1644
                val stringClassY: Short = 542
                // Split the decoded program and parse each part into an opcode
                val codes: IntArray = try {
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), stringClassX, stringClassY, nameOut)
                    val stringClass = Class.forName(nameOut[0] as String)
                    val splitNameOut = arrayOfNulls<Any>(1)
                    decodeString(71, 5435.toShort(), 553.toShort(), splitNameOut)
                    val splitName = splitNameOut[0] as String
                    val splitTypeOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), stringClassX, stringClassY, splitTypeOut)
                    val splitTypes = arrayOf<Class<*>>(Class.forName(splitTypeOut[0] as String))
                    val parts = stringClass.getMethod(splitName, *splitTypes).invoke(program, separator) as Array<*>
                    val values = IntArray(parts.size)
                    var index = 0
                    while (index < parts.size) {
                        val part = parts[index]
                        val intClassX: Short = 5727
                        val intClassY = (intClassX.toInt() and 0xbbd).toShort()
                        val intClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), intClassX, intClassY, intClassOut)
                        val intClass = Class.forName(intClassOut[0] as String)
                        val parseKey = (enc[1941] - 1).toByte()
                        val parseNameOut = arrayOfNulls<Any>(1)
                        decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseNameOut)
                        val parseName = parseNameOut[0] as String
                        val parseTypeOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), stringClassX, stringClassY, parseTypeOut)
                        val parseTypes = arrayOf<Class<*>>(Class.forName(parseTypeOut[0] as String))
                        val boxed = intClass.getMethod(parseName, *parseTypes).invoke(null, part)
                        val valueClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), intClassX, intClassY, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueNameOut = arrayOfNulls<Any>(1)
                        decodeString(61, 1303.toShort(), 550.toShort(), valueNameOut)
                        values[index] = valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                        index++
                    }
                    values
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Run the opcode program
                var pc = 0
                while (true) {
                    // Unlike handleFailure, the catch here ignores next as a target and always
                    // resumes at 20.
                    val next = pc + 1
                    try {
                        val op = interpreter.execute(codes[pc])
                        // Only the -1 branch uses this value, because it loops back with continue.
                        // Other branches that finish without continue fall through to pc = next.
                        pc = 5
                        when (op) {
                            -13 -> {
                                pc = 30
                                continue
                            }
                            -12 -> {
                                interpreter.execute(20)
                                val status = interpreter.intOutput
                                // Only a status of 74 jumps to 21. Every other status, including
                                // 41, goes to 1.
                                if (status != 41 && status == 74) {
                                    pc = 21
                                    continue
                                }
                                pc = 1
                                continue
                            }
                            -11 -> {
                                interpreter.execute(8)
                                throw interpreter.objectOutput as Throwable
                            }
                            -10 -> {
                                pc = 31
                                continue
                            }
                            -9 -> {
                                pc = 33
                                continue
                            }
                            -8 -> {
                                interpreter.execute(15)
                                if (interpreter.intOutput == 0) {
                                    pc = 19
                                    continue
                                }
                            }
                            -7 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                // The value left here is what a later handleFailure or
                                // getAuthState call reads.
                                syncedValue = interpreter.intOutput
                            }
                            -6 -> {
                                interpreter.intInput = mirroredValue
                                interpreter.execute(9)
                            }
                            -5 -> return
                            -4 -> {
                                pc = 11
                                continue
                            }
                            -3 -> {
                                pc = 9
                                continue
                            }
                            -2 -> {
                                interpreter.intInput = 5
                                interpreter.execute(2)
                                interpreter.execute(3)
                                val args = arrayOfNulls<Any>(5)
                                // The argument order and casts match handleFailure's -2 branch.
                                // Reordering the parameters breaks both.
                                val target = interpreter.objectOutput as DSAuthenticationFragmentViewModel?
                                args[0] = target
                                interpreter.execute(3)
                                args[1] = interpreter.objectOutput as DocumentType?
                                interpreter.execute(3)
                                args[2] = interpreter.objectOutput as String?
                                interpreter.execute(3)
                                args[3] = interpreter.objectOutput as Throwable?
                                interpreter.execute(3)
                                args[4] = interpreter.objectOutput as String?
                                val systemClass = Class.forName("java.lang.System")
                                val hashTypes = arrayOf<Class<*>>(Any::class.java)
                                val method: Method = systemClass.getMethod("identityHashCode", *hashTypes)
                                val hashArgs = arrayOf<Any?>(target)
                                dispatch(args, -592964476, 592964477, method.invoke(null, *hashArgs) as Int)
                            }
                            -1 -> continue
                        }
                    } catch (e: Throwable) {
                        // Failures with next 27–30 hand the exception to opcode 23 and resume at
                        // 20. All others propagate.
                        if (next < 27 || next > 30) {
                            throw e
                        }
                        interpreter.objectInput = e
                        interpreter.execute(23)
                        pc = 20
                        continue
                    }
                    pc = next
                }
            } catch (undeclared: Throwable) {
                throw rethrow<Throwable>(undeclared)
            }
        }

        @JvmStatic
        fun triplet(model: DSAuthenticationFragmentViewModel): Any? {
            // toInt keeps the low 32 bits of the millisecond clock, so the value wraps and can be
            // negative.
            return dispatch(arrayOf(model), -771371495, 771371495, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun getAuthState(model: DSAuthenticationFragmentViewModel): StateFlow<*>? {
            try {
                val interpreter = Interpreter(model)
                val bytes = enc
                val programKey = bytes[76]
                val programOut = arrayOfNulls<Any>(1)
                decodeString(programKey.toInt(), 2514.toShort(), 427.toShort(), programOut)
                val program = programOut[0] as String
                val separatorKey = bytes[43]
                val separatorOut = arrayOfNulls<Any>(1)
                decodeString(separatorKey.toInt(), (separatorKey.toInt() or 0xe92).toShort(), 557.toShort(), separatorOut)
                val separator = separatorOut[0] as String
                val classKey: Byte = 62
                val stringClassX: Short = 1644
                val stringClassY: Short = 542
                // Split the decoded program and parse each part into an opcode
                val codes: IntArray = try {
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), stringClassX, stringClassY, nameOut)
                    val stringClass = Class.forName(nameOut[0] as String)
                    val splitNameOut = arrayOfNulls<Any>(1)
                    decodeString(71, 5435.toShort(), 553.toShort(), splitNameOut)
                    val splitName = splitNameOut[0] as String
                    val splitTypeOut = arrayOfNulls<Any>(1)
                    decodeString(classKey.toInt(), stringClassX, stringClassY, splitTypeOut)
                    val splitTypes = arrayOf<Class<*>>(Class.forName(splitTypeOut[0] as String))
                    val parts = stringClass.getMethod(splitName, *splitTypes).invoke(program, separator) as Array<*>
                    val values = IntArray(parts.size)
                    var index = 0
                    while (index < parts.size) {
                        val part = parts[index]
                        val intClassX: Short = 5727
                        val intClassY = (intClassX.toInt() and 0xbbd).toShort()
                        val intClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), intClassX, intClassY, intClassOut)
                        val intClass = Class.forName(intClassOut[0] as String)
                        val parseKey = (enc[1941] - 1).toByte()
                        val parseNameOut = arrayOfNulls<Any>(1)
                        decodeString(parseKey.toInt(), 1309.toShort(), 551.toShort(), parseNameOut)
                        val parseName = parseNameOut[0] as String
                        val parseTypeOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), stringClassX, stringClassY, parseTypeOut)
                        val parseTypes = arrayOf<Class<*>>(Class.forName(parseTypeOut[0] as String))
                        val boxed = intClass.getMethod(parseName, *parseTypes).invoke(null, part)
                        val valueClassOut = arrayOfNulls<Any>(1)
                        decodeString(classKey.toInt(), intClassX, intClassY, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueNameOut = arrayOfNulls<Any>(1)
                        decodeString(61, 1303.toShort(), 550.toShort(), valueNameOut)
                        values[index] = valueClass.getMethod(valueNameOut[0] as String).invoke(boxed) as Int
                        index++
                    }
                    values
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Run the opcode program
                var pc = 0
                while (true) {
                    val next = pc + 1
                    try {
                        when (interpreter.execute(codes[pc])) {
                            -19 -> {
                                pc = 37
                                continue
                            }
                            -18 -> {
                                interpreter.execute(20)
                                // Any status other than 65 jumps to 32. Exactly 65 goes to 7.
                                if (interpreter.intOutput != 65) {
                                    pc = 32
                                    continue
                                }
                                pc = 7
                                continue
                            }
                            -17 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(3)
                                // Throws if the object output is null.
                                interpreter.intInput = interpreter.objectOutput!!.hashCode()
                                interpreter.execute(9)
                            }
                            -16 -> {
                                interpreter.execute(8)
                                throw interpreter.objectOutput as Throwable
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
                                interpreter.execute(19)
                                if (interpreter.intOutput == 0) {
                                    pc = 30
                                    continue
                                }
                            }
                            -12 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                mirroredValue = interpreter.intOutput
                            }
                            -11 -> {
                                interpreter.intInput = syncedValue
                                interpreter.execute(9)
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
                                interpreter.execute(15)
                                if (interpreter.intOutput == 0) {
                                    pc = 18
                                    continue
                                }
                            }
                            -7 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                syncedValue = interpreter.intOutput
                            }
                            -6 -> {
                                interpreter.intInput = mirroredValue
                                interpreter.execute(9)
                            }
                            -5 -> {
                                interpreter.execute(8)
                                // The result can be null when the program leaves no object output.
                                return interpreter.objectOutput as StateFlow<*>?
                            }
                            -4 -> {
                                pc = 9
                                continue
                            }
                            -3 -> {
                                pc = 20
                                continue
                            }
                            -2 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(3)
                                // Throws UninitializedPropertyAccessException if authState was
                                // never assigned. The catch resumes the program only when next is
                                // 33–37.
                                interpreter.objectInput = (interpreter.objectOutput as DSAuthenticationFragmentViewModel).authState
                                interpreter.execute(4)
                            }
                            -1 -> {
                                pc = 4
                                continue
                            }
                        }
                        // Advancing inside the try keeps the catch's jump to 31 from being
                        // overwritten by pc = next.
                        pc = next
                    } catch (e: Throwable) {
                        // Failures with next 33–37 hand the exception to opcode 23 and resume at
                        // 31. All others propagate.
                        if (next < 33 || next > 37) {
                            throw e
                        }
                        interpreter.objectInput = e
                        interpreter.execute(23)
                        pc = 31
                    }
                }
            } catch (undeclared: Throwable) {
                throw rethrow<Throwable>(undeclared)
            }
        }
    }

    enum class DocumentType {
        Document,
        Transaction;

        /**
         * The prefix is "822" for Document and "823" for Transaction. A suffix of "7" gives
         * "822-7", and a null suffix gives "822-null" through the string template.
         */
        fun errorCode(suffix: String?): String {
            val prefix = if (this == Document) "822" else "823"
            return "$prefix-$suffix"
        }
    }

    private lateinit var authState: StateFlow<Boolean>
}
