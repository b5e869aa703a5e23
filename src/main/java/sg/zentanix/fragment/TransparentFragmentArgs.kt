/*
 * Holds two navigation arguments for a fragment and converts them to and from a Bundle.
 * maintenanceId defaults to "empty" both in the constructor and when its key is missing from a
 * bundle. The optional dialog-arguments object is written and read under one key. How it is stored
 * depends on which of Parcelable or Serializable its class implements, and that is checked by
 * reflection each time. toBundle and fromBundle use the same key strings, so a bundle written by
 * one is accepted by the other.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import androidx.navigation.NavArgs

import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

class TransparentFragmentArgs(
    val maintenanceId: String = "empty",
    val navCompCustomDialogParcelable:  NavComponentCustomDialogFragmentArguments? = null
    ) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("maintenanceId", this.maintenanceId)
        // Parcelable is tried first, so a class implementing both is stored as Parcelable. If it
        // implements neither, nothing is written under the key, and fromBundle then returns null
        // for it.
        if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
            result.putParcelable("navCompCustomDialogParcelable",
                    this.navCompCustomDialogParcelable as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
            result.putSerializable("navCompCustomDialogParcelable",
                    this.navCompCustomDialogParcelable as Serializable?)
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is sg.zentanix.fragment.TransparentFragmentArgs) return false

        if (maintenanceId != other.maintenanceId) return false
        // Equality of the nested object relies on its own equals.
        if (navCompCustomDialogParcelable != other.navCompCustomDialogParcelable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = maintenanceId.hashCode()
        // A null dialog object adds 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (navCompCustomDialogParcelable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransparentFragmentArgs(maintenanceId=$maintenanceId, navCompCustomDialogParcelable=$navCompCustomDialogParcelable)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): sg.zentanix.fragment.TransparentFragmentArgs {
            bundle.classLoader = sg.zentanix.fragment.TransparentFragmentArgs::class.java.classLoader
            val __maintenanceId : String
            if (bundle.containsKey("maintenanceId")) {
                // A key that is present but holds null is rejected, rather than falling back to
                // "empty".
                __maintenanceId = bundle.getString("maintenanceId") ?:
                        throw IllegalArgumentException("Argument \"maintenanceId\" is marked as non-null but was passed a null value.")
            } else {
                // The fallback matches the constructor default, so an empty bundle gives an
                // instance equal to TransparentFragmentArgs().
                __maintenanceId = "empty"
            }
            val __navCompCustomDialogParcelable :  NavComponentCustomDialogFragmentArguments?
            if (bundle.containsKey("navCompCustomDialogParcelable")) {
                if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                    // bundle.get returns the value whether it was stored as Parcelable or
                    // Serializable. The cast throws ClassCastException if some other type sits
                    // under the key.
                    __navCompCustomDialogParcelable =
                            bundle.get("navCompCustomDialogParcelable") as
                                    NavComponentCustomDialogFragmentArguments?
                } else {
                    // Reached only when the key exists but the type implements neither interface.
                    // An absent key never throws here.
                    throw UnsupportedOperationException(NavComponentCustomDialogFragmentArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __navCompCustomDialogParcelable = null
            }
            return TransparentFragmentArgs(__maintenanceId, __navCompCustomDialogParcelable)
        }
    }
}
