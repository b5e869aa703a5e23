/*
 * Shows a full-width consent bar labelled with the cancel and trust-and-continue strings. The
 * optional debouncer is passed straight through, and the Boolean reported by each button press is
 * forwarded unchanged to buttonClick.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.ConsentButtonsBar
import sg.zentanix.core.ui.components.DebouncedClickCallback
import o.AppResources

// The button bar is only shown once loading has finished.
@Composable
internal fun DSButtonBarContent(
    loading: Boolean,
    debouncer: DebouncedClickCallback? = null,
    buttonClick: (isTrusted: Boolean) -> Unit
) {
    // While loading is true the composable emits nothing at all, so no placeholder or disabled bar
    // stands in for the buttons.
    if (!loading) {
        ConsentButtonsBar(
            negativeButtonText = stringResource(AppResources.string.ndi_label_cancel),
            positiveButtonText = stringResource(AppResources.string.ndi_label_trust_and_continue),
            debouncer = debouncer,
            buttonOnClick = { buttonClick(it) },
            modifier = Modifier.fillMaxWidth()
        )

    }
}
