/*
 * Completion callback for the result flow; it only builds debug log arguments and ignores both the
 * collector and the throwable.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.flow.FlowCollector

internal class ResultCompletionHandler(
    private val requestKey: String
) : suspend (FlowCollector<NavBackStackEntry>, Throwable?) -> Unit {

    /**
     * throwable is null on normal completion, otherwise the cause, including cancellation.
     */
    override suspend fun invoke(
        collector: FlowCollector<NavBackStackEntry>,
        throwable: Throwable?
    ) {
        // debug log arguments; the logging call itself is stripped
        arrayOf("setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
