/*
 * Builds the saveable state for the change-PIN screen and passes it to the screen content inside
 * the large-screen wrapper. The six digit slots, the key index and the current step are kept with
 * rememberSaveable, so they survive configuration changes and process recreation. This function
 * owns all three, and the code further down changes them.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.remember
import sg.zentanix.core.ui.components.LargeScreenSupport

@Composable
internal fun ChangePinLayoutContent(
    fragment: ChangePinFragment,
    view: ComposeView,
) {
    // A SnapshotStateList cannot be saved as it is, so the listSaver stores it as a plain list of
    // strings and turns it back into a state list on restore.
    val digits: SnapshotStateList<String> =
        rememberSaveable(
            saver = listSaver<SnapshotStateList<String>, String>(
                save = { it.toList() },
                restore = { it.toMutableStateList() },
            ),
            init = DigitsInitializer,
        )
    val keyIndex: MutableIntState = rememberSaveable(init = KeyIndexInitializer)
    val currentViewIndex: MutableState<ChangePinFragment.ChangePinUiStates> =
        rememberSaveable(init = ChangePinCurrentViewIndexInitializer)
    LargeScreenSupport {
        ChangePinScreenContent(fragment,
            view,
            currentViewIndex,
            digits,
            keyIndex)
    }
}
