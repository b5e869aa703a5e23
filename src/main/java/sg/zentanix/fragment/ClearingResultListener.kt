/*
 * Handles a fragment result by waiting until the navigation back stack reaches a given
 * destination. It then passes the boolean "FRAGMENT_RESULT" flag to the onboarding view model as
 * an authenticated or failed outcome. An instance serves as a (String, Bundle) callback, and each
 * call launches one coroutine in baseFragment's view lifecycle scope. On the first matching entry
 * it reports the outcome and moves on to activation on success. It then clears what is registered
 * for requestKey and cancels its own job.
 */
package sg.zentanix.fragment

import android.os.Bundle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import o.AppLogger
import o.LocalAuthManager
import o.NavigationController
import o.clearListener
import o.clearResult
import o.lifecycleCoroutineScope
import sg.zentanix.viewModel.DSOnboardingProcessViewModel

class ClearingResultListener(
    private val baseFragment: BaseFragment,
    private val navController: NavigationController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val fragment: DSWelcomeFragment,
) : (String, Bundle) -> Unit {
    override operator fun invoke(
        reqKey: String,
        bundle: Bundle,
    ) {
        // The bundle is captured here and read only later, when a matching back stack entry
        // arrives, not when the callback fires.
        baseFragment.viewLifecycleOwner.lifecycleCoroutineScope.launch {
            navController.backStackEntryFlow
                .filter {
                    // Only entries whose destination matches the id captured at construction pass
                    // through.
                    it.destination.id == currentDestinationId
                }.onCompletion {
                    // Also logs when the collection ends because of the job cancel below.
                    AppLogger.d(
                        "Debug -- %s (info) -- %s",
                        "setFragmentResultListenerAndClear",
                        "onCompletion for $requestKey",
                    )
                }.collect {
                    AppLogger.d(
                        "Debug -- %s (info) -- %s",
                        "setFragmentResultListenerAndClear",
                        "collect for $requestKey",
                    )
                    // A missing key reads as false, so an absent flag is reported as a failed
                    // authentication.
                    val result = bundle.getBoolean("FRAGMENT_RESULT", false)
                    if (result) {
                        // Reports the authentication result to the view model; the last argument is its identity hash.
                        val viewModel = fragment.viewModel
                        DSOnboardingProcessViewModel.handleAuthResult(
                            arrayOf(viewModel, LocalAuthManager.AuthDetail.AUTHENTICATED),
                            -1717957254,
                            1717957263,
                            Class.forName("java.lang.System")
                                .getMethod("identityHashCode", Any::class.java)
                                .invoke(null, viewModel) as Int,
                        )
                        // Only the success branch navigates onward; the failure branch just
                        // reports the outcome.
                        fragment.proceedToActivation()
                    } else {
                        val viewModel = fragment.viewModel
                        DSOnboardingProcessViewModel.handleAuthResult(
                            arrayOf(viewModel, LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL),
                            -1717957254,
                            1717957263,
                            Class.forName("java.lang.System")
                                .getMethod("identityHashCode", Any::class.java)
                                .invoke(null, viewModel) as Int,
                        )
                    }
                    // fragmentResultListeners may be null, and then nothing is removed from it.
                    baseFragment.fragmentResultListeners?.remove(requestKey)
                    baseFragment.clearResult(requestKey)
                    baseFragment.clearListener(requestKey)
                    // Cancels the launching coroutine, so the collection stops after the first
                    // matching entry instead of handling each later visit to the destination.
                    this@launch.coroutineContext.job.cancel()
                }
        }
    }
}
