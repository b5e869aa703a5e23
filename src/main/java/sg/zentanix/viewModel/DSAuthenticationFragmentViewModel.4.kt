package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import o.ErrorReporter
import o.Interpreter

// Members used here, declared elsewhere in the class:
//   private fun fetchLazyValue(): Any?
//   companion object: private fun rethrow(thrown: Throwable): RuntimeException
class DSAuthenticationFragmentViewModel(
    application: Application,
) : AndroidViewModel(application) {

    enum class DocumentType {
        Document, Transaction;

        /**
         * The type selects the prefix. Document gives "822-" and Transaction gives "823-", so
         * Transaction with "A1" yields "823-A1".
         */
        fun buildTag(docId: String): String = "${if (this == Document) "822" else "823"}-$docId"
    }

    companion object {
        /**
         * This single table backs every decodeString call in both methods. The indices read here,
         * such as 76, 43 and 1941, must exist in it.
         */
        private val encodedStrings: ByteArray?
        private var primaryCheckpoint: Int = 0
        private var secondaryCheckpoint: Int = 0

        // Interpreted body that reports a failed DSS or transaction challenge.
        @JvmStatic
        private fun reportChallengeFailure(args: Array<Any?>): Any? {
            try {
                val model = args[0] as DSAuthenticationFragmentViewModel?
                val docType = args[1] as DocumentType?
                val tag = args[2] as String?
                val error = args[3] as Throwable?
                val message = args[4] as String?
                val interpreter = Interpreter(model, docType, tag, error, message)
                // A missing table throws here, before any program runs. The outer catch converts
                // it with rethrow.
                val table = encodedStrings!!
                val programSeed = table[76]
                val programOut = arrayOfNulls<Any>(1)
                // The decode offset depends on the byte at table[76] ORed with 0x74e. Length 348
                // gives a 558 - 348 = 210 char program text.
                decodeString(programSeed.toInt(), (programSeed.toInt() or 0x74e).toShort(), 348.toShort(), programOut)
                val programText = programOut[0] as String
                val argumentSeed = table[43]
                val argumentOut = arrayOfNulls<Any>(1)
                // Length 557 yields 558 - 557 = 1 char. This is the argument passed to the method
                // invoked on the program text.
                decodeString(argumentSeed.toInt(), (argumentSeed.toInt() or 0xe92).toShort(), 557.toShort(), argumentOut)
                val parseArgument = argumentOut[0] as String
                val classSeed: Byte = 62
                val targetClassOffset: Short = 1644
                val targetClassLength: Short = 542

                // Turn the decoded program text into its list of opcodes.
                val parts = try {
                    val targetClassOut = arrayOfNulls<Any>(1)
                    decodeString(classSeed.toInt(), targetClassOffset, targetClassLength, targetClassOut)
                    val targetClass = Class.forName(targetClassOut[0] as String)
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeString(71, 5435.toShort(), 553.toShort(), methodNameOut)
                    val methodName = methodNameOut[0] as String
                    val parameterClassOut = arrayOfNulls<Any>(1)
                    decodeString(classSeed.toInt(), targetClassOffset, targetClassLength, parameterClassOut)
                    val parameterClass = Class.forName(parameterClassOut[0] as String)
                    // The decoded method runs on the program text with the decoded argument. The
                    // result must be an array, and each element becomes one opcode below.
                    targetClass.getMethod(methodName, parameterClass).invoke(programText, parseArgument) as Array<*>
                } catch (e: Throwable) {
                    // Reflection wraps failures from the invoked method. The cause is unwrapped so
                    // callers see the real exception, or the original one when it has no cause.
                    throw e.cause ?: e
                }
                val opcodes = IntArray(parts.size)
                for (index in parts.indices) {
                    val part = parts[index]
                    val opcode = try {
                        val valueClassOffset: Short = 5727
                        // 5727 & 0xbbd is 541, so the class name decoded from this range is 558 -
                        // 541 = 17 chars long.
                        val valueClassLength = (valueClassOffset.toInt() and 0xbbd).toShort()
                        val converterClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), valueClassOffset, valueClassLength, converterClassOut)
                        val converterClass = Class.forName(converterClassOut[0] as String)
                        // The table byte minus one wraps within a byte via toByte.
                        val converterSeed = (encodedStrings!![1941] - 1).toByte()
                        val converterNameOut = arrayOfNulls<Any>(1)
                        decodeString(converterSeed.toInt(), 1309.toShort(), 551.toShort(), converterNameOut)
                        val converterName = converterNameOut[0] as String
                        val parameterClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), targetClassOffset, targetClassLength, parameterClassOut)
                        val parameterClass = Class.forName(parameterClassOut[0] as String)
                        val converted = converterClass.getMethod(converterName, parameterClass).invoke(null, part)
                        val valueClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), valueClassOffset, valueClassLength, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueMethodOut = arrayOfNulls<Any>(1)
                        decodeString(61, 1303.toShort(), 550.toShort(), valueMethodOut)
                        valueClass.getMethod(valueMethodOut[0] as String).invoke(converted) as Int
                    } catch (e: Throwable) {
                        // Same unwrapping as above. A malformed part stops the whole method before
                        // any opcode runs.
                        throw e.cause ?: e
                    }
                    opcodes[index] = opcode
                }

                // An opcode index past the end throws ArrayIndexOutOfBoundsException. That
                // exception is routed through the same handler ranges.
                var pc = 0
                while (true) {
                    // next defaults to the following opcode. Branches that set pc use continue and
                    // skip the assignment at the end of the loop.
                    var next = pc + 1
                    try {
                        // Negative results are control codes handled here. Any other value just
                        // advances to the next opcode.
                        when (interpreter.execute(opcodes[pc])) {
                            -27 -> {
                                pc = 56
                                continue
                            }
                            -26 -> {
                                interpreter.execute(20)
                                if (interpreter.intOutput != 0) {
                                    pc = 10
                                    continue
                                }
                                pc = 33
                                continue
                            }
                            -25 -> {
                                pc = 51
                                continue
                            }
                            -24 -> {
                                interpreter.execute(20)
                                val result = interpreter.intOutput
                                next = 44
                                // This condition holds only for 58, which jumps to 6. Every other
                                // result continues at 44.
                                if (result != 3 && result == 58) {
                                    pc = 6
                                    continue
                                }
                            }
                            -23 -> {
                                interpreter.execute(8)
                                // The thrown object goes through the handler search below with
                                // next = pc + 1, like any other exception.
                                throw interpreter.objectOutput as Throwable
                            }
                            -22 -> {
                                pc = 52
                                continue
                            }
                            -21 -> {
                                pc = 54
                                continue
                            }
                            -20 -> {
                                interpreter.execute(19)
                                if (interpreter.intOutput == 0) {
                                    pc = 42
                                    continue
                                }
                            }
                            -19 -> {
                                // Both methods read and write the shared companion checkpoints, so
                                // concurrent calls see each other's values.
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                secondaryCheckpoint = interpreter.intOutput
                            }
                            -18 -> {
                                interpreter.intInput = primaryCheckpoint
                                interpreter.execute(9)
                            }
                            -17 -> {
                                pc = 20
                                continue
                            }
                            -16 -> {
                                pc = 32
                                continue
                            }
                            -15 -> {
                                interpreter.execute(15)
                                if (interpreter.intOutput == 0) {
                                    pc = 31
                                    continue
                                }
                            }
                            -14 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(12)
                                primaryCheckpoint = interpreter.intOutput
                            }
                            -13 -> {
                                interpreter.intInput = secondaryCheckpoint
                                interpreter.execute(9)
                            }
                            -12 -> return null
                            -11 -> {
                                pc = 1
                                continue
                            }
                            -10 -> {
                                pc = 24
                                continue
                            }
                            -9 -> {
                                // The four execute(3) reads must stay in this order: reporter,
                                // tag, cause and message. Reordering them breaks the casts.
                                interpreter.intInput = 4
                                interpreter.execute(2)
                                interpreter.execute(3)
                                // A value of the wrong type here throws ClassCastException. That
                                // exception goes through the handler ranges like any other.
                                val reporter = interpreter.objectOutput as ErrorReporter
                                interpreter.execute(3)
                                val reportTag = interpreter.objectOutput as String
                                interpreter.execute(3)
                                val reportCause = interpreter.objectOutput as Throwable
                                interpreter.execute(3)
                                reporter.errorTxnsChallengeApiFailed(reportTag, reportCause, interpreter.objectOutput as String)
                            }
                            -8 -> {
                                pc = 22
                                continue
                            }
                            -7 -> {
                                interpreter.intInput = 4
                                interpreter.execute(2)
                                interpreter.execute(3)
                                val reporter = interpreter.objectOutput as ErrorReporter
                                interpreter.execute(3)
                                val reportTag = interpreter.objectOutput as String
                                interpreter.execute(3)
                                val reportCause = interpreter.objectOutput as Throwable
                                interpreter.execute(3)
                                reporter.errorDssChallengeApiFailed(reportTag, reportCause, interpreter.objectOutput as String)
                            }
                            -6 -> {
                                // The ErrorReporter companion object is handed to the program as
                                // an object input.
                                interpreter.objectInput = ErrorReporter
                                interpreter.execute(4)
                            }
                            -5 -> {
                                pc = 57
                                continue
                            }
                            -4 -> {
                                pc = 59
                                continue
                            }
                            -3 -> {
                                interpreter.execute(72)
                                if (interpreter.intOutput == 0) {
                                    pc = 5
                                    continue
                                }
                            }
                            -2 -> {
                                interpreter.objectInput = DocumentType.Document
                                interpreter.execute(4)
                            }
                            -1 -> {
                                pc = 16
                                continue
                            }
                            else -> {}
                        }
                    } catch (e: Throwable) {
                        // Route the exception to the matching handler of the program, if any.
                        val handlerClassOffset: Short = 3730
                        val handlerClassLength: Short = 539
                        val firstClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), handlerClassOffset, handlerClassLength, firstClassOut)
                        // A handler applies only when the failing opcode was at pc 32 or 33, so
                        // next is 33 or 34. It resumes at 61.
                        if (Class.forName(firstClassOut[0] as String).isInstance(e) && next >= 33 && next <= 34) {
                            next = 61
                        } else {
                            val secondClassOut = arrayOfNulls<Any>(1)
                            // This uses the same decode arguments as the first check, so it tests
                            // the same class. Only the next range 37..38 differs, and it resumes
                            // at 62.
                            decodeString(classSeed.toInt(), handlerClassOffset, handlerClassLength, secondClassOut)
                            if (Class.forName(secondClassOut[0] as String).isInstance(e) && next >= 37 && next <= 38) {
                                next = 62
                            } else {
                                // Outside 49..51 the exception leaves the interpreter. Inside that
                                // range it resumes at 43 with no type check.
                                if (next < 49 || next > 51) {
                                    throw e
                                }
                                next = 43
                            }
                        }
                        // The caught exception is passed into the program before opcode 23, so the
                        // handler code can read it.
                        interpreter.objectInput = e
                        interpreter.execute(23)
                    }
                    pc = next
                }
            } catch (undeclared: Throwable) {
                // Anything that escapes, including checked exceptions, is converted by rethrow
                // into a RuntimeException and thrown.
                throw rethrow(undeclared)
            }
        }

        // Interpreted body that fetches the model's lazy value.
        @JvmStatic
        private fun loadLazyValue(args: Array<Any?>): Any? {
            try {
                val model = args[0] as DSAuthenticationFragmentViewModel?
                val interpreter = Interpreter(model)
                val table = encodedStrings!!
                val programSeed = table[76]
                val programOut = arrayOfNulls<Any>(1)
                // Same scheme as the other method, but with 0x117c and length 451. That gives 558
                // - 451 = 107 chars, so each method runs its own program over the same interpreter
                // opcodes.
                decodeString(programSeed.toInt(), (programSeed.toInt() or 0x117c).toShort(), 451.toShort(), programOut)
                val programText = programOut[0] as String
                val argumentSeed = table[43]
                val argumentOut = arrayOfNulls<Any>(1)
                decodeString(argumentSeed.toInt(), (argumentSeed.toInt() or 0xe92).toShort(), 557.toShort(), argumentOut)
                val parseArgument = argumentOut[0] as String
                val classSeed: Byte = 62
                val targetClassOffset: Short = 1644
                val targetClassLength: Short = 542

                // Turn the decoded program text into its list of opcodes.
                val parts = try {
                    val targetClassOut = arrayOfNulls<Any>(1)
                    decodeString(classSeed.toInt(), targetClassOffset, targetClassLength, targetClassOut)
                    val targetClass = Class.forName(targetClassOut[0] as String)
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeString(71, 5435.toShort(), 553.toShort(), methodNameOut)
                    val methodName = methodNameOut[0] as String
                    val parameterClassOut = arrayOfNulls<Any>(1)
                    decodeString(classSeed.toInt(), targetClassOffset, targetClassLength, parameterClassOut)
                    val parameterClass = Class.forName(parameterClassOut[0] as String)
                    targetClass.getMethod(methodName, parameterClass).invoke(programText, parseArgument) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val opcodes = IntArray(parts.size)
                for (index in parts.indices) {
                    val part = parts[index]
                    val opcode = try {
                        val valueClassOffset: Short = 5727
                        val valueClassLength = (valueClassOffset.toInt() and 0xbbd).toShort()
                        val converterClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), valueClassOffset, valueClassLength, converterClassOut)
                        val converterClass = Class.forName(converterClassOut[0] as String)
                        val converterSeed = (encodedStrings!![1941] - 1).toByte()
                        val converterNameOut = arrayOfNulls<Any>(1)
                        decodeString(converterSeed.toInt(), 1309.toShort(), 551.toShort(), converterNameOut)
                        val converterName = converterNameOut[0] as String
                        val parameterClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), targetClassOffset, targetClassLength, parameterClassOut)
                        val parameterClass = Class.forName(parameterClassOut[0] as String)
                        val converted = converterClass.getMethod(converterName, parameterClass).invoke(null, part)
                        val valueClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), valueClassOffset, valueClassLength, valueClassOut)
                        val valueClass = Class.forName(valueClassOut[0] as String)
                        val valueMethodOut = arrayOfNulls<Any>(1)
                        decodeString(61, 1303.toShort(), 550.toShort(), valueMethodOut)
                        valueClass.getMethod(valueMethodOut[0] as String).invoke(converted) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    opcodes[index] = opcode
                }

                var pc = 0
                while (true) {
                    var next = pc + 1
                    try {
                        when (interpreter.execute(opcodes[pc])) {
                            -16 -> {
                                interpreter.execute(8)
                                throw interpreter.objectOutput as Throwable
                            }
                            -15 -> {
                                pc = 1
                                continue
                            }
                            -14 -> {
                                pc = 31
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
                                secondaryCheckpoint = interpreter.intOutput
                            }
                            -11 -> {
                                interpreter.intInput = primaryCheckpoint
                                interpreter.execute(9)
                            }
                            -10 -> {
                                pc = 7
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
                                primaryCheckpoint = interpreter.intOutput
                            }
                            -6 -> {
                                interpreter.intInput = secondaryCheckpoint
                                interpreter.execute(9)
                            }
                            -5 -> {
                                // This is the only normal exit, and it returns whatever opcode 8
                                // left in objectOutput.
                                interpreter.execute(8)
                                return interpreter.objectOutput
                            }
                            -4 -> {
                                pc = 20
                                continue
                            }
                            -3 -> {
                                pc = 9
                                continue
                            }
                            -2 -> {
                                interpreter.intInput = 1
                                interpreter.execute(2)
                                interpreter.execute(3)
                                // This reads the model from the program and calls fetchLazyValue
                                // on it. The result is returned to the program through objectInput
                                // and opcode 4.
                                interpreter.objectInput =
                                    (interpreter.objectOutput as DSAuthenticationFragmentViewModel).fetchLazyValue()
                                interpreter.execute(4)
                            }
                            -1 -> {
                                pc = 4
                                continue
                            }
                            else -> {}
                        }
                    } catch (e: Throwable) {
                        // Route the exception to the matching handler of the program, if any.
                        val handlerClassOffset: Short = 3730
                        val handlerClassLength: Short = 539
                        val firstClassOut = arrayOfNulls<Any>(1)
                        decodeString(classSeed.toInt(), handlerClassOffset, handlerClassLength, firstClassOut)
                        // A matching exception at pc 19 or 20 resumes at 33.
                        if (Class.forName(firstClassOut[0] as String).isInstance(e) && next >= 20 && next <= 21) {
                            next = 33
                        } else {
                            val secondClassOut = arrayOfNulls<Any>(1)
                            decodeString(classSeed.toInt(), handlerClassOffset, handlerClassLength, secondClassOut)
                            // The second class is decoded identically. An exception is kept only
                            // when it matches and next is 25 or 26, and then it resumes at 32.
                            if (!Class.forName(secondClassOut[0] as String).isInstance(e) || next < 25 || next > 26) {
                                throw e
                            }
                            next = 32
                        }
                        interpreter.objectInput = e
                        interpreter.execute(23)
                    }
                    pc = next
                }
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        // Decodes a string from the encoded table and stores it in out[0].
        private fun decodeString(seed: Int, offset: Short, length: Short, out: Array<Any?>) {
            val table = encodedStrings
            var value = seed + 44
            // The index starts at 6425 - offset and is incremented before each read. Offset 1644
            // and length 542 read table[4782] through table[4796].
            var index = 6425 - offset
            // The output size is 558 - length. For example, 542 gives 16 bytes with last = 15, and
            // 557 gives a single byte.
            val bytes = ByteArray(558 - length)
            val last = 557 - length
            var position = -1
            // With no table, the first byte is shifted here. Any output longer than one byte then
            // fails at table!! below.
            if (table == null) {
                value = value + last - 4
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes the char with the same low eight bits.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = value + table!![index] - 4
            }
        }
    }
}
