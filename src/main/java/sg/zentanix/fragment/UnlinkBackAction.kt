package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.model.CdiUnlinkState

/**
 * Back handler of the unlink flow. Differentiates the back action based on the current unlink
 * state: AlreadyUnlinked routes the user to [CdiUnlinkFragment.backToPersonalHome]; all other
 * states log an "unlink_back" event and navigate up.
 */
internal class UnlinkBackAction(
    private val fragment: CdiUnlinkFragment
) : () -> Unit {
    override fun invoke() {
        // Once already unlinked, back goes to personal home instead of up, and no "unlink_back"
        // event is logged.
        if (fragment.viewModel.state is CdiUnlinkState.AlreadyUnlinked) {
            fragment.backToPersonalHome()
        } else {
            fragment.viewModel.logUnlinkAction("unlink_back")
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
