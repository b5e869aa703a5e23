/*
 * Supplies a title block that stacks an h2 title and a body1 description on onSurface, with a
 * spacer between them. Its ColumnScope receiver means it can only be invoked inside a Column,
 * though it uses no column-only modifiers.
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
import o.AppResources
import resources.ResourceIds

internal object ComposableSingletonsRemoteAuthFragment {

    val titleAndDescriptionText: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(id = AppResources.StringIds.remoteAuthTitle),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h2,
        )
        Spacer(modifier = Modifier.height(height = dimensionResource(id = ResourceIds.DimenIds.headingBodySpacing)))
        Text(
            text = stringResource(id = AppResources.StringIds.remoteAuthDescription),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1,
        )
    }
}
