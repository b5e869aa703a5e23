/*
 * Builds the navigation directions away from the SGID request-sending screen: one to the success
 * screen with no data, and one to a dialog graph carrying a
 * NavComponentCustomDialogFragmentArguments value. Callers can obtain them only through the
 * companion's factory methods, because both constructors are private; a navigation controller then
 * reads actionId and arguments from the result.
 */
package sg.zentanix.sgid.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgid.R

class SgidRequestSendingFragmentDirections private constructor() {
  private class ActionSgidRequestSendingFragmentToNavcompDialogNavigation(
    private val dialogArguments: NavComponentCustomDialogFragmentArguments
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_sgidRequestSendingFragment_to_navcomp_dialog_navigation

    override val arguments: Bundle get() {
      val result = Bundle()
      // The branch is chosen from the declared class, not from the instance, so every call takes
      // the same path; the value goes under the key "arguments", which a reader must match.
      if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
        result.putParcelable("arguments", this.dialogArguments as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
        result.putSerializable("arguments", this.dialogArguments as Serializable)
      } else {
        throw UnsupportedOperationException("${NavComponentCustomDialogFragmentArguments::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * Hashing and equality use only dialogArguments, because actionId is fixed for this class.
     */
    override fun hashCode(): Int {
      return dialogArguments.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSgidRequestSendingFragmentToNavcompDialogNavigation) return false

      if (dialogArguments != other.dialogArguments) return false

      return true
    }

    override fun toString(): String {
      return "ActionSgidRequestSendingFragmentToNavcompDialogNavigation(arguments=$dialogArguments)"
    }
  }

  companion object {
    /**
     * This action carries no data, so its arguments bundle is empty.
     */
    fun actionSgidRequestSendingFragmentToSgidRequestSuccessFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_sgidRequestSendingFragment_to_sgidRequestSuccessFragment)
    }

    fun actionSgidRequestSendingFragmentToNavcompDialogNavigation(arguments: NavComponentCustomDialogFragmentArguments):
        NavDirections = ActionSgidRequestSendingFragmentToNavcompDialogNavigation(arguments)
  }
}
