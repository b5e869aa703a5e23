package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

/**
 * The unlink screen's error dialog buttons (the tags CdiUnlinkFragment.UnlinkFailure sets): close
 * leaves the screen once the dialog has gone; the query button of a network or generic error
 * fetches the entity list again, the keystore error's reset leaves the screen.
 */
internal class UnlinkDialogDismissHandler(
    private val dialogState: MutableState<DialogState>,
    private val coroutineScope: CoroutineScope,
    private val fragment: CdiUnlinkFragment
) : (PopUpClickType) -> Unit {
    override fun invoke(clickType: PopUpClickType) {
        when (clickType) {
            is PopUpClickType.NEGATIVE -> coroutineScope.launch {
                delay(300)
                NavHostFragment.findNavController(fragment).popBackStack()
            }

            is PopUpClickType.POSITIVE -> when (dialogState.value.dialogTag) {
                "CDI_UL_DLG_TAG_NETWORK_ERROR", "CDI_UL_DLG_TAG_GENERIC" -> fragment.viewModel.fetchUenList()
                "CDI_UL_DLG_TAG_FAILURE_RESET" -> NavHostFragment.findNavController(fragment).popBackStack()
            }

            else -> {}
        }
    }
}
