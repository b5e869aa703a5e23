/*
 * Returns a new MutableState<Boolean> starting at false on every invocation.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object TopBarVisibilityState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
