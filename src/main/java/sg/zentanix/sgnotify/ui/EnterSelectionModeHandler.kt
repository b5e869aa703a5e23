/*
 * Turns a shared Compose selection-mode flag on when invoked; further calls leave it true.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.MutableState

internal class EnterSelectionModeHandler(
    private val selectionMode: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (!selectionMode.value) {
            selectionMode.value = true
        }
    }

}
