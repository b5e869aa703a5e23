package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.sp.R

/**
 * The loading screen's primary button: the design system's PrimaryButton across the screen's width,
 * inside its content padding; [debouncer] holds back repeated taps.
 */
@Composable
internal fun primaryButton(
    btnText: String,
    debouncer: DebouncedClickCallback?,
    onClick: () -> Unit,
) {
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.content_padding)),
        buttonText = btnText,
        debouncer = debouncer,
        onClick = onClick,
    )
}
