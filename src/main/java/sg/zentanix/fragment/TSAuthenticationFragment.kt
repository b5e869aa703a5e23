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
            positiveButtonText = stringResource(R.string.acceptButtonLabel),
            negativeButtonText = stringResource(R.string.denyButtonLabel),
            debouncer = debouncer,
            buttonOnClick = { buttonClick(it) }
        )
    }
}
