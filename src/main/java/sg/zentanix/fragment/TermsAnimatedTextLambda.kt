/*
 * Shows the terms error message as a full-width row, taking an animated visibility scope. The text
 * uses the theme's error colour and the labelLarge style. It sits on a surface-coloured background
 * with spacing07 horizontal padding.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource


import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import o.AppResources

internal object TermsAnimatedTextLambda {
    /**
     * NonSkippableComposable makes Compose run this body on every recomposition of its caller,
     * even when the argument is unchanged.
     */
    @NonSkippableComposable
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Background comes before padding in the modifier chain, so the surface colour fills the
        // whole width, including the padded edges, while the text sits inset.
        Text(
            text = stringResource(AppResources.StringIds.termsErrorMessage),
            color = MaterialTheme.colors.error,
            style = MaterialTheme.extraTypography.labelLarge,
            modifier = Modifier
                .background(color = MaterialTheme.colors.surface)
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.spacing07)
        )
    }
}
