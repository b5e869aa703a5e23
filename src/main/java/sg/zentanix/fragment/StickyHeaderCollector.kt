/*
 * Writes each collected Boolean to the sticky header state first, then passes the same value to
 * onUpdateTitlebar.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class StickyHeaderCollector(
    private val stickyHeaderState: MutableState<Boolean>,
    private val onUpdateTitlebar: (Boolean) -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        stickyHeaderState.value = value
        onUpdateTitlebar(value)
    }
}
