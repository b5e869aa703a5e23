package sg.zentanix.fragment

import common.Logger2

internal class ResultCompletionHandler(private val requestKey: String) {
    /**
     * Only logs; the cause, including cancellation from ResultFlowCollector, is ignored.
     */
    suspend operator fun invoke(e: Throwable?) {
        Logger2.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
