/*
 * Shows either the caller-supplied secondary button or a full-width continue button that submits
 * the entered PIN. The continue button appears only while showContinueButton is true, a flag that
 * PinPadContent also writes. Its click object is built from the shared digits list through
 * ConfirmPinClick.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import sg.zentanix.sp.R
import sg.zentanix.core.ui.components.PrimaryButton

internal class ContinueButtonContent(
    private val secondaryButton: (@Composable () -> Unit)?,
    private val continueButtonText: String,
    private val onConfirmButtonClick: (pin: String) -> Unit,
    private val digits: SnapshotStateList<String>,
    private val showContinueButton: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The elvis falls through to run only when secondaryButton is null, because invoking a
        // composable lambda returns Unit, never null. So a supplied secondary button always
        // replaces the continue button.
        secondaryButton?.invoke() ?: run {
            if (showContinueButton.value) {
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.l_xxx),
                        top = 0.dp,
                        end = dimensionResource(R.dimen.l_xxx),
                        bottom = 0.dp,
                    )
                // Keyed on the callback and the list reference, so recompositions reuse one
                // ConfirmPinClick until either of them changes.
                val onClick = remember(onConfirmButtonClick, digits) {
                    ConfirmPinClick(onConfirmButtonClick, digits)
                }
                PrimaryButton(
                    modifier = modifier,
                    buttonText = continueButtonText,
                    onClick = onClick,
                )
            }
        }
    }
}
