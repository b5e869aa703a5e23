/*
 * Builds the navigation action that opens the custom dialog fragment and packs its argument object
 * into a Bundle. The data class pairs a fixed action id with a Bundle that is rebuilt on every
 * read of arguments. The navigation library reads both values when it navigates.
 */
package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

class GlobalNavDirections {

    /**
     * As a data class, two directions that hold equal arguments compare equal.
     */
    data class ActionGlobalNavCompCustomDialogFragment(private val dialogArguments: NavComponentCustomDialogFragmentArguments) : NavDirections {

        override val actionId: Int
            get() = R.id.action_global_nav_component_custom_dialog_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check runs against the declared class rather than the instance, so every read
            // takes the same branch. Parcelable is tested first, so a type that implements both is
            // stored with putParcelable under the "arguments" key.
            if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                result.putParcelable("arguments", this.dialogArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                result.putSerializable("arguments", this.dialogArguments as Serializable)
            } else {
                throw UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object
}
