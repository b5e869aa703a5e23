/*
 * Lays out the consent screen's two action buttons in a column with horizontal padding. A
 * full-width primary button for the positive choice sits above a full-width tertiary button for
 * the negative one. Labels and click handlers come from the caller, and both buttons are given
 * fragment.debouncer.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.theme.spacing

@Composable
private fun BoxScope.MyInfoConsentScreenButtons(
    positiveButtonText: String,
    fragment: MyInfoConsentFragment,
    onPositiveButtonClick: () -> Unit,
    negativeButtonText: String,
    onNegativeButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth stretches the button to the column's width inside the spacing07 side
        // padding.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            buttonText = positiveButtonText,
            onClick = onPositiveButtonClick,
            debouncer = fragment.debouncer
        )
        // A spacing03 gap keeps the two buttons apart vertically.
        Spacer(Modifier.height(MaterialTheme.spacing.spacing03))
        // The tertiary style sets the negative choice visually below the primary action.
        TertiaryButton(
            modifier = Modifier.fillMaxWidth(),
            buttonText = negativeButtonText,
            onClick = onNegativeButtonClick,
            debouncer = fragment.debouncer
        )
    }
}
