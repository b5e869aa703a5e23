/*
 * Shows a two-button bar while the account is not linked, and nothing once linked is true. The bar
 * reports the user's choice as a Boolean. NotLinkedLinkAccountChoice turns that choice into
 * linkAccount or backToSettings plus an analytics event, after the debouncer has filtered repeated
 * taps.
 */
package sg.zentanix.fragment

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.SecondaryPrimaryButtonBar
import shared.Analytics
import shared.StringIds

internal class NotLinkedButtonBar(
    private val enContext: Context,
    private val debouncer: DebouncedClickCallback,
    private val linkAccount: () -> Unit,
    private val analytics: Analytics,
    private val backToSettings: () -> Unit
) {
    @Composable
    operator fun BoxScope.invoke(linked: Boolean) {
        // When linked is true, no content is composed into the BoxScope at all.
        if (!linked) {
            // Both labels come from enContext rather than from the composition's resources.
            SecondaryPrimaryButtonBar(
                modifier = Modifier.fillMaxWidth(),
                secondaryText = enContext.getString(StringIds.string.linkUenSecondaryButton),
                primaryText = enContext.getString(StringIds.string.linkUenPrimaryButton),
                debouncedClickCallback = debouncer,
                onClick = NotLinkedLinkAccountChoice(
                    linkAccount = linkAccount,
                    analytics = analytics,
                    backToSettings = backToSettings
                )
            )
        }
    }
}
