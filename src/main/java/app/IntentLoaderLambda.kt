/*
 * Runs as a suspend block on a CoroutineScope and returns IntentFactory.create for the two strings
 * and the application. invoke makes a fresh copy through create and then starts it by calling
 * invokeSuspend with Unit.
 */
package app

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class IntentLoaderLambda(
    private val first: String,
    private val second: String,
    private val application: Application,
    continuation: Continuation<in IntentLoaderLambda>
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any> {

    override fun invokeSuspend(result: Any?): Any {
        // a failed result handed in on resume is rethrown
        if (result is ResultOutcome.Failure) {
            throw result.exception
        }
        return IntentFactory.create(first, second, application)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any {
        return (create(coroutineScope, continuation) as IntentLoaderLambda).invokeSuspend(Unit)
    }

    /**
     * The copy carries over the same strings and application, so each run starts from the captured
     * arguments. The scope passed as value is not stored.
     */
    override fun create(value: Any, continuation: Continuation<*>): Continuation<Unit> {
        return IntentLoaderLambda(
            first, second, application, continuation as Continuation<in IntentLoaderLambda>) as Continuation<Unit>
    }
}
