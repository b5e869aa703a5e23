/*
 * Adds the settings rows to a lazy list in a fixed order: a top item always, then, only when
 * settings data is present, a data top item followed by action, transactions, news-info and device
 * rows. The three data rows share one debouncer, item-click callback and checked-state holder,
 * while the device row takes the button callback and the enabled flag instead.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.model.NotificationSettingsCheckedState
import sg.zentanix.sgnotify.model.NotificationSettingsData

internal class NotificationSettingsItemsBuilder(
    private val notificationSettingsData: NotificationSettingsData?,
    private val debouncer: DebouncedClickCallback,
    private val onItemClick: (key: String, checked: Boolean) -> Unit,
    private val notificationSettingsCheckedState: MutableState<NotificationSettingsCheckedState>,
    private val onButtonClick: (isNotificationsEnabled: Boolean?) -> Unit,
    private val isNotificationsEnabled: Boolean?,
) : LazyListScope.() -> Unit {

    fun addSettingsItems(scope: LazyListScope) {
        scope.item(content = NotificationSettingsLambda.settingsListTopItem)

        // With null data the list holds only the top item, so no toggles appear until data is
        // supplied.
        notificationSettingsData?.let { data ->
            scope.item(content = NotificationSettingsLambda.settingsDataTopItem)

            scope.item { 
                renderActionItem(data, debouncer, onItemClick, notificationSettingsCheckedState)
            }

            scope.item {
                renderTransactionsItem(data, debouncer, onItemClick, notificationSettingsCheckedState)
            }

            scope.item {
                renderNewsInfoItem(data, debouncer, onItemClick, notificationSettingsCheckedState)
            }

            scope.item {
                renderDeviceItem(debouncer, onButtonClick, isNotificationsEnabled)
            }
        }
    }

    override fun invoke(p1: LazyListScope) {
        addSettingsItems(p1)
    }
}
