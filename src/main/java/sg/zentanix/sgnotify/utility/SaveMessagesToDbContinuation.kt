package sg.zentanix.sgnotify.utility

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resume state for saveMessagesToDb: one saved local and a label. On resumption it re-enters with
 * a null argument.
 */
internal class SaveMessagesToDbContinuation(private val mediator: InboxRemoteMediator, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

  var saved0: Any? = null
        var label: Int = 0
        var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended save
        label = label or Int.MIN_VALUE
        return mediator.saveMessagesToDb(null, this)
    }
}
