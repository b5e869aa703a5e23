/*
 * Supplies a new mutable text state, initially empty, each time it is invoked.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object CdiSwitchContentSearchTextFieldLambda : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(value = "")
}
