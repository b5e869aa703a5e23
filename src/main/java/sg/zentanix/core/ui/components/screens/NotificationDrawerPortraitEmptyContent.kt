/*
 * Supplies a composable that emits nothing into its BoxScope, whatever the expanded value is.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
internal fun BoxScope.NotificationDrawerPortraitEmptyContent(expanded: Boolean) {
    // NO-OP
}
