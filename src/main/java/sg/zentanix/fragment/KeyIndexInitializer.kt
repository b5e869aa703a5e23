/*
 * Starts the key index at 0 when rememberSaveable has no saved value.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object KeyIndexInitializer : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
