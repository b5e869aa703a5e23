/*
 * Returns a new text state holding an empty string on each call, so callers never share one.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyTextStateFactory : (() -> MutableState<String>) {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
