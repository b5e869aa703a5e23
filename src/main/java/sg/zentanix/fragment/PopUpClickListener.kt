/*
 * Handles pop-up clicks by navigating back from the fragment only when the current dialog's tag is
 * the onboarding expiry tag; the click type is ignored.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.compose.runtime.MutableState


import sg.zentanix.core.ui.components.PopUpClickType

internal class PopUpClickListener(
    private val state: MutableState<sg.zentanix.core.ui.components.DialogState>,
    private val fragment: DSWelcomeFragment,
) : (sg.zentanix.core.ui.components.PopUpClickType) -> Unit {
    override fun invoke(it: PopUpClickType) {
        if (state.value.dialogTag == "OB_EXPIRY_DIALOG") {
            NavHostFragment.findNavController(fragment).navigateBack()
        }
    }
}
