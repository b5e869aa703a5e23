/*
 * Gives a new MutableState that starts as true on each call, the counterpart of the false factory.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TrueStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
