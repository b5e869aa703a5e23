/*
 * Holds the suspended state of InboxRemoteMediator.load between suspension points and re-enters
 * load, passing itself, when the coroutine resumes.
 */
package sg.zentanix.sgnotify.utility

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadContinuation(private val mediator: InboxRemoteMediator, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

  /**
   * saved0 to saved3 keep load's locals across a suspension, and label records which point to
   * resume from.
   */
  var saved0: Any? = null
        var saved1: Any? = null
        var saved2: Any? = null
        var saved3: Any? = null
        var label: Int = 0
        var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended load
        label = label or Int.MIN_VALUE
                return mediator.load(null, null, this)
    }
}
