/*
 * Completion callback taking a flow collector of back stack entries and its failure cause; invoke
 * only builds a labelled argument array.
 */
package sg.zentanix.sgid.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

class ResultCompletion(
    private val requestKey: String
) {

    suspend operator fun invoke(
        collector: FlowCollector<NavBackStackEntry>,
        cause: Throwable?
    ) {
        // Builds the log arguments only; nothing is logged.
        arrayOf("setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
