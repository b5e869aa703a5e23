package sg.zentanix.sgnotify.viewModel

import auth.Continuation
import auth.ContinuationImpl

class FetchMessageStreamMapper(
    private val collector: FetchMessageStreamMap,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var result: Any? = null
    internal var label = 0

    override fun invokeSuspend(o: Any?): Any? {
        // The resumed value is kept here for emit to read back through this continuation.
        result = o
        // high bit marks this call as a resumption for emit
        label = label or Int.MIN_VALUE
        return collector.emit(null, this as Continuation<Any?>)
    }
}
