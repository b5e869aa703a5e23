/*
 * Handles a dialog result bundle only once navigation is back on a given destination. Each call
 * launches a coroutine that filters the current back stack entry flow by destinationId. On the
 * first matching entry, it reads a parcelable result and calls the home view model based on the
 * result's code and tag prefix. It then removes and clears the listener and the result for
 * requestKey, and cancels itself.
 */
package sg.zentanix.fragment

import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import androidx.core.os.BundleCompat
import sg.zentanix.model.NavCompCustomDialogFragmentResult

class DialogResultListener(
        private val fragment: BaseFragment,
        private val navController: NavController,
        private val destinationId: Int,
        private val requestKey: String,
        private val homeFragment: HomeFragment
) : (String, Bundle) -> Unit {
    override fun invoke(reqKey: String, bundle: Bundle) {
        // Tied to the view lifecycle, so the wait is cancelled if the view is destroyed before the
        // destination is reached.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            DestinationFilterFlow(navController.currentBackStackEntryFlow, destinationId)
                    .onCompletion { _ ->
                        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear",
                                "onCompletion for $requestKey",
                        )
                    }
                    .collect {
                        Timber.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear",
                                "collect for $requestKey",
                        )
                        // Null when "DIALOG_ACTION" is missing or holds another type; null takes
                        // the empty else branch, but cleanup below still runs.
                        val navCompCustomDialogFragmentResult = BundleCompat.getParcelable(bundle, "DIALOG_ACTION", NavCompCustomDialogFragmentResult::class.java)

                        when (navCompCustomDialogFragmentResult?.code) {
                            33 -> {
                                // Prefixes are tried in order: a tag like "REFRESH_MYINFO_X"
                                // starts with neither "ESERVICE" nor "MYINFO", so only the third
                                // branch matches.
                                if (navCompCustomDialogFragmentResult?.dialogTag?.startsWith("ESERVICE") == true) {
                                    homeFragment.homeViewModel.restartNetworkEServices()
                                } else if (navCompCustomDialogFragmentResult?.dialogTag?.startsWith("MYINFO") == true) {
                                    homeFragment.homeViewModel.setMyInfoKillSwitch()
                                } else if (navCompCustomDialogFragmentResult?.dialogTag?.startsWith("REFRESH_MYINFO") == true) {
                                    homeFragment.homeViewModel.loadMyInfoCards(true)
                                }
                            }
                            22 -> {
                                if (navCompCustomDialogFragmentResult?.dialogTag?.startsWith("REFRESH_MYINFO") == true) {
                                    homeFragment.homeViewModel.clearRefreshState()
                                }
                            }

                            else -> {

                            }
                        }
                        // Remove old listeners
                        fragment.fragmentResultListeners?.remove(requestKey)
                        fragment.clearFragmentResult(requestKey)
                        fragment.clearFragmentResultListener(requestKey)
                        // Cancelling the collecting job stops after the first matching entry, so
                        // each bundle is handled once; onCompletion then logs.
                        coroutineContext.job.cancel()
                    }
        }
    }
}
