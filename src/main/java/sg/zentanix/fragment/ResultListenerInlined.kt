/*
 * Handles a fragment result for the QR authentication flow once the user is back on the
 * registering destination. It waits in the view lifecycle scope for a matching back-stack entry
 * and stamps the view model with the current time. It then routes by the drawer flag, clears
 * everything held for the request key and cancels its own job.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import common.DialogFactory
import util.FragmentResultHelper
import util.Logger2
import sg.zentanix.core.model.AuthTokenPayload
import sg.zentanix.viewModel.QrAuthenticationFragmentViewModel

class ResultListenerInlined(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val actualRequestKey: String,
    private val qrFragment: QrAuthenticationFragment
) : (requestKey: String, bundle: Bundle) -> Unit{
    override fun invoke(reqKey: String, bundle: Bundle) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Entries for other destinations are skipped, so handling waits for the registering
            // screen.
            navController
                .currentBackStackEntryFlow.filter { flowedBS: NavBackStackEntry ->
                    flowedBS.destination.id == currentDestinationId
                }.onCompletion {
                    // Also logged when the closing job cancellation ends the flow.
                    Logger2.LogLevel.d(
                        "Debug -- %s (info) -- %s",
                        "setFragmentResultListenerAndClear",
                        "onCompletion for ${actualRequestKey}"
                    )
                }.collect { receivedBS: NavBackStackEntry ->
                    Logger2.LogLevel.d(
                        "Debug -- %s (info) -- %s",
                        "setFragmentResultListenerAndClear",
                        "collect for ${actualRequestKey}"
                    )
                   // A missing key reads as false, which chooses the non-drawer path.
                   val isDrawer = bundle.getBoolean("DRAWER_RESULT",false)

                    // Stamped before branching, using the monotonic clock.
                    qrFragment.viewModel.applyLong(SystemClock.elapsedRealtime())

                    if (isDrawer) {
                        // Drawer path: dispatches PreConsentAccepted with the model's identity
                        // hash, fetched reflectively from System, then shows the shared dialog.
                        val model = qrFragment.viewModel
                        // Static dispatch keyed by the view model's identity hash
                        QrAuthenticationFragmentViewModel.dispatch(
                            arrayOf<Any?>(model, QrAuthenticationFragmentViewModel.AuthStep.PreConsentAccepted),
                            1937973680,
                            -1937973674,
                            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                                .invoke(null, model) as Int
                        )
                            DialogFactory.shared.show(qrFragment.requireActivity(), qrFragment.findNavController())
                    } else {
                        val model = qrFragment.viewModel
                        // Non-drawer path: a null token skips submission, but the state machine
                        // still runs.
                        val authToken = QrAuthenticationFragmentViewModel.dispatch(
                            arrayOf<Any?>(model),
                            -925683593,
                            925683601,
                            Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                                .invoke(null, model) as Int
                        ) as AuthTokenPayload?
                        if (authToken != null) {
                            // Passed to activityViewModel along with the fragment's auth mode
                            // data.
                            qrFragment.activityViewModel.submitAuthToken(authToken, qrFragment.authModeData)
                        }
                        qrFragment.viewModel.runStateMachine()
                    }
                    // Runs after either branch. It removes the key from the listener map and
                    // clears its stored result and listener.
                    fragment.fragmentResultListeners?.remove(actualRequestKey)
                    FragmentResultHelper.clearResult(fragment, actualRequestKey)
                    FragmentResultHelper.clearListener(fragment, actualRequestKey)

                    // Cancelling makes the body run at most once per delivered result.
                    this@launch.coroutineContext.job.cancel() //cancels collect and onCompletion also
                }
        }
    }

}
