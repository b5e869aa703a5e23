/*
 * Builds the navigation action from the unlink screen to its confirmation screen, with a single
 * boolean argument. Callers get a NavDirections through the companion factory, which hides the
 * private data class.
 */
package sg.zentanix.fragment

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle


class CdiUnlinkFragmentDirections {
  private data class ActionCdiUnlinkFragmentToCdiUnlinkConfirmationFragment(
    public val performUnlink: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cdiUnlinkFragment_to_cdiUnlinkConfirmationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "performUnlink" must match the argument name that the destination reads, or the
        // value is lost.
        result.putBoolean("performUnlink", this.performUnlink)
        return result
      }
  }

  public companion object {
    /**
     * If performUnlink is omitted, the default false is sent, so the confirmation screen is told
     * not to perform the unlink.
     */
    public fun actionCdiUnlinkFragmentToCdiUnlinkConfirmationFragment(performUnlink: Boolean =
        false): NavDirections =
        ActionCdiUnlinkFragmentToCdiUnlinkConfirmationFragment(performUnlink)
  }
}
