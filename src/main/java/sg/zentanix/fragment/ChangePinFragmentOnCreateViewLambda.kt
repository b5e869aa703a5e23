/*
 * Wraps the fragment's back-press handling as a callback with no arguments. It captures the
 * Compose state holders, the header reference and the error state. Each call passes all of them
 * unchanged to ChangePinFragment.handleBackPress.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import sg.zentanix.core.ui.components.screens.PinScreenErrorState

internal class ChangePinFragmentOnCreateViewLambda(
    private val showPinKeyPad: MutableState<Boolean>,
    private val fragment: ChangePinFragment,
    private val backHandlerEnabled: MutableState<Boolean>,
    private val composeView: ComposeView,
    private val currentViewIndex: MutableState<ChangePinFragment.ChangePinUiStates>,
    private val headerText: Ref.ObjectRef<String>,
    private val errorState: PinScreenErrorState,
    private val digits: SnapshotStateList<String>,
    private val keyIndex: MutableIntState
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The state holders and the Ref are shared by reference. Anything handleBackPress assigns
        // to them reaches the composition that reads them, not just a copy held by this lambda.
        ChangePinFragment.handleBackPress(
            showPinKeyPad, fragment, backHandlerEnabled, composeView,
            currentViewIndex, headerText, errorState, digits, keyIndex
        )
    }
}
