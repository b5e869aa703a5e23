/*
 * Builds navigation directions for two global dialog actions. Each nested data class holds one
 * dialog's arguments, reports its action id through actionId, and packs those arguments into a
 * Bundle through toBundle, under keys named after its properties.
 */
package app

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

public class GlobalDialogDirections() {
    public data class ActionGlobalNavCompCustomDialogFragment(
        val arguments: NavComponentCustomDialogFragmentArguments
    ) : NavArgsBundle {
        // Resource id of the navigation action
        public override fun actionId(): Int = 2131361973

        /**
         * The suppression covers the casts below, which the type checker flags. The run-time class
         * checks decide which cast actually runs.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        public override fun toBundle(): Bundle {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a type that implements both is stored
            // with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                result.putParcelable("arguments", this.arguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                result.putSerializable("arguments", this.arguments as Serializable)
            } else {
                // A type that implements neither interface cannot be stored, so toBundle throws
                // instead of returning a partial Bundle.
                throw UnsupportedOperationException("${NavComponentCustomDialogFragmentArguments::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    public data class ActionGlobalBiometricAuthDialogFragment(
        val positiveText: String?,
        val negativeText: String?,
        val generalErrorMsg: String?,
        val ownFragmentTag: String,
        val requestId: Int
    ) : NavArgsBundle {
        // Resource id of the navigation action
        public override fun actionId(): Int = 2131361977

        /**
         * Null strings are stored as null entries. Only ownFragmentTag is non-null by type.
         */
        public override fun toBundle(): Bundle {
            val result = Bundle()
            result.putString("positiveText", this.positiveText)
            result.putString("negativeText", this.negativeText)
            result.putString("generalErrorMsg", this.generalErrorMsg)
            result.putString("ownFragmentTag", this.ownFragmentTag)
            result.putInt("requestId", this.requestId)
            return result
        }
    }

    public companion object
}
