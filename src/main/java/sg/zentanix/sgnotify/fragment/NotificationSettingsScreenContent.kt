/*
 * Holds the screen's arguments as captured values and, when invoked as a composable function,
 * renders the fragment's NotificationSettingsScreen extension with them, so it can be passed
 * wherever a composable content lambda is expected.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.model.NotificationSettingsUiState

internal class NotificationSettingsScreenContent(
    private val fragment: NotificationSettingsFragment,
    private val contentPadding: PaddingValues,
    private val debouncer: DebouncedClickCallback,
    private val isNotificationsEnabled: Boolean?,
    private val notificationSettingsUiState: NotificationSettingsUiState,
    private val onButtonClick: (isNotificationsEnabled: Boolean?) -> Unit,
    private val onItemClick: (key: String, checked: Boolean) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every argument is fixed at construction, so new padding, UI state or flag values need a
        // new instance before they reach the screen.
        fragment.NotificationSettingsScreen(
            contentPadding = contentPadding,
            debouncer = debouncer,
            isNotificationsEnabled = isNotificationsEnabled,
            notificationSettingsUiState = notificationSettingsUiState,
            onButtonClick = onButtonClick,
            onItemClick = onItemClick
        )
    }
}
