/*
 * Sends two error paths to common.Logger. One is an EmojiCompat init callback whose failure case
 * logs the throwable under the tag EmojiCompat.InitCallback. The other is a nested coroutine
 * exception handler that logs each exception it is given, together with its message. Each class
 * keeps a pair of companion counters shared by its instances and advances them with sums written
 * as bitwise mixes, since (a and b) + (a or b) is a + b. The parity of the counters picks a branch
 * or an exception.
 */
package o

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

public class InitCallback internal constructor() : androidx.emoji2.text.EmojiCompat.InitCallback() {
    override fun onInitialized() {
        // Starting from cancelState 1, this is 58, and second is 1 + 77 = 78, which is even, so
        // the call returns normally with stateDefault at 78.
        val first = (cancelState and 57) + (cancelState or 57)
        stateDefault = first % 128
        val second = (cancelState xor 77) + ((cancelState and 77) shl 1)
        stateDefault = second % 128
        // An odd counter value ends in a division by zero.
        if (second % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun onFailed(throwable: Throwable?) {
        // Starting from stateDefault 0, the four steps give 85, 91, 107 and 45. Since 91 is odd,
        // no exception is thrown, and cancelState ends at 45.
        val first = (stateDefault xor 85) + ((stateDefault and 85) shl 1)
        cancelState = first % 128
        val args = arrayOfNulls<Any>(2)
        args[0] = "EmojiCompat.InitCallback"
        val second = (stateDefault and 91) + (stateDefault or 91)
        cancelState = second % 128
        args[1] = "EmojiCompat failed"
        val logger = common.Logger
        // An even counter value ends in a null dereference.
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        val third = (stateDefault and 107) + (stateDefault or 107)
        cancelState = third % 128
        // The throwable is nullable and is handed to the logger unchanged; the two args fill the
        // format's %s slots in order.
        logger.d(throwable, "Debug -- %s error occurred, exception message -- %s", *args)
        val fourth = ((stateDefault or 45) shl 1) - (stateDefault xor 45)
        cancelState = fourth % 128
    }

    public class ExceptionLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Starting from distanceFromViewport 1, first is 24, which is even, so the two-slot
            // array is used. second then becomes 24 + 53 = 77, which is odd, so handling ends
            // without a throw.
            val first = ((distanceFromViewport or 23) shl 1) - (distanceFromViewport xor 23)
            selectPreviousParams = first % 128
            // The log arguments are assembled and then passed to the logger.
            val args: Array<Any?>
            if (first % 2 != 0) {
                args = arrayOfNulls(5)
                args[1] = "appCoroutineExceptionHandler"
            } else {
                args = arrayOfNulls(2)
                args[0] = "appCoroutineExceptionHandler"
            }
            val message = exception.message
            val builder = StringBuilder()
            builder.append("Exception - ")
            val second = (selectPreviousParams + 54) - 1
            distanceFromViewport = second % 128
            // A null exception message is appended by StringBuilder as the text "null".
            args[1] = builder.append(message).toString()
            common.Logger.d(exception, "Debug -- %s error occurred, exception message -- %s", *args)
            // An even counter value ends in a null dereference.
            if (second % 2 == 0) {
                throw NullPointerException()
            }
        }

        public companion object {
            private var distanceFromViewport: Int = 1

            private var selectPreviousParams: Int = 0

        }
    }

    public companion object {
        private var cancelState: Int = 1

        private var stateDefault: Int = 0

    }
}
