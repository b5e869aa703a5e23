/*
 * Logs that result collection for the request key has finished; the cause, including cancellation,
 * is ignored.
 */
package sg.zentanix.fragment

import timber.log.Timber


internal class ResultCompletionHandler(private val requestKey: String) {
    suspend operator fun invoke(e: Throwable?) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
