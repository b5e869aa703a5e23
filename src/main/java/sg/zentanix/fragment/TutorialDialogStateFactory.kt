/*
 * Factory that returns a new observable Compose Boolean state, set to false, on each call.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TutorialDialogStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
