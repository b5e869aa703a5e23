/*
 * Describes a navigation action to a global dialog destination that carries one
 * NavComponentCustomDialogFragmentArguments value. Equality and hash code depend only on that
 * value, so two directions with equal arguments are interchangeable. Reading arguments builds a
 * new Bundle each time and stores the value under the key "arguments", choosing parcelable or
 * serializable storage.
 */
package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

class GlobalNavDirections {
    class ActionGlobalNavCompCustomDialogFragment(
            private val navArgs: NavComponentCustomDialogFragmentArguments
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_global_navCompCustomDialogFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionGlobalNavCompCustomDialogFragment) return false

            if (navArgs != other.navArgs) return false

            return true
        }
        override fun hashCode(): Int {
            return navArgs.hashCode()
        }

        override fun toString(): String {
            return "ActionGlobalNavCompCustomDialogFragment(arguments=$navArgs)"
        }
        override val arguments: Bundle get() {
            val result = Bundle()
            // The test is on the declared class, not on the instance, so the same branch is taken
            // on every call. Parcelable takes precedence when the type implements both.
            if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                result.putParcelable("arguments", this.navArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                result.putSerializable("arguments", this.navArgs as Serializable)
            } else {
                // Thrown on every read of arguments if the type implements neither interface.
                throw UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
    companion object
}
