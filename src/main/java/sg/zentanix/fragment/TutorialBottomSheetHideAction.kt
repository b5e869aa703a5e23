/*
 * Action that closes the tutorial modal bottom sheet from a callback that cannot suspend.
 */
package sg.zentanix.fragment

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TutorialBottomSheetHideAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        // hide() suspends while the sheet animates, so it is launched in the given scope.
        scope.launch {
            bottomSheetState.hide()
        }
    }
}
