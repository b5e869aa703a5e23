/*
 * Builds the header item of a lazy list: a top gap, the history heading and description, and a
 * bottom gap before the list rows. Its LazyItemScope receiver means it can only be invoked from
 * inside a lazy list item.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import o.AppResources
import resources.ResourceIds

internal object ComposableSingletonsTransactionHistoryFragment {

    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(height = dimensionResource(id = ResourceIds.DimenIds.listTopSpacing)))
        val text = stringResource(AppResources.StringIds.transactionHistoryTitle)
        val style = MaterialTheme.typography.h2
        val color = MaterialTheme.colors.onBackground
        Text(text = text, modifier = Modifier.padding(horizontal = dimensionResource(id = ResourceIds.DimenIds.listContentPadding)), color = color, style = style)
        Spacer(modifier = Modifier.height(height = MaterialTheme.spacing.spacing03))
        val description = stringResource(AppResources.StringIds.transactionHistoryDescription)
        val descriptionStyle = MaterialTheme.typography.body1
        val descriptionColor = MaterialTheme.extraColors.secondaryOnBackground
        Text(text = description, modifier = Modifier.padding(horizontal = dimensionResource(id = ResourceIds.DimenIds.listContentPadding)), color = descriptionColor, style = descriptionStyle)
        Spacer(modifier = Modifier.height(height = dimensionResource(id = ResourceIds.DimenIds.listContentPadding)))
    }
}
