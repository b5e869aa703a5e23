/*
 * Handles an authentication result bundle once a matching back-stack entry arrives. On success it
 * records the authenticated state, copies the optional device-shake and accessibility-app flags
 * into the view model and starts the e-service login. Otherwise it records the cancellation and
 * closes the fragment. Either way it then removes and clears the result listener for requestKey
 * and cancels the collecting coroutine.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import o.AuthEvent.AuthDetail
import sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel

class ShortcutsResultCollector(
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val baseFragment: BaseFragment,
    private val scope: CoroutineScope,
    private val shortcutsFragment: EServiceShortcutsFragment
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(entry: NavBackStackEntry) {
        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
        // A bundle without FRAGMENT_RESULT reads as false and is handled as a cancellation.
        if (bundle.getBoolean("FRAGMENT_RESULT", false)) {
            // Handle result when user is authenticated
            shortcutsFragment.viewModel.updateAuthDetail(AuthDetail.AUTHENTICATED)

            // Update device shaken status if provided in bundle
            if (bundle.containsKey("DEVICE_SHAKEN")) {
                shortcutsFragment.viewModel.setDeviceShaken(bundle.getBoolean("DEVICE_SHAKEN", false))
            }

            // Pass the intrusive A11Y apps status to the view model if provided in bundle
            if (bundle.containsKey("INTRUSIVE_A11Y_APPS_INSTALLED")) {
                val model = shortcutsFragment.viewModel
                // The flag reaches the view model through a generic dispatch call, which takes the
                // model and the value as an argument array along with fixed integers and the
                // model's identity hash.
                EServiceShortcutsFragmentViewModel.dispatch(
                    arrayOf<Any>(model, bundle.getBoolean("INTRUSIVE_A11Y_APPS_INSTALLED", false)),
                    -458516026,
                    458516029,
                    System.identityHashCode(model)
                )
            }

            // The login call receives the human-action data gathered by the click detector use
            // case.
            shortcutsFragment.eserviceLogin(shortcutsFragment.inHumanClickDetectorUseCase.getHumanActionData())
        } else {
            // Handle authentication cancellation
            shortcutsFragment.viewModel.updateAuthDetail(AuthDetail.AUTHENTICATION_CANCELLED)
            shortcutsFragment.viewModel.onCancelled()
            shortcutsFragment.userCancelled()
            shortcutsFragment.finishFragment()
        }

        // Clean-up runs after either branch, so no listener or stored result for requestKey is
        // left behind.
        baseFragment.fragmentResultListeners?.remove(requestKey)
        baseFragment.clearFragmentResult(requestKey)
        baseFragment.clearFragmentResultListener(requestKey)
        scope.coroutineContext.job.cancel()
    }
}
