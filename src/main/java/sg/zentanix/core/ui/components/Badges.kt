/*
 * Draws a Material badge holding a text label, with theme defaults for its text style, text colour
 * and pill background that callers can override.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import core.toTextUnit
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing

/**
 * The defaults read MaterialTheme, so they resolve from the theme of the calling composition, and
 * the modifier shapes the badge rather than the text.
 */
@Composable
fun TextBadge(
    modifier: Modifier = Modifier,
    badgeText: String,
    badgeTextStyle: TextStyle = MaterialTheme.extraTypography.labelBase,
    badgeTextColor: Color = MaterialTheme.colors.onPrimary,
    badgeBackgroundColor: Color = MaterialTheme.extraColors.colorPill
) {
    // The text takes its colour from contentColor unless the given style sets its own colour.
    Badge(modifier = modifier, backgroundColor = badgeBackgroundColor, contentColor = badgeTextColor) {
        // Padding is only horizontal, so the line height sets the badge's text height.
        Text(
            text = badgeText,
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing02, vertical = 0.dp),
            // Font size and line height are rebuilt from the raw values of the style
            fontSize = badgeTextStyle.fontSize.value.toTextUnit(),
            lineHeight = badgeTextStyle.lineHeight.value.toTextUnit(),
            style = badgeTextStyle
        )
    }
}
