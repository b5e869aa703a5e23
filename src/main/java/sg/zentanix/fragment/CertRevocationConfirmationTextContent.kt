/*
 * Provides the text body of a certificate revocation confirmation: an h2 title in onSurface, a
 * vertical gap, then a body1 message.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.theme.extraColors
import o.AppResources
import resources.ResourceIds

/**
 * The ColumnScope receiver means this can only be called inside a Column, where the Spacer sits
 * between the two Text items as a gap sized by the paragraphSpacing dimension resource. The
 * message uses the theme's secondaryOnSurface extra colour, so it is tinted apart from the
 * onSurface title.
 */
internal val CertRevocationConfirmationTextContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(AppResources.StringIds.certRevocationConfirmationTitle),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.h2,
    )
    Spacer(Modifier.height(dimensionResource(ResourceIds.DimenIds.paragraphSpacing)))
    Text(
        text = stringResource(AppResources.StringIds.certRevocationConfirmationMessage),
        color = MaterialTheme.extraColors.secondaryOnSurface,
        style = MaterialTheme.typography.body1,
    )
}
