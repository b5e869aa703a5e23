/*
 * Collects toolbar titles while the view lifecycle is at least minActiveState, stops below it and
 * restarts on return, and suspends until the lifecycle is destroyed.
 */
package sg.zentanix.fragment

import androidx.lifecycle.Lifecycle
import androidx.fragment.app.Fragment
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun HomeFragment.launchToolbarTitle(
    fragment: Fragment,
    minActiveState: Lifecycle.State
) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
        collectToolbarTitle()
    }
}
