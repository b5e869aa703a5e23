/*
 * Builds navigation directions for three actions leaving the authorisation fragment. Two of them
 * carry only an action id. The third wraps a dialog argument object and packs it into a Bundle
 * under the key "arguments" when the arguments are read. Callers go through the companion factory
 * functions, because the class has a private constructor.
 */
package sg.zentanix.sgid.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections as NotificationPayload
import java.io.Serializable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgid.R

class SgidRequestAuthorisationFragmentDirections private constructor() {
  companion object {
    fun actionSgidRequestAuthorisationFragmentToSgidTermsAndConditionsFragment(): NotificationPayload
        = ActionOnlyNavDirections(R.id.action_SgidRequestAuthorisationFragment_to_SgidTermsAndConditionsFragment)

    fun actionSgidRequestAuthorisationFragmentToSgidNotAvailableFragment(): NotificationPayload
        = ActionOnlyNavDirections(R.id.action_SgidRequestAuthorisationFragment_to_sgidNotAvailableFragment)

    fun actionSgidRequestAuthorisationFragmentToNavcompDialogNavigation(arguments: NavComponentCustomDialogFragmentArguments):
        NotificationPayload = ActionSgidRequestAuthorisationFragmentToNavcompDialogNavigation(arguments)
  }

  /**
   * Being a data class, two instances built with equal dialog arguments compare equal.
   */
  private data class ActionSgidRequestAuthorisationFragmentToNavcompDialogNavigation(
    private val dialogArguments: NavComponentCustomDialogFragmentArguments
  ) : NotificationPayload {
    override val actionId: Int get() = R.id.action_SgidRequestAuthorisationFragment_to_navcomp_dialog_navigation

    /**
     * A fresh Bundle is built on every read, so edits to a returned Bundle are not kept.
     */
    override val arguments: Bundle get() {
      var result = Bundle()

      when {
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java) -> result.putParcelable("arguments",
            this.dialogArguments as Parcelable)

        // If the type implements neither interface, reading the arguments throws
        // UnsupportedOperationException rather than returning an empty Bundle.
        Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java) -> result.putSerializable("arguments",
            this.dialogArguments as Serializable)

        else -> throw UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
      }

      return result
    }
  }
}
