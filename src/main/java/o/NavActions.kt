/*
 * Builds navigation directions for two destinations: a custom dialog that takes one arguments
 * object, and a web view that takes a file path, an optional title and four flags. Each class
 * pairs a fixed action id with an arguments Bundle that is rebuilt on every read. Equality,
 * hashing and toString all use the same stored fields, so two directions built from equal inputs
 * compare equal.
 */
package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

class NavActions {
    companion object
    class NavCompCustomDialogFragmentAction(arguments: NavComponentCustomDialogFragmentArguments) :
        NavDirections {
            private val dialogArguments: NavComponentCustomDialogFragmentArguments = arguments

            override val actionId: Int = R.id.action_global_qrScan_nav_comp_custom_dialog_fragment

            /**
             * The Bundle is built anew on each access, and the type check happens here rather than
             * in the constructor, so an unsupported argument type fails only when arguments is
             * read.
             */
            override val arguments: Bundle get() = Bundle().apply {
                when {
                    // Parcelable is checked first, so a type that implements both interfaces is
                    // stored as Parcelable under the key "arguments".
                    Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java) -> putParcelable("arguments", this@NavCompCustomDialogFragmentAction.dialogArguments as Parcelable)
                    // Serializable is used only when the type is not Parcelable; otherwise the
                    // else branch throws on every read.
                    Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java) -> putSerializable("arguments", this@NavCompCustomDialogFragmentAction.dialogArguments as Serializable)
                    else -> throw UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavCompCustomDialogFragmentAction) return false
            // Two actions are equal when their argument objects are equal, which keeps equality in
            // line with hashCode below.
            return dialogArguments == other.dialogArguments
        }

            override fun hashCode(): Int = dialogArguments.hashCode()

            override fun toString(): String =
            "ActionGlobalQrScanNavQrScanNavCompCustomDialogFragment(arguments=$dialogArguments)"
        }
    class SimpleWebViewAction(
        useUrlAsTitle: Boolean,
        private val filePath: String,
        enableJs: Boolean,
        private val titleText: String?,
        showLockIcon: Boolean,
        useOwnToolbar: Boolean
    ) : NavDirections {
            // The flag arguments are stored in these fields as passed by the caller.
            private val useUrlAsTitle: Boolean = useUrlAsTitle
            private val enableJs: Boolean = enableJs
            private val showLockIcon: Boolean = showLockIcon
            private val useOwnToolbar: Boolean = useOwnToolbar

            override val actionId: Int = R.id.action_qrScanGlobal_to_simpleWebViewFragment

            /**
             * Each key mirrors a constructor parameter name; a destination must read the same keys
             * to get these values back.
             */
            override val arguments: Bundle get() = Bundle().apply {
                putBoolean("useUrlAsTitle", this@SimpleWebViewAction.useUrlAsTitle)
                putString("filePath", this@SimpleWebViewAction.filePath)
                putBoolean("enableJs", this@SimpleWebViewAction.enableJs)
                // titleText may be null, in which case null is stored under "titleText".
                putString("titleText", this@SimpleWebViewAction.titleText)
                putBoolean("showLockIcon", this@SimpleWebViewAction.showLockIcon)
                putBoolean("useOwnToolbar", this@SimpleWebViewAction.useOwnToolbar)
            }

            override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SimpleWebViewAction) return false
            return useUrlAsTitle == other.useUrlAsTitle &&
            filePath == other.filePath &&
            enableJs == other.enableJs &&
            titleText == other.titleText &&
            showLockIcon == other.showLockIcon &&
            useOwnToolbar == other.useOwnToolbar
        }

            /**
             * Fields are mixed in declaration order with factor 31. Booleans count as 1 or 0 and a
             * null titleText as 0. The first step starts from useUrlAsTitle as 1 or 0.
             */
            override fun hashCode(): Int {
            var result = if (useUrlAsTitle) 1 else 0
            // With all flags false and titleText null, the steps give 923521 times
            // filePath.hashCode(), wrapping on Int overflow.
            result = 31 * result + filePath.hashCode()
            result = 31 * result + (if (enableJs) 1 else 0)
            result = 31 * result + (titleText?.hashCode() ?: 0)
            result = 31 * result + (if (showLockIcon) 1 else 0)
            result = 31 * result + (if (useOwnToolbar) 1 else 0)
            return result
        }

            /**
             * Lists all six fields in the same order that equals compares them.
             */
            override fun toString(): String =
            "ActionQrScanGlobalSimpleWebViewFragment(useUrlAsTitle=$useUrlAsTitle, filePath=$filePath, enableJs=$enableJs, titleText=$titleText, showLockIcon=$showLockIcon, useOwnToolbar=$useOwnToolbar)"
        }
}
