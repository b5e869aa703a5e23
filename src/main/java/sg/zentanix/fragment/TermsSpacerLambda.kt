/*
 * Adds one full-width gap of spacing03 height as a lazy list item. With no background modifier, it
 * draws nothing and only takes up vertical space.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import sg.zentanix.core.ui.theme.spacing

internal object TermsSpacerLambda {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.spacing.spacing03)
        )
    }
}
