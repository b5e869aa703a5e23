/*
 * Handles a PIN verification fragment result once the flow returned by KZ emits an entry whose
 * destination id matches the listening destination, then passes the boolean outcome to the remote
 * authentication fragment. Each invocation launches a coroutine that collects the filtered flow
 * and dispatches by request key. It then removes and clears the listener and stored result, and
 * cancels its own job, so only the first matching entry is acted on.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import android.os.Bundle
import o.LocalAuthManager
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

// Fragment result listener that handles the result once the current destination is on top again
class PinVerifyResultListenerLambda(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val remoteFragment: RemoteAuthFragment
) : (String, Bundle) -> Unit{

    override fun invoke(reqKey: String, bundle: Bundle) {
        // Launched in the view lifecycle scope, so collection also stops if the view is destroyed
        // first.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            navController.KZ()
                .filter { it.destination.id == currentDestinationId }
                .onCompletion { Timber.d("Debug -- %s (info) -- %s","setFragmentResultListenerAndClear","onCompletion for $requestKey") }
                .collect {
                    Timber.d("Debug -- %s (info) -- %s","setFragmentResultListenerAndClear","collect for $requestKey")
                    // A missing FRAGMENT_RESULT entry reads as false and is treated as a failed
                    // verification.
                    val result = bundle.getBoolean("FRAGMENT_RESULT", false)

                    when (reqKey) {
                        PinVerifyFragment.getCheckPinRequestKey(1203) -> {
                            remoteFragment.viewLifecycleOwner.lifecycleScope.launch {
                                remoteFragment.handlePinResult(result)
                            }
                        }
                        // Failure is recorded as well as success, each paired with code 1204,
                        // before the verified flag is set.
                        PinVerifyFragment.getCheckPinRequestKey(1204) -> {
                            if (result){
                                remoteFragment.viewModel.setAuthResult(LocalAuthManager.AuthDetail.AUTHENTICATED to 1204)
                            } else {
                                remoteFragment.viewModel.setAuthResult(LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL to 1204)
                            }
                            remoteFragment.viewModel.setPinVerified(result)
                        }
                    }

                    fragment.fragmentResultListeners?.remove(requestKey)
                    fragment.clearFragmentResult(requestKey)
                    fragment.clearFragmentResultListener(requestKey)
                    this@launch.coroutineContext.job.cancel()
                }
        }
    }
}
