/*
 * Title row for the QR list, drawn as a lazy list item with an app string, the h4 text style and
 * the theme's onBackground colour.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import o.AppResources
import resources.ResourceIds

/**
 * Start, top and end padding use sectionSpacing, the same height as the QR spacers, while the
 * bottom uses headerBottomPadding for the gap under the title; resources are read during
 * composition, so they follow the current configuration.
 */
val docWalletQrListHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(AppResources.StringIds.qrListHeader),
        modifier = Modifier.padding(
            start = dimensionResource(ResourceIds.DimenIds.sectionSpacing),
            top = dimensionResource(ResourceIds.DimenIds.sectionSpacing),
            end = dimensionResource(ResourceIds.DimenIds.sectionSpacing),
            bottom = dimensionResource(ResourceIds.DimenIds.headerBottomPadding)
        ),
        style = MaterialTheme.typography.h4,
        color = MaterialTheme.colors.onBackground
    )
}
