package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
            acceptButtonLabel = stringResource(R.string.acceptButtonLabel),
            acceptButtonContainerColor = R.color.acceptButtonColor,
            denyButtonLabel = stringResource(R.string.denyButtonLabel),
            denyButtonContentColor = R.color.denyButtonColor,
            debouncer = debouncer,
            onClick = { buttonClick(it) }
        )
    }
}
