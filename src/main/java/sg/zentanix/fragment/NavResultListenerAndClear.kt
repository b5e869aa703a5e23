/*
 * Handles a fragment result only once navigation has returned to the given destination. It reloads
 * a category when the result flags a change, then discards the result and its listener. Each call
 * launches a coroutine in the view lifecycle scope that collects back stack entries; the first
 * matching entry is handled, and the coroutine then cancels its own job.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import timber.log.Timber

class NavResultListenerAndClear(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val categoryFragment: CdiProfileCategoryFragment,
    ) : (String, Bundle) -> Unit {
    override fun invoke(reqKey: String, bundle: Bundle) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            navController.currentBackStackEntryFlow
                // Only react once the back stack is back on this fragment's destination
                .filter { entry -> entry.destination.id == currentDestinationId }
                .onCompletion {
                    Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
                }
                .collect {
                    Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "collect for $requestKey")
                    // A bundle without this key reads as false, so no reload happens.
                    val result = bundle.getBoolean("CDI_PROFILE_SHOW_HIDE_CATEGORY_CHANGED", false)
                    Timber.d("FragmentResultListen, result is = $result")
                    if (result) {
                        // The reload is skipped when getQueryParam returns null.
                        categoryFragment.viewModel.getQueryParam()?.let {
                            categoryFragment.viewModel.loadCategory(it)
                        }
                    }
                    // Removes the key from the fragment's own listener map, then clears any stored
                    // result and the registered listener for that key.
                    fragment.fragmentResultListeners?.remove(requestKey)
                    fragment.clearFragmentResult(requestKey)
                    fragment.clearFragmentResultListener(requestKey)
                    // Stop listening after the first handled result
                    this.coroutineContext.job.cancel()
                }
        }
    }
}
