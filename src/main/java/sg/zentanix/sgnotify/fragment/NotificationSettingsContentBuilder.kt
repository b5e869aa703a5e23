/*
 * Adds two rows to a lazy list: a fixed top item, then NotificationsOffScreen with a click action
 * that passes the captured notifications-enabled flag, which may be null, to onButtonClick.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import sg.zentanix.core.ui.components.DebouncedClickCallback

internal class NotificationSettingsContentBuilder(
    private val debouncer: DebouncedClickCallback,
    private val onButtonClick: (isNotificationsEnabled: Boolean?) -> Unit,
    private val isNotificationsEnabled: Boolean?
) : LazyListScope.() -> Unit {

    fun addContentItems(scope: LazyListScope) {
        scope.item(content = NotificationSettingsLambda.contentListTopItem)
        scope.item {
            // Keyed on both values, so the same lambda is kept across recompositions until the
            // callback or the flag changes.
            val onButtonClickAction = remember(onButtonClick, isNotificationsEnabled) {
                { onButtonClick(isNotificationsEnabled) }
            }
            NotificationsOffScreen(debouncer, onButtonClickAction)
        }
    }

    override fun invoke(p1: LazyListScope) {
        addContentItems(p1)
    }
}
