/*
 * Defines a coroutine exception handler nested in the view model. When a coroutine fails, it
 * stores a counter-derived value in companion state shared by every handler and builds text from
 * the exception's message.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CheckInQrLocationFragmentViewModel{
    class ExceptionHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key){
        companion object{
            /**
             * Nothing shown assigns this, so it stays 1.
             */
            private var sequence = 1
            private var lastSequence = 0
        }
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A bitwise and plus a bitwise or of two ints equals their sum, so with sequence 1
            // this is 96 rem 128, giving 96.
            lastSequence = (sequence.and(95).plus(sequence.or(95))).rem(128)
            val message = exception.message
            val stringBuilder = StringBuilder()
            stringBuilder.append("EXCEPTION OCCURRED - ")
            // Same identity: 1 + 97 gives 98.
            val temp = sequence.and(97).plus(sequence.or(97))
            lastSequence = temp.rem(128)
            // 98 is even, so while sequence is 1 the else branch runs.
            if (temp.rem(2) != 0) {
                stringBuilder.append(message).toString()
                // An odd counter sum ends in a NullPointerException
                val length = (null as Array<Any?>?)!!.size
            } else {
                stringBuilder.append(message).toString()
            }
        }
    }
}
