package sg.zentanix.sgnotify.model

import o.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingsObject(
    val push_configs: List<NotificationSettingsItem>
)
