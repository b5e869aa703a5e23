/*
 * Creates a new Compose boolean state starting at false on each call, so each caller gets its own
 * instance.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
