/*
 * Builds navigation directions for two dialog destinations, each a NavDirections that pairs a
 * fixed action id with a Bundle of arguments. WebViewArgs writes its six values under string keys.
 * CustomDialogArgs wraps one NavComponentCustomDialogFragmentArguments object and stores it under
 * the key "arguments". Each Bundle is built anew whenever arguments is read. Both classes compare
 * and hash by their stored fields.
 */
package o

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

class DialogArgs {

    class WebViewArgs(
        private val useUrlAsTitle: Boolean,
        private val filePath: String,
        private val enableJs: Boolean,
        private val titleText: String?,
        showLockIcon: Boolean,
        private val useOwnToolbar: Boolean
    ) : NavDirections {

        // The passed value is not kept; the lock icon flag is always false.
        private val showLockIcon: Boolean = false

        /**
         * Each read builds a new Bundle through toBundle, so callers never share one instance.
         */
        override val arguments: Bundle get() = toBundle()

        /**
         * Receivers must read these exact key strings; a null titleText is stored as a null string
         * entry.
         */
        fun toBundle() = Bundle().apply {
            putBoolean("useUrlAsTitle", useUrlAsTitle)
            putString("filePath", filePath)
            putBoolean("enableJs", enableJs)
            putString("titleText", titleText)
            putBoolean("showLockIcon", showLockIcon)
            putBoolean("useOwnToolbar", useOwnToolbar)
        }

        override val actionId = 2131361991

        override fun hashCode(): Int {
            // Fields are folded in declaration order with multiplier 31, booleans as 1 or 0 and a
            // null title as 0; with filePath hash h and everything else false or null, the result
            // is 923521 times h, wrapping on Int overflow.
            var result = if (useUrlAsTitle) 1 else 0
            result = 31 * result + filePath.hashCode()
            result = 31 * result + (if (enableJs) 1 else 0)
            result = 31 * result + (titleText?.hashCode() ?: 0)
            result = 31 * result + (if (showLockIcon) 1 else 0)
            result = 31 * result + (if (useOwnToolbar) 1 else 0)
            return result
        }

        /**
         * Compares the same six fields that hashCode uses, so equal instances always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebViewArgs) return false
            if (useUrlAsTitle != other.useUrlAsTitle) return false
            if (filePath != other.filePath) return false
            if (enableJs != other.enableJs) return false
            if (titleText != other.titleText) return false
            return showLockIcon == other.showLockIcon &&
                    useOwnToolbar == other.useOwnToolbar
        }


        override fun toString() =
            "ActionGlobalSimpleWebViewFragment(" +
                    "useUrlAsTitle=$useUrlAsTitle, " +
                    "filePath=$filePath, " +
                    "enableJs=$enableJs, " +
                    "titleText=$titleText, " +
                    "showLockIcon=$showLockIcon, " +
                    "useOwnToolbar=$useOwnToolbar" +
                    ")"
    }


    class CustomDialogArgs(
        arguments: NavComponentCustomDialogFragmentArguments
    ) : NavDirections {

        private val dialogArguments = arguments

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is on the declared class, not the runtime object; Parcelable wins if both
            // apply, and if neither applies every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                result.putParcelable("arguments", dialogArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                result.putSerializable("arguments", dialogArguments as Serializable)
            } else {
                throw UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId = 2131361990

        /**
         * Equality and hashing both delegate to the wrapped object, keeping the two consistent.
         */
        override fun hashCode(): Int {
            return dialogArguments.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomDialogArgs) return false
            if (dialogArguments != other.dialogArguments) return false
            return true
        }

        override fun toString() =
            "ActionGlobalSettingsNavCompCustomDialogFragment(" +
                    "arguments=$dialogArguments" +
                    ")"

    }

    companion object
}
