/*
 * Handles a fragment result once the back stack reaches the expected destination. On invoke it
 * launches a coroutine that watches back stack entries for the destination id. On the first match
 * it may set the favourites flag on the main fragment, then removes the stored listener, the
 * registered listener and the result for the key, and cancels itself.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class EServiceMainResultListener(
    private val baseFragment: BaseFragment,
    private val navController: NavController,
    private val destinationId: Int,
    private val requestKey: String,
    private val mainFragment: EServiceMainFragment
) : (String, Bundle) -> Unit {
    override fun invoke(reqKey: String, bundle: Bundle) {
        // The coroutine is bound to the view lifecycle, so collection also stops if the view is
        // destroyed first; viewLifecycleOwner throws when no view exists.
        baseFragment.viewLifecycleOwner.lifecycleScope.launch {

            navController.currentBackStackEntryFlow
                .filter { it.destination.id == destinationId }
                .onCompletion {
                    // This runs on cancellation too, including the self-cancel after the result is
                    // handled.
                    Timber.d("Debug -- %s (info) -- %s","setFragmentResultListenerAndClear", "onCompletion for $requestKey")

                }

                .collect { entry ->
                    Timber.d("Debug -- %s (info) -- %s","setFragmentResultListenerAndClear", "collect for $requestKey")

                    // A missing key reads as false, which leaves the main fragment's flag
                    // unchanged.
                    if (bundle.getBoolean("KEY_SAVED_FAVOURITES",false)) {

                        Timber.d("Debug -- %s (info) -- %s","isFromFavSaved", "result isFromSaved updated")

                        mainFragment.isFromFavSaved = true
                    }

                    baseFragment.fragmentResultListeners?.remove(requestKey)

                    baseFragment.clearFragmentResultListener(requestKey)

                    baseFragment.clearFragmentResult(requestKey)

                    // The result is handled once; stop collecting by cancelling the launched job.
                    coroutineContext.job.cancel()
                }
        }
    }

}
