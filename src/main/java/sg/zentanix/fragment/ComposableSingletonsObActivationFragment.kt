/*
 * Builds the full-screen activation loading screen from the shared indeterminate loading
 * component, an image and a centered message in three parts. The message lambda has a BoxScope
 * receiver, which matches the descContent slot the screen lambda hands it to. Texts come from
 * string resources and gaps from dimension resources. Colors and styles come from the Material
 * theme plus its extra colors and typography extensions.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import o.AppResources
import resources.ResourceIds

/**
 * Both lambdas live in one object, so each is built once. The screen reads the message through its
 * property, so any edit to the message shows up on the activation screen.
 */
internal object ComposableSingletonsObActivationFragment {
    // Centered overline, heading and description shown inside the activation loading screen
    internal val activationMessageText: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The column and TextAlign.Center both center here: the column places each Text in the
            // middle, and TextAlign.Center also centers any wrapped lines of a long translation.
            Text(
                text = stringResource(AppResources.string.activation_loading_overline),
                color = MaterialTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.overline
            )
            // Gap sizes come from dimension resources rather than fixed dp, so resource qualifiers
            // can change them per configuration.
            Spacer(Modifier.height(dimensionResource(ResourceIds.dimen.spacing_after_overline)))
            // The heading uses h5 in onSurface, so it stands out from both the primary overline
            // above and the muted description below.
            Text(
                text = stringResource(AppResources.string.activation_loading_title),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )
            // This is a separate dimension from the overline gap, so the two spacings can be tuned
            // independently.
            Spacer(Modifier.height(dimensionResource(ResourceIds.dimen.spacing_after_title)))
            // The color and style come from the theme's extra extensions, because
            // secondaryOnSurface and labelBase are not part of the standard Material colors or
            // typography.
            Text(
                text = stringResource(AppResources.string.activation_loading_description),
                color = MaterialTheme.extraColors.secondaryOnSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.extraTypography.labelBase
            )
        }
    }

    /**
     * This screen passes no message. Its text comes from activationMessageText through content with
     * useCustomContent set, unlike the provisioning screen.
     */
    internal val activationLoadingScreen: @Composable () -> Unit = {
        IndeterminateLoadingScreen(
            modifier = Modifier.fillMaxSize(),
            drawableResId = AppResources.drawable.activation_loading_image,
            drawableSize = dimensionResource(ResourceIds.dimen.activation_loading_image_size),
            descContent = activationMessageText
        )
    }
}
