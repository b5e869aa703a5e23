/*
 * Supplies a fresh Compose state holder set to false on each call.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DefaultClauseState : () -> MutableState<Boolean> {

    override fun invoke() = mutableStateOf(false)
}
