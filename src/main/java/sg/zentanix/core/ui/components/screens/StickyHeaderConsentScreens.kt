/*
 * Shows a consent top-bar title that fades in and out as a boolean flips, drawing centred text on
 * the theme background colour with vertical spacing from the theme.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import sg.zentanix.core.ui.theme.spacing

// Centred title of the generic consent top bar, faded in and out with [visible].
@Composable
private fun GenericConsentContentTopBarTitle(
    modifier: Modifier,
    title: String,
    visible: Boolean,
) {
    // The caller's modifier sizes and places the animated container, not the text, and the text
    // leaves composition once the fade-out ends.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Background comes before padding, so the theme colour also fills the vertical padding and
        // spans the full width behind the title.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .padding(vertical = MaterialTheme.spacing.spacing03),
            text = title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2,
        )
    }
}
