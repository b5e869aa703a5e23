/*
 * Callback that stores each Boolean it receives into the wrapped state.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

internal class Clause1Setter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
        state.value = changed
    }
}
