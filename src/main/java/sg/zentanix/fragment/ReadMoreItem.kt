/*
 * Draws a full-width, horizontally padded box holding a top-start aligned tertiary "read more"
 * button, then a spacer; a click calls the constructor's callback through a remembered
 * ReadMoreClickAction.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource


import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.theme.spacing

internal class ReadMoreItem(private val readMoreClicked: () -> Unit) {
    /**
     * The LazyItemScope receiver is never read in the body; it only restricts calls to lazy list
     * item content, hence the suppression.
     */
    @Suppress("UnusedReceiverParameter")
    @Composable
    operator fun LazyItemScope.invoke() {
        // The local copy serves as the remember key, so the click action is rebuilt only when a
        // different callback instance is held.
        val readMoreClicked = readMoreClicked

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.spacing07),
            contentAlignment = Alignment.TopStart
        ) {
            TertiaryButton(
                buttonText = stringResource(R.string.terms_read_more),
                onClick = remember(readMoreClicked) { ReadMoreClickAction(readMoreClicked) }
            )
        }
        // Adds a vertical gap below the button, sized from the theme spacing scale.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(MaterialTheme.spacing.spacing05))
    }
}
