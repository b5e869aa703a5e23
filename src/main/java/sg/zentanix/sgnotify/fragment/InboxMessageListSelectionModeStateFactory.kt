/*
 * Supplies a new observable Boolean state that starts false, and each call returns a separate
 * instance.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InboxMessageListSelectionModeStateFactory : () -> MutableState<Boolean>{
    override fun invoke(): MutableState<Boolean> {

        return mutableStateOf(false)
    }
}
