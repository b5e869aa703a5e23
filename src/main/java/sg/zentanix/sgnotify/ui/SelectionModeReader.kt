/*
 * Exposes a MutableState flag as a zero-argument getter that reads its current value on each call.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.MutableState

internal class SelectionModeReader(
    private val selectionMode: MutableState<Boolean>
) : () -> Boolean {

    override fun invoke(): Boolean = selectionMode.value

}
