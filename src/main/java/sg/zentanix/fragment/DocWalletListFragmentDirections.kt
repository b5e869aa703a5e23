package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class DocWalletListFragmentDirections {
  companion object {
    /**
     * Carries no arguments; only the action id is used for navigation.
     */
    fun actionDocWalletListFragmentToDocWalletExplainerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_docWalletListFragment_to_docWalletExplainerFragment)
  }
}
