/*
 * Lays out the button area of an illustration page as a column with start and end padding. A
 * full-width primary button always comes first, and an optional full-width tertiary button sits
 * below it. Both buttons share the fragment's debouncer. AnimatedStateContent builds one of these
 * from the failure content it destructures, passing the button texts and actions straight through.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.theme.spacing

/**
 * The tertiary text and action are nullable. The tertiary button is only drawn when both are
 * supplied.
 */
internal class ActionButtonsContent(
    private val primaryButtonText: String,
    private val fragment: FacialBioOnboardingFragment,
    private val primaryButtonAction: () -> Unit,
    private val tertiaryButtonText: String?,
    private val tertiaryButtonAction: (() -> Unit)?
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        Column(
            modifier = Modifier.padding(
                start = MaterialTheme.spacing.spacing07,
                end = MaterialTheme.spacing.spacing07
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This button has no visibility check, so every failure page shows a primary button
            // even when its text is blank.
            PrimaryButton(
                onClick = primaryButtonAction,
                modifier = Modifier.fillMaxWidth(),
                text = primaryButtonText,
                debouncer = fragment.debouncer
            )

            // Both checks are needed: blank text such as "  " hides the button even when an action
            // exists, and text without an action hides it too. Because these are stable private
            // vals, the smart cast lets them pass as non-null below.
            if (!tertiaryButtonText.isNullOrBlank() && tertiaryButtonAction != null) {
                // The spacing02 gap is only added together with the tertiary button, so a lone
                // primary button has no trailing space.
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing02))
                TertiaryButton(
                    onClick = tertiaryButtonAction,
                    modifier = Modifier.fillMaxWidth(),
                    text = tertiaryButtonText,
                    debouncer = fragment.debouncer
                )
            }
        }
    }
}
