package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.delay

/**
 * Suspending function that waits for 300 milliseconds and then navigates the fragment back up
 * the navigation graph.
 */
internal suspend fun navigateBackAfterDelay(fragment: CdiUnlinkFragment) {
    // delay is cancellable: if the scope ends first, no navigation happens.
    delay(300L)
    NavHostFragment.findNavController(fragment).popBackStack()
}
