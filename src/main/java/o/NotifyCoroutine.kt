/*
 * Starts two background jobs on a CoroutineScope, both reporting errors to the given handler: one
 * passes a null auto-time result to a MillisProvider, the other invokes it. invoke builds a fresh
 * instance through create, which stores the scope, then runs invokeSuspend once with a successful
 * Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class NotifyCoroutine(private val handler: CoroutineExceptionHandler, private val millis: MillisProvider, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
	// Scope passed to create(), used as the receiver for both launches
	private lateinit var boundScope:Any
	override fun invokeSuspend(result:Result<Any?>):Any? {
		// Rethrows a failed incoming result before any job is launched.
		result.getOrThrow()
		val scope = boundScope as CoroutineScope
		scope.launch(handler + Dispatchers.IO ){ millis.onAutoTimeUpdateResult(null) }
		// Both jobs run independently on the IO dispatcher, so their order is not fixed; only this
		// second Job is returned.
		return scope.launch(handler + Dispatchers.IO){ millis.invoke() }
	}
	override fun create(value:Any?, completion:Continuation<*>):Continuation<Unit> {
		val copy = NotifyCoroutine(handler, millis, completion as Continuation<Any?>)
		copy.boundScope = value
		return copy
	}
	override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = (create(scope, completion) as NotifyCoroutine).invokeSuspend(Result.success(Unit))
}
