/*
 * Defines two navigation directions and a marker object. Each direction packs its constructor
 * values into a new Bundle under fixed string keys and reports a fixed action id. Navigation code
 * reads actionId and arguments from it. The bundle is rebuilt on every read of arguments, so the
 * directions keep no mutable state. equals and hashCode cover every stored value, so directions
 * built from equal inputs are interchangeable.
 */
package o

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

class NavArgsHolder {

    companion object {
        /**
         * One shared instance, exposed as a static field for Java callers; the byte passed in is
         * never read.
         */
        @JvmField
        val MARKER: Marker = Marker(0.toByte())
    }

    /**
     * The only public constructor takes a byte and delegates to the private no-argument one.
     */
    class Marker private constructor() {
        constructor(b: Byte) : this()
    }
    class SimpleWebViewAction(private val useUrlAsTitle: Boolean, private val filePath: String, private val enableJs: Boolean, private val titleText: String?, private val showLockIcon: Boolean, private val useOwnToolbar: Boolean) : NavDirections {
        override val arguments: Bundle get() {
            return Bundle().apply {
                putBoolean("useUrlAsTitle", useUrlAsTitle)
                putString("filePath", filePath)
                putBoolean("enableJs", enableJs)
                // titleText may be null, and a null is stored under its key as is.
                putString("titleText", titleText)
                putBoolean("showLockIcon", showLockIcon)
                putBoolean("useOwnToolbar", useOwnToolbar)
            }
        }
        override val actionId: Int
            get() = 0x7f0a00c7

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SimpleWebViewAction) return false
            if (useUrlAsTitle != other.useUrlAsTitle) return false
            if (filePath != other.filePath) return false
            if (enableJs != other.enableJs) return false
            if (titleText != other.titleText) return false
            if (showLockIcon != other.showLockIcon) return false
            if (useOwnToolbar != other.useOwnToolbar) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines fields with the 31-multiplier scheme in the same order equals checks them,
            // counting true as 1, false as 0 and a null title as 0; with all flags false and a
            // null title the result is filePath.hashCode() times 31^4.
            var result = if (useUrlAsTitle) 1 else 0
            result = result * 31 + filePath.hashCode()
            result = result * 31 + (if (enableJs) 1 else 0)
            result = result * 31 + (titleText?.hashCode() ?: 0)
            result = result * 31 + (if (showLockIcon) 1 else 0)
            result = result * 31 + (if (useOwnToolbar) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionGlobalSimpleWebViewFragment(useUrlAsTitle=" + useUrlAsTitle + ", filePath=" + this.filePath + ", enableJs=" + this.enableJs + ", titleText=" + this.titleText + ", showLockIcon=" + this.showLockIcon + ", useOwnToolbar=" + this.useOwnToolbar + ")"
        }

    }
    class SafeEntryFragmentAction(arguments: NavComponentCustomDialogFragmentArguments) : NavDirections {
        private val dialogArguments: NavComponentCustomDialogFragmentArguments = arguments
        override val arguments: Bundle get() {
            return Bundle().apply {
                // The test is on the declared class rather than the instance, so every read takes
                // the same branch; if the class implements neither interface, every read throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                    putParcelable("arguments", dialogArguments as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                    putSerializable("arguments", dialogArguments as Serializable)
                } else {
                    throw UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
        override val actionId: Int
            get() = 0x7f0a00c4
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SafeEntryFragmentAction) return false
            // Equality and hashing defer entirely to the wrapped arguments object's own equals and
            // hashCode.
            return dialogArguments == other.dialogArguments
        }
        override fun hashCode(): Int {
            return dialogArguments.hashCode()
        }
        override fun toString(): String {
            return "ActionGlobalSafeEntryNavCompCustomDialogFragment(arguments=" + dialogArguments + ")"
        }
    }
}
