/*
 * Keeps the state of a suspended InboxRemoteMediator.saveServerResponse call, and on resumption
 * records the result and re-enters saveServerResponse with itself as the continuation.
 */
package sg.zentanix.sgnotify.utility

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SaveServerResponseContinuation(private val mediator: InboxRemoteMediator, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

  /**
   * Six slots carry saveServerResponse's locals across suspensions, and label selects the resume
   * point.
   */
  var saved0: Any? = null
        var saved1: Any? = null
        var saved2: Any? = null
        var saved3: Any? = null
        var saved4: Any? = null
        var saved5: Any? = null
        var label: Int = 0
        var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended save
        label = label or Int.MIN_VALUE
        return mediator.saveServerResponse(null, this)
    }
}
