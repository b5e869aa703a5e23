/*
 * One spacer lambda serves as lazy-list item content, with its height read from a dimension
 * resource, so the gap between items can change per configuration without code edits.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import resources.ResourceIds

internal object CdiLinkFragmentComposables {
    @JvmField
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimensionResource(ResourceIds.DimenIds.cdiLinkItemSpacing)))
    }
}
