/*
 * Emits a vertical gap of two stacked spacers, each full width and spacing05 tall, so the item is
 * twice that height.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import sg.zentanix.core.ui.theme.spacing

internal object TermsSpacerItemLambda {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Only this first spacer paints the theme background colour. The second has none, so its
        // half draws nothing.
        Spacer(
            modifier = Modifier
                .background(color = MaterialTheme.colors.background)
                .fillMaxWidth()
                .height(MaterialTheme.spacing.spacing05)
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.spacing.spacing05)
        )
    }
}
