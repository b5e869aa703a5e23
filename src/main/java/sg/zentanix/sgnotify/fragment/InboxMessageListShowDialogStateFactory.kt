/*
 * Produces a fresh Compose MutableState<Boolean> set to false, so no two calls share state.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InboxMessageListShowDialogStateFactory: () -> MutableState<Boolean>{
    override fun invoke(): MutableState<Boolean> {

        return mutableStateOf(false)
    }
}
