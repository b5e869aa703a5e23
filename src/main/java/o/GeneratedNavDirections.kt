/*
 * Builds navigation actions for the Navigation component: each nested class implements
 * NavDirections, returns a fixed action id and packs its constructor values into a Bundle. The
 * Bundle keys must match the argument names the destination reads. Equality and hashing depend
 * only on the carried values, so two actions of the same class with equal values compare equal.
 */
package o

import androidx.navigation.NavDirections

import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

/**
 * Navigation actions, each with its action id and its argument bundle.
 */
internal class GeneratedNavDirections {
    internal class ActionGlobalContactUsFragment(
        ndiObType: Int = 0,
        val userName: String? = null
    ) : NavDirections {
        // The passed type is kept and carried by this action.
        val ndiObType: Int = ndiObType

        override val actionId: Int
            get() =
                R.id.action_global_contactUsFragment

        /**
         * A new Bundle is built on every read. A null userName is still written under its key as a
         * null string rather than left out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("ndiObType", this.ndiObType)
                result.putString("userName", this.userName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionGlobalContactUsFragment) return false

            if (ndiObType != other.ndiObType) return false
            if (userName != other.userName) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, ndiObType 2 with a null userName hashes to 31 * 2 + 0 = 62.
            var result = ndiObType
            result = 31 * result + (userName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionGlobalContactUsFragment(ndiObType=$ndiObType, userName=$userName)"
    }

    internal class ActionGlobalNavCompCustomDialogFragment(
        val dialogArguments: NavComponentCustomDialogFragmentArguments
    ) : NavDirections {
        override val actionId: Int
            get() =
                R.id.action_global_navCompCustomDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, not the instance, so every call takes the
                // same branch. Parcelable is tried before Serializable, so a class implementing
                // both is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                    result.putParcelable("arguments", this.dialogArguments as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                    result.putSerializable("arguments", this.dialogArguments as java.io.Serializable)
                } else {
                    // If neither interface is implemented, reading arguments throws instead of
                    // returning a Bundle.
                    throw java.lang.UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionGlobalNavCompCustomDialogFragment) return false

            if (dialogArguments != other.dialogArguments) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash uses only dialogArguments, which matches equals comparing only that field.
            return dialogArguments.hashCode()
        }

        override fun toString(): String = "ActionGlobalNavCompCustomDialogFragment(arguments=$dialogArguments)"
    }

    companion object
}
