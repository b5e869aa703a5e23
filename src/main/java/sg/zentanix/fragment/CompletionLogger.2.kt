/*
 * Writes a debug log line naming requestKey; the cause argument is ignored.
 */
package sg.zentanix.fragment

import timber.log.Timber


class CompletionLogger(private val requestKey: String) {
    fun log(cause: Throwable?) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
