/*
 * Runs as a two-argument suspend lambda that first sets up the fragment's pending actions and then
 * has its view model process them, ending with Unit without suspending.
 */
package sg.zentanix.sgnotify.fragment

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

private class InboxFragmentPendingActions constructor(
	private val fragment: InboxFragment,
	completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {
	override operator fun invoke(p1: Any?, p2: Continuation<Unit>): Any? {
		// Each call runs a fresh copy started with a success result, so nothing is rethrown.
		return (create(p1, p2) as InboxFragmentPendingActions).invokeSuspend(
			Result.success(Unit)
		)
	}

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		// The value argument is dropped, and every copy keeps the same fragment.
		return InboxFragmentPendingActions(fragment, completion as Continuation<Any?>) as Continuation<Unit>
	}

	override fun invokeSuspend(`$result`: Result<Any?>): Any? {
		// Rethrow the failure a resume was handed, if any
		`$result`.getOrThrow()
		fragment.initPendingActions()
		val vm = fragment.viewModelOf()
		vm.processPendingActions()
		return Unit
	}
}
