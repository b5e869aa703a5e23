/*
 * Produces the share screen's title block inside a Column: heading text, a gap, then a dimmer
 * description, with both strings read from resources during composition.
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
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import o.AppResources

internal object ComposableSingletonsShareAppFragment {

    val titleAndDescriptionText: @Composable ColumnScope.() -> Unit = {
        val text = stringResource(id = AppResources.StringIds.shareAppTitle)
        val style = MaterialTheme.typography.h2
        Text(text = text, color = MaterialTheme.colors.onSurface, style = style)
        Spacer(modifier = Modifier.height(height = MaterialTheme.spacing.spacing03))
        val description = stringResource(AppResources.StringIds.shareAppDescription)
        val descriptionStyle = MaterialTheme.typography.body1
        val descriptionColor = MaterialTheme.extraColors.secondaryOnSurface
        Text(text = description, style = descriptionStyle, color = descriptionColor)
    }
}
