/*
 * Wraps the list of push setting items that appears under the push_configs key.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingsObject(
    val push_configs: List<NotificationSettingsItem>
)
