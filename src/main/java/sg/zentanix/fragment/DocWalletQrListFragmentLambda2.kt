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

/**
 * Padding is sectionSpacing on the start, top and end, but headerBottomPadding below, so the
 * header's gap to the following item is tuned separately. The onBackground colour is meant to
 * contrast with the theme background.
 */
val docWalletQrListFragmentLambda2: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.qrListHeader),
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.sectionSpacing),
            top = dimensionResource(R.dimen.sectionSpacing),
            end = dimensionResource(R.dimen.sectionSpacing),
            bottom = dimensionResource(R.dimen.headerBottomPadding)
        ),
        style = MaterialTheme.typography.h4,
        color = MaterialTheme.colors.onBackground
    )
}
