/*
 * Provides the argument-free navigation action from the document wallet list to the explainer
 * screen, identified only by its action id.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class DocWalletListFragmentDirections {
  companion object {
    fun actionDocWalletListFragmentToDocWalletExplainerFragment(): NavDirections =
        ActionOnlyNavDirections(AppResources.id.action_docWalletListFragment_to_docWalletExplainerFragment)
  }
}
