package sg.zentanix.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import o.AppResources
import sg.zentanix.core.ui.components.ConsentButtonsBar
import sg.zentanix.core.ui.components.DebouncedClickCallback

/**
 * buttonClick gets the Boolean that ConsentButtonsBar reports, unchanged.
 */
@Composable
internal fun ButtonBarContent(
    loading: Boolean,
    debouncer: DebouncedClickCallback,
    buttonClick: (Boolean) -> Unit,
) {
    // While loading, nothing is composed, so the buttons vanish rather than disable. No click can
    // arrive until loading ends.
    if (!loading) {
        ConsentButtonsBar(
            modifier = Modifier.fillMaxWidth(),
            acceptButtonLabel = stringResource(AppResources.StringIds.acceptButtonLabel),
            acceptButtonContainerColor = AppResources.ColorIds.acceptButtonColor,
            denyButtonLabel = stringResource(AppResources.StringIds.denyButtonLabel),
            denyButtonContentColor = AppResources.ColorIds.denyButtonColor,
            debouncer = debouncer,
            onClick = { buttonClick(it) }
        )
    }
}
