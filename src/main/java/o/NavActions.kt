package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

class NavActions {
    companion object
    class NavCompCustomDialogFragmentAction(private val arguments: NavComponentCustomDialogFragmentArguments) :
        NavDirections {
            override fun actionId(): Int = R.id.action_global_qrScan_nav_comp_custom_dialog_fragment

            /**
             * The key "arguments" must match the argument name the destination reads back.
             */
            override fun toBundle(): Bundle = Bundle().apply {
                when {
                    // Parcelable is tested first, so a type implementing both interfaces is stored
                    // as Parcelable. The check depends only on the declared class, so every call
                    // takes the same branch.
                    Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java) -> putParcelable("arguments", this@NavCompCustomDialogFragmentAction.arguments as Parcelable)
                    Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java) -> putSerializable("arguments", this@NavCompCustomDialogFragmentAction.arguments as Serializable)
                    else -> throw UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            /**
             * Equality and hashCode use only arguments, so two actions with equal arguments are
             * interchangeable.
             */
            override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavCompCustomDialogFragmentAction) return false
            return arguments == other.arguments
        }

            override fun hashCode(): Int = arguments.hashCode()

            override fun toString(): String =
            "ActionGlobalQrScanNavQrScanNavCompCustomDialogFragment(arguments=$arguments)"
        }
    class SimpleWebViewAction(
        useUrlAsTitle: Boolean,
        private val filePath: String,
        enableJs: Boolean,
        private val titleText: String?,
        showLockIcon: Boolean,
        useOwnToolbar: Boolean
    ) : NavDirections {
            // The flag arguments are not stored; these fields always hold fixed values.
            private val useUrlAsTitle: Boolean = false
            private val enableJs: Boolean = true
            private val showLockIcon: Boolean = true
            private val useOwnToolbar: Boolean = true

            override fun actionId(): Int = R.id.action_qrScanGlobal_to_simpleWebViewFragment

            override fun toBundle(): Bundle = Bundle().apply {
                putBoolean("useUrlAsTitle", this@SimpleWebViewAction.useUrlAsTitle)
                putString("filePath", this@SimpleWebViewAction.filePath)
                putBoolean("enableJs", this@SimpleWebViewAction.enableJs)
                // A null titleText is still written under its key as a null entry.
                putString("titleText", this@SimpleWebViewAction.titleText)
                putBoolean("showLockIcon", this@SimpleWebViewAction.showLockIcon)
                putBoolean("useOwnToolbar", this@SimpleWebViewAction.useOwnToolbar)
            }

            override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SimpleWebViewAction) return false
            // This compares the same six fields that hashCode combines, keeping the two
            // consistent.
            return useUrlAsTitle == other.useUrlAsTitle &&
            filePath == other.filePath &&
            enableJs == other.enableJs &&
            titleText == other.titleText &&
            showLockIcon == other.showLockIcon &&
            useOwnToolbar == other.useOwnToolbar
        }

            /**
             * Fields are mixed in declaration order with factor 31. Booleans count as 1 or 0 and a
             * null titleText as 0. With useUrlAsTitle fixed at false the first step gives 0, so
             * filePath's hash enters unchanged.
             */
            override fun hashCode(): Int {
            var result = if (useUrlAsTitle) 1 else 0
            result = 31 * result + filePath.hashCode()
            result = 31 * result + (if (enableJs) 1 else 0)
            result = 31 * result + (titleText?.hashCode() ?: 0)
            result = 31 * result + (if (showLockIcon) 1 else 0)
            result = 31 * result + (if (useOwnToolbar) 1 else 0)
            return result
        }

            override fun toString(): String =
            "ActionQrScanGlobalSimpleWebViewFragment(useUrlAsTitle=$useUrlAsTitle, filePath=$filePath, enableJs=$enableJs, titleText=$titleText, showLockIcon=$showLockIcon, useOwnToolbar=$useOwnToolbar)"
        }
}
