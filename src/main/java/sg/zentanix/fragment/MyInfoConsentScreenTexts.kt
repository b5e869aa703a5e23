/*
 * Shows the consent screen's heading as a title above a subtitle, placed in the column the caller
 * provides.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing

@Composable
private fun ColumnScope.MyInfoConsentScreenTexts(
    title: String,
    subTitle: String
) {
    // The title uses the theme's h2 style in the onSurface color.
    Text(
        text = title,
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.h2
    )
    Spacer(Modifier.height(MaterialTheme.spacing.spacing03))
    // The subtitle uses body1 and the secondary onSurface color from extraColors, so it reads as
    // less prominent than the title.
    Text(
        text = subTitle,
        color = MaterialTheme.extraColors.secondaryOnSurface,
        style = MaterialTheme.typography.body1
    )
}
