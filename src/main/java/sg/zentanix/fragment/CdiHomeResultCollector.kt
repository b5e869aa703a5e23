/*
 * Handles one fragment result once the listening destination is current again. It picks the switch
 * target from the result bundle, navigates there from the CDI home fragment and logs an analytics
 * event. It then removes the local listener entry, clears the stored result and the
 * FragmentManager listener for requestKey, and cancels the collecting coroutine, so one result
 * leads to one navigation.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import o.AnalyticsTracker
import common.DialogFactory
import common.NavigationDispatcher
import common.NavigationEvent

internal class CdiHomeResultCollector<T>(
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val fragment: BaseFragment,
    private val scope: CoroutineScope,
    private val cdiHomeFragment: CdiHomeFragment
) : FlowCollector<NavBackStackEntry> {

    override suspend fun emit(value: NavBackStackEntry): Unit {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")

        // A non-blank SWITCH_ACCOUNT value chooses uenSwitchNavOptions with the CdiHome event. A
        // missing, empty or blank value falls through to singpassSwitchNavOptions with the Home
        // event.
        if (!bundle.getString("SWITCH_ACCOUNT").isNullOrBlank()) {
            val first = DialogFactory.uenSwitchNavOptions(SwitchUenNavOptions)
            with(cdiHomeFragment) {
                NavigationDispatcher.dispatch(NavHostFragment.findNavController(this), NavigationEvent.CdiHome(first))
            }
            with(cdiHomeFragment) {
                AnalyticsTracker.logEvent(analytics, "cdi_feature", "cdi_feature", "switch_uen_to_uen")
            }
        } else {
            val destination = DialogFactory.singpassSwitchNavOptions(SwitchSpNavOptions)
            with(cdiHomeFragment) {
                NavigationDispatcher.dispatch(NavHostFragment.findNavController(this), NavigationEvent.Home(destination))
            }
            with(cdiHomeFragment) {
                AnalyticsTracker.logEvent(analytics, "cdi_feature", "cdi_feature", "switch_uen_to_sp")
            }
        }

        val firstCandidate = scope
        // If fragmentResultListeners is null, this removal is skipped and only the result and
        // listener clearing on the next lines runs.
        fragment.fragmentResultListeners?.remove(requestKey)
        fragment.clearFragmentResult(requestKey)

        fragment.clearFragmentResultListener(requestKey)
        // Cancelling stops the back-stack flow, so later returns to this destination do not
        // navigate again for the same result.
        firstCandidate.coroutineContext.job.cancel()
    }
}
