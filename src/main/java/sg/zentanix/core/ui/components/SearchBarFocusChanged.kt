/*
 * Adapts a focus listener to onSearchFocusChanged, passing along only whether the field now has
 * focus.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.focus.FocusState

internal class SearchBarFocusChanged(
    private val onSearchFocusChanged: (Boolean) -> Unit
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState): Unit = onSearchFocusChanged(it.isFocused)
}
