/*
 * Wraps a box-scoped composable in the same scope-and-loading call shape as UnlinkScreenButtons,
 * handing the scope straight to the content.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class UnlinkScreenUenList(
    private val uenListContent: @Composable() ((BoxScope) -> Unit),
) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        loading: Boolean,
    ) {
        uenListContent(scope)
    }
}
