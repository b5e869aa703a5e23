/*
 * Draws the identity summary block inside a lazy-list item from the view model's certificate
 * detail items, then adds a fixed vertical gap below it.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.theme.spacing

class IdentitySummaryItem(private val fragment: NDIDigitalIdentityDetailsFragment) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The debouncer is the same fragment-wide one that the other rows use.
        item.NdiDigitalIdentityDetailsSummary(fragment.viewModel.getCertDetailItems(), fragment.debouncer)
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing07))
    }
}
