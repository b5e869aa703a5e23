package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import resources.ResourceIds

/**
 * Same spacer as docWalletQrSectionSpacer; the two are separate values, so spacing changes
 * must be made in both.
 */
val docWalletQrMetadataSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        Modifier.height(
            dimensionResource(ResourceIds.DimenIds.sectionSpacing)
        )
    )
}
