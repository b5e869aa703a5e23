package sg.zentanix.sgnotify.viewModel

import sg.zentanix.model.AppState

/**
 * Terminal leaf job to determine if notifications are enabled in the provided AppState.
 */
class NotificationEnabledCheck {
    /**
     * Check if the provided [appState] value has notificationsEnabledState set to true.
     */
    suspend fun check(appState: AppState?): Boolean {
        // A null appState counts as disabled, so the result is false rather than an error.
        return appState != null && appState.notificationsEnabledState
    }
}
