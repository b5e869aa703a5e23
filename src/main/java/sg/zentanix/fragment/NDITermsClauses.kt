/*
 * Renders two pieces of a terms screen: a label-over-detail text pair, and a clause row made of a
 * checkbox and its text. TermClause holds no state of its own. The caller passes in checked and
 * hasError, and gets back the requested new value through onCheckBoxClicked. Taps on the row and
 * on the checkbox both go through the same debouncer and report the same value.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.checkboxColors
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing

/**
 * Emits two Texts and a Spacer with no container, so they are placed by whatever layout the caller
 * puts them in.
 */
@Composable
internal fun LabelDetail(label: String, detail: String) {
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
        color = MaterialTheme.extraColors.secondaryOnSurface,
        style = MaterialTheme.extraTypography.labelBase
    )
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing02))
    Text(
        text = detail,
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.spacing07),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.h6
    )
}

/**
 * The opt-in is needed for LocalMinimumInteractiveComponentEnforcement used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TermClause(
    text: String,
    checked: Boolean,
    hasError: Boolean,
    debouncer: DebouncedClickCallback,
    onCheckBoxClicked: (Boolean) -> Unit,
) {
    // The whole row is clickable with no ripple, so tapping the text also toggles the clause.
    Row(
        modifier = Modifier
            .padding(
                horizontal = MaterialTheme.spacing.spacing07,
                vertical = MaterialTheme.spacing.spacing03
            )
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    debouncer.onClick {
                        // Reports the opposite of the current checked value. For example,
                        // checked=false sends true. If the caller does not pass the new value back
                        // in, the next tap sends true again.
                        onCheckBoxClicked(!checked)
                    }
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Turning off minimum touch-target enforcement drops the checkbox's extra padding, so it
        // lines up with the top of the text.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Checkbox(
                checked = checked,
                onCheckedChange = {
                    debouncer.onClick {
                        // Ignores the lambda's own Boolean and sends !checked, matching the row
                        // click.
                        onCheckBoxClicked(!checked)
                    }
                },
                colors = checkboxColors(
                    uncheckedColor = if (hasError) {
                        // With hasError, the unchecked border turns error-coloured.
                        MaterialTheme.colors.error
                    } else {
                        // hasError only changes the unchecked colour; a checked box looks the same
                        // either way.
                        MaterialTheme.extraColors.colorOutline
                    },
                )
            )

        }
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.spacing03))
        Text(
            text = text,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1
        )
    }
}
