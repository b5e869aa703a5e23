package sg.zentanix.sgnotify.ui

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
private class ResetDismissedStateHandler(
    private val coroutineScope: CoroutineScope,
) : (DismissState) -> Unit {

    /***
     * Handler to reset swipe to dismiss state
     * This will be invoked as the implementation for close-on-content-click
     * We are essentially intercepting it
     */
    override fun invoke(dismissState: DismissState){
        resetDismissedState(dismissState)
    }

    fun resetDismissedState(dismissState: DismissState){
        // A row already heading to Default needs no reset, so no coroutine is launched.
        if (dismissState.targetValue != DismissValue.Default) {
            // reset() suspends while the row animates back, so it runs in the given scope.
            coroutineScope.launch{
                dismissState.reset()
            }
        }
    }
}
