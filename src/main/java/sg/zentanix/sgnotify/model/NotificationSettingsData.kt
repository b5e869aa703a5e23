/*
 * Groups up to three push setting items by slot; each slot starts null and can be reassigned.
 */
package sg.zentanix.sgnotify.model

data class NotificationSettingsData(
    var forActionConfig: NotificationSettingsItem? = null,
    var transactionsConfig: NotificationSettingsItem? = null,
    var newsInfoConfig: NotificationSettingsItem? = null
)
