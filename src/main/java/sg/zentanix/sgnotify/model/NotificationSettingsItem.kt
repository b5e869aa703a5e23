/*
 * Holds one category's push setting; withEnablePush returns a changed copy and leaves the original
 * untouched.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingsItem(
    val category: String,
    val enable_push: Boolean,
    val always_on: Boolean = false
) {
    fun withEnablePush(value: Boolean) = copy(enable_push = value)
}
