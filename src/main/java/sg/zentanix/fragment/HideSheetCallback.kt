/*
 * A no-argument callback that hides the modal bottom sheet from outside a coroutine.
 */
package sg.zentanix.fragment

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetCallback(private val scope: CoroutineScope, private val bottomSheetState: ModalBottomSheetState) : () -> Unit {
    override fun invoke() {
        // hide is a suspend function, so it runs in a coroutine launched on the given scope.
        scope.launch {
            bottomSheetState.hide()
        }
    }
}
