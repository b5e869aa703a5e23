/*
 * Singleton factory for a Compose boolean state that starts false. Each invoke creates a new
 * MutableState.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object MyInfoMainFragmentMutableStateInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
