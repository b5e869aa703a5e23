/*
 * Keeps the notification settings screen's composable pieces in mutable fields: three spacer
 * items, a section title item, and two standalone previews that wrap sample rows in a LazyColumn.
 * Each field has a static getter that returns its current value. lambda_6 fetches its spacer
 * through getLambda5, so reassigning lambda_5 changes what that preview shows. Blocks with a
 * LazyItemScope receiver can only run as items of a lazy list.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.fragment.SettingTitle
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.NotificationSettingsItem

/** Shared composable content of the notification settings screen. */
object `ComposableSingletons$NotificationSettingsFragmentKt` {
    @JvmField
    var lambda_1: @Composable LazyItemScope.() -> Unit = {
        SettingsListSpacer()
    }

    /**
     * The second argument is passed to SettingTitle as it stands.
     */
    @JvmField
    var lambda_2: @Composable LazyItemScope.() -> Unit = {
        SettingTitle(stringResource(R.string.notification_settings_app), 2131231300)
    }

    @JvmField
    var lambda_3: @Composable LazyItemScope.() -> Unit = {
        SettingsListSpacer()
    }

    // Single notification setting row filled with sample data
    @JvmField
    var lambda_4: @Composable () -> Unit = {
        val debouncer = DebouncedClickCallback()
        val item = NotificationSettingsItem("category", true, false)
        LazyColumn {
            item {
                // Both callbacks ignore their arguments, so toggling the row or changing its
                // category reports nothing anywhere.
                NotificationSettingRow(
                    "Notification Type",
                    "Description",
                    "e.g.",
                    "example",
                    item = item,
                    enabled = true,
                    debouncer = debouncer,
                    onCheckedChange = {},
                    onCategoryChange = { _, _ -> },
                )
            }
        }
    }

    @JvmField
    var lambda_5: @Composable LazyItemScope.() -> Unit = {
        SettingsListSpacer()
    }

    // Clickable setting row with a no-op click handler
    @JvmField
    var lambda_6: @Composable () -> Unit = {
        val debouncer = DebouncedClickCallback()
        LazyColumn {
            // Reading the spacer through the getter means this item renders whatever lambda_5
            // holds when the list composes.
            item(content = getLambda5())
            item {
                // The click handler is empty, so a click only exercises the debouncer and the
                // row's own visuals.
                ClickableSettingRow(debouncer, {})
            }
        }
    }

    /**
     * Each getter reads its field on every call rather than caching it.
     */
    @JvmStatic
    fun getLambda6(): @Composable () -> Unit {
        return lambda_6
    }

    @JvmStatic
    fun getLambda5(): @Composable LazyItemScope.() -> Unit {
        return lambda_5
    }

    @JvmStatic
    fun getLambda4(): @Composable () -> Unit {
        return lambda_4
    }

    @JvmStatic
    fun getLambda3(): @Composable LazyItemScope.() -> Unit {
        return lambda_3
    }

    @JvmStatic
    fun getLambda2(): @Composable LazyItemScope.() -> Unit {
        return lambda_2
    }

    @JvmStatic
    fun getLambda1(): @Composable LazyItemScope.() -> Unit {
        return lambda_1
    }
}
