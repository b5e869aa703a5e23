/*
 * Builds navigation actions for two dialog destinations, each pairing a resource id with a Bundle
 * of its arguments. Each nested class implements NotificationPayload: getActionId names the
 * target, and toBundle packs the constructor values under fixed string keys that the receiving
 * side must read back under the same names. equals and hashCode compare every stored value, so two
 * actions built from equal values are interchangeable, for example as map keys.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

public class NavGraphDirections {
    public class NavCompCustomDialog(
        arguments: NavComponentCustomDialogFragmentArguments,
    ) : NotificationPayload {
        private val arguments: NavComponentCustomDialogFragmentArguments = arguments

        override fun getActionId(): Int = R.id.act_global_navCompDialog

        /**
         * The branch is chosen from the declared argument class, not from the runtime object. If
         * that class is Parcelable, the value is stored with putParcelable; otherwise, if it is
         * Serializable, it is stored with putSerializable; otherwise every call throws
         * UnsupportedOperationException. The value is always stored under the single key
         * "arguments".
         */
        override fun toBundle(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                result.putParcelable("arguments", this.arguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                result.putSerializable("arguments", this.arguments as Serializable)
            } else {
                throw UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass rather than using an instanceof check means an object of any
            // other class is never equal, even if it holds the same arguments.
            if (other == null || javaClass != other.javaClass) return false
            val that = other as NavCompCustomDialog
            return if (arguments == null) {
                if (that.arguments != null) false else true
            } else arguments.equals(that.arguments)
        }

        public override fun hashCode(): Int {
            // The hash comes only from the wrapped arguments, which keeps it consistent with
            // equals delegating to them.
            return arguments.hashCode()
        }

        public override fun toString(): String = "ActionGlobalNavCompCustomDialogFragment(arguments=$arguments)"
    }

    public class BiometricAuthDialog(
        positiveText: String?,
        negativeText: String?,
        generalErrorMsg: String?,
        ownFragmentTag: String,
        requestId: Int,
    ) : NotificationPayload {
        private val positiveText: String? = positiveText

        private val negativeText: String? = negativeText

        private val generalErrorMsg: String? = generalErrorMsg

        private val ownFragmentTag: String = ownFragmentTag

        // The passed request id is carried as given.
        private val requestId: Int = requestId

        override fun getActionId(): Int = R.id.biometricAuthDialogFragment

        override fun toBundle(): Bundle {
            val result = Bundle()
            // A null text is still written, as a null entry under its key, so the key is always
            // present in the Bundle.
            result.putString("positiveText", this.positiveText)
            result.putString("negativeText", this.negativeText)
            result.putString("generalErrorMsg", this.generalErrorMsg)
            result.putString("ownFragmentTag", this.ownFragmentTag)
            result.putInt("requestId", this.requestId)
            return result
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as BiometricAuthDialog
            if (positiveText != that.positiveText) return false
            if (negativeText != that.negativeText) return false
            if (generalErrorMsg != that.generalErrorMsg) return false
            if (ownFragmentTag != that.ownFragmentTag) return false
            if (requestId != that.requestId) return false
            return true
        }

        public override fun hashCode(): Int {
            // Each nullable field contributes 0 when null. For example, with all three texts null,
            // a tag hash of h and requestId 5, the result is 31*h + 5. Any Int overflow wraps
            // silently, which still gives a usable hash.
            var result = positiveText?.hashCode() ?: 0
            result = 31 * result + (negativeText?.hashCode() ?: 0)
            result = 31 * result + (generalErrorMsg?.hashCode() ?: 0)
            result = 31 * result + ownFragmentTag.hashCode()
            result = 31 * result + requestId
            return result
        }

        public override fun toString(): String = ("ActionGlobalBiometricAuthDialogFragment(positiveText=" + positiveText + ", negativeText=" + negativeText + ", generalErrorMsg=" + generalErrorMsg + ", ownFragmentTag=" + ownFragmentTag + ", requestId=" + requestId + ")")
    }

    public companion object
}
