/*
 * Provides the argument-free navigation action from the document wallet screen to its QR list,
 * identified only by the action id.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources

class DocWalletFragmentDirections {
  companion object {
    fun actionDocWalletFragmentToDocWalletQrListFragment(): NavDirections =
        ActionOnlyNavDirections(AppResources.id.action_docWalletFragment_to_docWalletQrListFragment)
  }
}
