/*
 * Exposes a search-error flag as a function, reading its current value on each call.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState

internal class SearchErrorProvider(private val searchErrorState: MutableState<Boolean>) : () -> Boolean {
    override fun invoke() = searchErrorState.value
}
