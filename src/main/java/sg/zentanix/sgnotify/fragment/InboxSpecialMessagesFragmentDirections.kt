/*
 * Gives the inbox special messages screen its route to the custom dialog by reusing the inbox
 * graph's global action.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.NavDirections as NavArgsBundle
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgnotify.InboxNavigationDirections

/**
 * The private constructor blocks instances, so callers go through the companion.
 */
class InboxSpecialMessagesFragmentDirections private constructor() {
  companion object {
    /**
     * Returns that global action's directions with the arguments passed through unchanged.
     */
    fun actionCustomDialog(arguments: NavComponentCustomDialogFragmentArguments): NavArgsBundle {
      val _return =
          InboxNavigationDirections.globalActionToNavCompCustomDialogFragment(arguments)

      return _return
    }
  }
}
