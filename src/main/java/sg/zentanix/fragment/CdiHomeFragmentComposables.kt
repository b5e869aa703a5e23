/*
 * Two spacer lambdas serve as lazy-list item content that pads the start and end of a list, with
 * widths taken from the theme's spacing scale.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.theme.spacing

internal object CdiHomeFragmentComposables {
    @JvmField
    val leadingSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(MaterialTheme.spacing.spacing05))
    }

    /**
     * This spacer uses spacing07 rather than spacing05, so the trailing gap is set separately from
     * the leading one.
     */
    @JvmField
    val trailingSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(MaterialTheme.spacing.spacing07))
    }
}
