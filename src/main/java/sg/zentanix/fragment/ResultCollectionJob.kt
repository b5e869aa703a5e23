/*
 * Watches the navigation back stack and, once the entry for the given destination is current,
 * applies the boolean result carried in the bundle to the settings screen's authentication state
 * and handler. The result is acted on once: after handling, the listener and stored result for the
 * request key are cleared, and the job of the caller's scope is cancelled, which ends the
 * collection and lets invoke return.
 */
package sg.zentanix.fragment

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import timber.log.Timber
import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import o.LocalAuthManager

class ResultCollectionJob(
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val reqKey: String,
    private val bundle: Bundle,
    private val fragment: BaseFragment,
    private val settingsFragment: SettingsFragment) {

    /**
     * Suspends for as long as the flow is collected, and returns only after the cancel at the end
     * of the collect block.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        navController.currentBackStackEntryFlow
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
                // A bundle without this key reads as false and takes the failure branch.
                val result =
                    bundle.getBoolean(
                        "FRAGMENT_RESULT",
                        false
                    )
                // Both branches pass the same purpose; only the authDetail value and the boolean
                // passed differ.
                if (result) {
                    settingsFragment.viewModel
                        .authDetail = LocalAuthManager.AuthDetail.AUTHENTICATED
                    settingsFragment.handleBiometricPinEntryAuthSuccess(
                        SettingsFragment.SettingsAuthPurpose.DISABLE_ALWAYS_HIDE_ID_CARD,
                        true
                    )
                } else {
                    settingsFragment.viewModel.authDetail =
                        LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL
                    settingsFragment.handleBiometricPinEntryAuthSuccess(
                        SettingsFragment.SettingsAuthPurpose.DISABLE_ALWAYS_HIDE_ID_CARD,
                        false
                    )
                }
                // Removes the entry from the fragment's own map (skipped if that map is null),
                // then the listener and any stored result for requestKey.
                fragment.fragmentResultListeners?.remove(requestKey)
                fragment.clearFragmentResultListener(requestKey
                )
                fragment.clearFragmentResult(requestKey
                )
                // The result is handled once; stop collecting further entries.
                scope.coroutineContext.job.cancel()
            }
    }
}
