/*
 * Renders the digital identity details header by calling it as an extension on the given lazy item
 * scope.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object DigitalIdentityHeaderItemLambda {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        item.NdiDigitalIdentityDetailsHeader()
    }
}
