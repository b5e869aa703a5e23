/*
 * Resumes by storing the Result it receives, then calls the collector's emit again with a null
 * value and itself as the continuation.
 */
package sg.zentanix.sgnotify.fragment

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InboxFragmentFilterContinuation constructor(
	private val collector: InboxFragmentFilterCollector,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
	internal var result: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		return collector.emit(null, this)
	}
}
