package sg.zentanix.sgnotify.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.NotificationSettingsData

/**
 * The settings screen's list (inside a LazyColumn item): the header, then one row for each of the
 * three categories, for action first. Only the for-action row reports its new checked value
 * through onForActionCheckedChange; every row reports its category and its old value through
 * onItemClick. While notifications are on the list has no settings button, so showContent and
 * onNavigateToSettings are not used here.
 */
@Composable
fun LazyItemScope.NotificationSettingsList(
    data: NotificationSettingsData?,
    callback: DebouncedClickCallback,
    showContent: Boolean,
    onNavigateToSettings: (Boolean?) -> Unit,
    onForActionCheckedChange: (Boolean) -> Unit,
    onItemClick: (String, Boolean) -> Unit,
) {
    NotificationSettingsHeader()
    NotificationSettingsUiItem(
        title = stringResource(R.string.notification_settings_for_action_title),
        desc = stringResource(R.string.notification_settings_for_action_desc),
        example = stringResource(R.string.notification_settings_for_action_example),
        exampleAccessibilityText = stringResource(R.string.notification_settings_for_action_example),
        warning = stringResource(R.string.notification_settings_for_action_warning),
        item = data?.forActionConfig,
        debouncer = callback,
        onChecked = onForActionCheckedChange,
        onClick = onItemClick,
    )
    NotificationSettingsUiItem(
        title = stringResource(R.string.notification_settings_transactions_title),
        desc = stringResource(R.string.notification_settings_transactions_desc),
        example = stringResource(R.string.notification_settings_transactions_example),
        exampleAccessibilityText = stringResource(R.string.notification_settings_transactions_example),
        item = data?.transactionsConfig,
        showDivider = true,
        debouncer = callback,
        onChecked = {},
        onClick = onItemClick,
    )
    NotificationSettingsUiItem(
        title = stringResource(R.string.notification_settings_news_info_title),
        desc = stringResource(R.string.notification_settings_news_info_desc),
        example = stringResource(R.string.notification_settings_news_info_example),
        exampleAccessibilityText = stringResource(R.string.notification_settings_news_info_example),
        item = data?.newsInfoConfig,
        showDivider = true,
        debouncer = callback,
        onChecked = {},
        onClick = onItemClick,
    )
}

/**
 * Shown instead of the list while the app's notifications are off: its button opens the device's
 * notification settings (showContent, false here, tells the caller which analytics event to log).
 */
@Composable
fun LazyItemScope.NotificationsOffContent(
    callback: DebouncedClickCallback,
    showContent: Boolean,
    onNavigateToSettings: (Boolean?) -> Unit,
) {
    NotificationsOffScreen(debouncer = callback, onButtonClick = { onNavigateToSettings(showContent) })
}
