/*
 * Renders a single LoadingConsentLabelItem from within a lazy list item scope.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.ConsentLambda6() {
    LoadingConsentLabelItem();
}
