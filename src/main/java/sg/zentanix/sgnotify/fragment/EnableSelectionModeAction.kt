/*
 * Turns selection mode on when a state holder exists and is off; with a null holder nothing
 * happens.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState

internal class EnableSelectionModeAction(private val selectionMode: MutableState<Boolean>?) : () -> Unit {
    override fun invoke() {
        selectionMode?.let {
            if (!it.value) {
                it.value = true
            }
        }
    }
}
