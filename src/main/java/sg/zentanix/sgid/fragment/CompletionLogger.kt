package sg.zentanix.sgid.fragment

import kotlinx.coroutines.flow.FlowCollector

class CompletionLogger(
    private val requestKey: String
) {
    /**
     * Runs from onCompletion. cause is null on normal completion and non-null after failure or
     * cancellation.
     */
    suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        // Log tag and message for the completion of this request's flow
        val logArgs = arrayOf<Any>("setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
