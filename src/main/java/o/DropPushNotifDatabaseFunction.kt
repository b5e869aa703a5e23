// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Logs a failure from dropPushNotifDatabaseIfNeeded as a three-argument suspend lambda. invoke
 * casts its second argument to Throwable, stores it in the failure field of a fresh instance and
 * runs invokeSuspend on that instance right away, returning its result, which is Unit.
 * invokeSuspend fills the format's two %s slots in order: first the name, then "Error occurred
 * getting count for push notification - " plus the message, where a null message is appended as
 * the text "null". It passes them to the cancelAll logger. The two companion counters are shared
 * by all instances. Each step adds a constant to one counter and stores the result in the other,
 * written as bitwise mixes: (a or b) shl 1 minus (a xor b) equals a + b. The parity of each result
 * decides whether an exception is thrown. Starting from 1 and 0, a first call sets cancelState to
 * 71, then 7, sets matchParentDimensions to 82, 34, 54 and 104, and finally sets cancelState to
 * 79, with no throw.
 */
internal class DropPushNotifDatabaseFunction(completion: Continuation<in DropPushNotifDatabaseFunction>) : SuspendLambda(3, completion as Continuation<Any?>), Function3<Any?, Any?, Any?, Any?> {
    private var failure: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val first = (matchParentDimensions and 7) + (matchParentDimensions or 7)
        cancelState = first % 128
        // An even counter value ends in a division by zero.
        if (first % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val error = failure as Throwable
        val args = arrayOfNulls<Any>(2)
        val second = ((cancelState or 75) shl 1) - (cancelState xor 75)
        matchParentDimensions = second % 128
        args[0] = "dropPushNotifDatabaseIfNeeded"
        val message = error.message
        val builder = StringBuilder()
        builder.append("Error occurred getting count for push notification - ")
        val third = (((cancelState or 28) shl 1) - (cancelState xor 28)) - 1
        matchParentDimensions = third % 128
        args[1] = builder.append(message).toString()
        if (third % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val logger = AutoValue_CrashlyticsReport_FilesPayload.cancelAll
        val fourth = (cancelState + 48) - 1
        matchParentDimensions = fourth % 128
        logger.cancelAll(null, "Debug -- %s failed, message -- %s", *args)
        val fifth = ((cancelState or 97) shl 1) - (cancelState xor 97)
        matchParentDimensions = fifth % 128
        if (fifth % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return Unit
    }

    public override fun invoke(receiver: Any?, throwable: Any?, continuation: Any?): Any? {
        val error = throwable as Throwable
        val function = DropPushNotifDatabaseFunction(continuation as Continuation<in DropPushNotifDatabaseFunction>)
        val first = ((matchParentDimensions or 71) shl 1) - (matchParentDimensions xor 71)
        cancelState = first % 128
        function.failure = error
        val outcome = function.invokeSuspend(Result.success(Unit))
        // An even counter value ends in a null dereference.
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        val second = (matchParentDimensions xor 103) + ((matchParentDimensions and 103) shl 1)
        cancelState = second % 128
        if (second % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return outcome
    }

    public companion object {
        private var cancelState: Int = 1

        private var matchParentDimensions: Int = 0

    }
}
