/*
 * Renders the title block for the unavailable state as a column-scoped composable: an h2 heading
 * on onSurface, a gap sized by a resource, then body1 description text.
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

internal object ComposableSingletonsSgVerifyUnavailableFragment {

    val titleAndDescriptionText: @Composable ColumnScope.() -> Unit = {
        val text = stringResource(id = AppResources.StringIds.sgVerifyUnavailableTitle)
        val style = MaterialTheme.typography.h2
        Text(text = text, color = MaterialTheme.colors.onSurface, style = style)
        Spacer(modifier = Modifier.height(height = dimensionResource(id = ResourceIds.DimenIds.headingBodySpacing)))
        val description = stringResource(AppResources.StringIds.sgVerifyUnavailableDescription)
        val descriptionStyle = MaterialTheme.typography.body1
        val descriptionColor = MaterialTheme.extraColors.secondaryOnSurface
        Text(text = description, style = descriptionStyle, color = descriptionColor)
    }
}
