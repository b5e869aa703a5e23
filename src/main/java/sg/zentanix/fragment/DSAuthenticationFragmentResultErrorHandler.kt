package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import o.bEf

class DSAuthenticationFragmentResultErrorHandler(private val requestKey: String) {

    /**
     * Only logs, whether the flow ended normally or with e.
     */
    suspend operator fun invoke(collector: FlowCollector<NavBackStackEntry>, e: Throwable?) {
        bEf.e.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
