package sg.zentanix.fragment

import o.ActionOnlyNavDirections
import o.AppResources
import o.NavDirections

class DocWalletFragmentDirections {
  companion object {
    /**
     * Carries no arguments; only the action id is used for navigation.
     */
    fun actionDocWalletFragmentToDocWalletQrListFragment(): NavDirections =
        ActionOnlyNavDirections(AppResources.id.action_docWalletFragment_to_docWalletQrListFragment)
  }
}
