package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

/**
 * Routes dialog button clicks to the appropriate action. For [PopUpClickType.NEGATIVE] clicks,
 * navigates back after 300 ms. For [PopUpClickType.POSITIVE] clicks, dispatches by dialog tag:
 * navigate up on CDI_UL_DLG_TAG_FAILURE_RESET, fetch the entity list again on the ViewModel for
 * CDI_UL_DLG_TAG_NETWORK_ERROR and CDI_UL_DLG_TAG_GENERIC.
 */
internal class CdiUnlinkDialogClickHandler(
    private val dialogState: MutableState<DialogState>,
    private val scope: CoroutineScope,
    private val fragment: CdiUnlinkFragment
) : (PopUpClickType) -> Unit {
    override fun invoke(popUpClickType: PopUpClickType) {
        // The tag is read when the click arrives, so it matches the dialog shown at that moment.
        val dialogTag = dialogState.value.dialogTag
        // Negative clicks ignore the tag. Unknown tags and other click types do nothing.
        if (popUpClickType is PopUpClickType.NEGATIVE) {
            scope.launch {
                navigateBackAfterDelay(fragment)
            }
        } else if (popUpClickType is PopUpClickType.POSITIVE) {
            when (dialogTag) {
                "CDI_UL_DLG_TAG_FAILURE_RESET" ->
                    NavHostFragment.findNavController(fragment).popBackStack()
                "CDI_UL_DLG_TAG_NETWORK_ERROR" ->
                    fragment.viewModel.fetchUenList()
                "CDI_UL_DLG_TAG_GENERIC" ->
                    fragment.viewModel.fetchUenList()
                else -> { /* no-op */ }
            }
        }
    }
}
