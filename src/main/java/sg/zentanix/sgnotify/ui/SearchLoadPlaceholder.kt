/*
 * Callback that turns on the load placeholder by setting the shared MutableState to true, so
 * Compose recomposes anything reading it.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.MutableState

internal class SearchLoadPlaceholder(
    private val enableLoadPlaceHolder: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = showLoadPlaceholder()

    fun showLoadPlaceholder() {
        enableLoadPlaceHolder.value = true
    }
}
