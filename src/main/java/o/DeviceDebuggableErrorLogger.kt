/*
 * Logs at debug level the message of an error passed as the second argument of a three-argument
 * suspend lambda, labelled deviceDebuggableSubject. invoke builds a fresh instance holding that
 * throwable, with the third argument as its continuation, and runs invokeSuspend at once, which
 * logs and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import timber.log.Timber

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda of UpdateScreen that logs a caught deviceDebuggableSubject error.
internal class DeviceDebuggableErrorLogger(completion: Continuation<Any?>?) : SuspendLambda(3, completion),
    Function3<Any?, Any?, Any?, Any?> {
    private var error: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val throwable = p2 as Throwable
        val lambda = DeviceDebuggableErrorLogger(p3 as Continuation<Any?>)
        lambda.error = throwable
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val throwable = error as Throwable
        // A null exception message is logged as the text null, because toString is called on the
        // nullable string.
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            "deviceDebuggableSubject",
            throwable.message.toString()
        )
        return Unit
    }
}
