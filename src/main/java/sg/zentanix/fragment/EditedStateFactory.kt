package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial "edited" flag, unset. */
internal object EditedStateFactory : () -> MutableState<Boolean> {
    /**
     * Starts false, so nothing counts as edited before a toggle.
     */
    override fun invoke() = mutableStateOf(false)
}
