/*
 * Renders the fragment's primary and tertiary action buttons in a padded, top-aligned column. Each
 * button appears only when its text is non-blank, and both share the fragment's debouncer before
 * reaching the matching click handler.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.theme.spacing

@Composable
internal fun DeviceStatusButtons(
    primaryBtnText: String?,
    fragment: GenericDeviceStatusFragment,
    tertiaryBtnText: String?
) {
    Column(
        modifier = Modifier.padding(
            horizontal = MaterialTheme.spacing.spacing07,
            vertical = MaterialTheme.spacing.spacing03
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Null, empty or whitespace-only text skips the button entirely; for example, "  " renders
        // no primary button and leaves only the tertiary one.
        if (!primaryBtnText.isNullOrBlank())
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = primaryBtnText,
                debouncer = fragment.debouncer,
                onClick = fragment::handlePrimaryButtonClick
            )

        // This check does not depend on the primary check, so both buttons, either one or neither
        // can appear.
        if (!tertiaryBtnText.isNullOrBlank())
            TertiaryButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = tertiaryBtnText,
                debouncer = fragment.debouncer,
                onClick = fragment::handleTertiaryButtonClick
            )
    }
}
