/*
 * Builds the navigation action that moves from the reset screen to a dialog destination and
 * carries one NavComponentCustomDialogFragmentArguments value. The companion factory is the only
 * way to create it, because the constructor and the data class are both private. The data class
 * supplies the action id and builds a new Bundle holding the argument each time arguments is read.
 */
package sg.zentanix.sgid.fragment

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections as NotificationPayload
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgid.R

public class SgidResetFragmentDirections private constructor() {
    private data class ActionSgidResetFragmentToNavcompDialogNavigation(
        private val dialogArguments: NavComponentCustomDialogFragmentArguments
    ) : NotificationPayload {
        public override val actionId: Int
            get() = R.id.action_sgidResetFragment_to_navcomp_dialog_navigation

        // Stores the dialog arguments under the "arguments" key, as Parcelable or Serializable.
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, so Parcelable is tried first, and a type
                // implementing both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                    result.putParcelable("arguments", this.dialogArguments as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                    result.putSerializable("arguments", this.dialogArguments as Serializable)
                } else {
                    // This runs only if the argument type implements neither interface, and the
                    // failure appears when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun actionSgidResetFragmentToNavcompDialogNavigation(arguments: NavComponentCustomDialogFragmentArguments): NotificationPayload =
                ActionSgidResetFragmentToNavcompDialogNavigation(arguments)
    }
}
