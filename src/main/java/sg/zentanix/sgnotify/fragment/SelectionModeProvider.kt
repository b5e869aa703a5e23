/*
 * Reads the selection-mode flag on each call, returning null when no state holder was given.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState

internal class SelectionModeProvider(private val selectionMode: MutableState<Boolean>?) : () -> Boolean? {
    override fun invoke() = selectionMode?.value
}
