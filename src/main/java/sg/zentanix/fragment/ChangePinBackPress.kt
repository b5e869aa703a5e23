/*
 * Wraps the change-PIN back press in a no-argument callback that passes the captured Compose
 * state, the fragment and the view to ChangePinScreen.handleBackPress. The keypad flag, current
 * step, error state, digit list and key index are the same state objects that the other change-PIN
 * handlers read and write.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import kotlin.jvm.internal.Ref
import sg.zentanix.core.ui.components.screens.PinScreenErrorState

internal class ChangePinBackPress(
    private val showPinKeyPad: MutableState<Boolean>,
    private val fragment: ChangePinFragment,
    private val backHandlerEnabled: MutableState<Boolean>,
    private val view: ComposeView,
    private val currentViewIndex: MutableState<ChangePinFragment.ChangePinUiStates>,
    private val headerText: Ref.ObjectRef<String?>,
    private val errorState: PinScreenErrorState,
    private val digits: SnapshotStateList<String?>,
    private val keyIndex: MutableIntState,
) : () -> Unit {
    /**
     * The state holders are passed rather than their current values, so handleBackPress can change
     * them.
     */
    override fun invoke() {
        ChangePinScreen.handleBackPress(
            showPinKeyPad,
            fragment,
            backHandlerEnabled,
            view,
            currentViewIndex,
            headerText,
            errorState,
            digits,
            keyIndex
        )
    }
}
