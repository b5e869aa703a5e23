/*
 * Forwards the switch state to the change callback, reading `checked` only when invoked rather
 * than when constructed.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.State

internal class SettingSwitchDebouncedToggleAction(
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onCheckedChange(checked.value)
    }
}
