/*
 * Acts as a fragment result listener with the (String, Bundle) -> Unit shape. Each call launches a
 * coroutine that collects the flow from KZ(), waiting for an entry whose destination matches the
 * given id. For the first such entry, it passes the boolean result to the view model's
 * onAuthResult. It then clears the listener and stored result for the request key and cancels its
 * own job.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import androidx.navigation.NavController
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class SettingsDialogResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val settingsFragment: SettingsFragment
) : (String, Bundle) -> Unit {

    override fun invoke(reqKey: String, bundle: Bundle) {
        // Running in the view lifecycle scope means the collection is cancelled with the
        // fragment's view if no matching entry has arrived. Accessing viewLifecycleOwner while the
        // fragment has no view throws.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            navController
                .KZ()
                .filter { it.destination.id == currentDestinationId }
                .onCompletion {
                    Timber.d(
                        "Debug -- %s (info) -- %s",
                        "setFragmentResultListenerAndClear",
                        "onCompletion for $requestKey"
                    )
                }
                .collect {
                    Timber.d(
                        "Debug -- %s (info) -- %s",
                        "setFragmentResultListenerAndClear",
                        "collect for $requestKey"
                    )
                    // If the key is missing, the value defaults to false and the failure branch
                    // runs.
                    val result = bundle.getBoolean(
                        "FRAGMENT_RESULT",
                        false
                    )
                    if (result) {
                        settingsFragment.viewModel.onAuthResult(true)
                    } else {
                        settingsFragment.viewModel.onAuthResult(false)
                    }
                    // Clears the fragment's map entry, if the map is non-null, along with the
                    // listener and any stored result, so this handler is not run again for
                    // requestKey.
                    fragment.fragmentResultListeners?.remove(requestKey)
                    fragment.clearFragmentResultListener(requestKey)
                    fragment.clearFragmentResult(requestKey)
                    // The result is handled once; stop collecting further entries.
                    coroutineContext.job.cancel()
                }
        }
    }
}
