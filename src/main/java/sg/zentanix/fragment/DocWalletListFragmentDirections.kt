package sg.zentanix.fragment

import o.ActionOnlyNavDirections
import o.AppResources
import o.NavDirections

class DocWalletListFragmentDirections {
  companion object {
    /**
     * Carries no arguments; only the action id is used for navigation.
     */
    fun actionDocWalletListFragmentToDocWalletExplainerFragment(): NavDirections =
        ActionOnlyNavDirections(AppResources.id.action_docWalletListFragment_to_docWalletExplainerFragment)
  }
}
