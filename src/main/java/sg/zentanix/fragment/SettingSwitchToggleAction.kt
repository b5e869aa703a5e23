/*
 * Calls the change callback with the switch state read from `checked` at invocation time.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.State

private class SettingSwitchToggleAction(
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onCheckedChange(checked.value)
    }
}
