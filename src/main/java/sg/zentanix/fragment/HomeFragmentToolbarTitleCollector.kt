/*
 * Sends each name-mask value to the toolbar; a newer value cancels any unfinished update.
 */
package sg.zentanix.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.collectToolbarTitle() {
    activityViewModel.nameMaskFlow.collectLatest { masked ->
        applyToolbarTitle(masked)
    }
}
