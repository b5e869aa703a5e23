package sg.zentanix.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch

/**
 * Handles results returned from settings-related navigation flows.
 *
 * `SettingsResultListener` bridges navigation result callbacks into handling performed by
 * [handleSettingsResult], launching coroutines within the fragment's view lifecycle scope.
 *
 * Example:
 *
 * ```kotlin
 * val listener = SettingsResultListener(
 *     fragment = fragment,
 *     navController = navController,
 *     currentDestinationId = currentDestinationId,
 *     requestKey = requestKey,
 *     settingsFragment = settingsFragment,
 * )
 * ```
 */
class SettingsResultListener(
    private val fragment: BaseFragment,
    private val navController: NavController,
    private val currentDestinationId: Int,
    private val requestKey: String,
    private val settingsFragment: SettingsFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(reqKey: String, bundle: Bundle) {
        // Runs in the view lifecycle scope, so the handler is cancelled when the fragment's view
        // is destroyed. Reading viewLifecycleOwner while no view exists throws.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // reqKey, the key the result arrived under, is passed as result; requestKey is the key
            // fixed at construction.
            handleSettingsResult(
                navController = navController,
                currentDestinationId = currentDestinationId,
                requestKey = requestKey,
                result = reqKey,
                data = bundle,
                fragment = fragment,
                settingsFragment = settingsFragment,
            )
        }
    }
}
