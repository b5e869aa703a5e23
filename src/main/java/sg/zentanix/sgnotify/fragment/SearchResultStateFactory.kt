/*
 * Each invocation creates a new mutable nullable String state starting at null, and the object
 * itself holds no state.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SearchResultStateFactory : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> = createSearchResultState()

    private fun createSearchResultState(): MutableState<String?> = mutableStateOf<String?>(null)
}
