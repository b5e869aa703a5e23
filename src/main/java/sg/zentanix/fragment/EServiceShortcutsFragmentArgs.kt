/*
 * Converts the arguments of the e-service shortcuts screen to and from a Bundle for navigation.
 * fromBundle requires an eServiceItem. When their keys are absent, it sets finishActivity to false
 * and redirectType to Default. A key that is present but holds null throws
 * IllegalArgumentException. toBundle writes each argument under the same key that fromBundle
 * reads.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import sg.zentanix.model.EserviceItem

data class EServiceShortcutsFragmentArgs(
    val eServiceItem: EserviceItem,
    val finishActivity: Boolean = false,
    val redirectType: EServiceRedirectType = EServiceRedirectType.Default,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EServiceShortcutsFragmentArgs {
            // The class loader is set before any read, so the bundle can unparcel EserviceItem and
            // EServiceRedirectType with the loader that loaded these classes.
            bundle.classLoader = EServiceShortcutsFragmentArgs::class.java.classLoader
            val __eServiceItem: EserviceItem?
            if (bundle.containsKey("eServiceItem")) {
                // The check looks at the declared class, not the stored value, so for a given
                // EserviceItem it always gives the same answer, and the cast accepts an entry
                // stored as either Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(EserviceItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(EserviceItem::class.java)
                ) {
                    __eServiceItem = bundle.get("eServiceItem") as EserviceItem?
                } else {
                    throw UnsupportedOperationException(
                        EserviceItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // eServiceItem is non-null and has no default, so a key that maps to null is
                // rejected rather than replaced.
                if (__eServiceItem == null) {
                    throw IllegalArgumentException("Argument \"eServiceItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eServiceItem\" is missing and does not have an android:defaultValue")
            }
            // getBoolean is only reached when the key exists, and an absent key gives false, which
            // matches the constructor default.
            val finishActivity = if (bundle.containsKey("finishActivity")) {
                bundle.getBoolean("finishActivity")
            } else {
                false
            }
            val __redirectType: EServiceRedirectType?
            if (bundle.containsKey("redirectType")) {
                if (Parcelable::class.java.isAssignableFrom(EServiceRedirectType::class.java) ||
                    Serializable::class.java.isAssignableFrom(EServiceRedirectType::class.java)
                ) {
                    __redirectType = bundle.get("redirectType") as EServiceRedirectType?
                } else {
                    throw UnsupportedOperationException(
                        EServiceRedirectType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Unlike an absent key, which falls back to Default, an explicit null stored under
                // redirectType throws.
                if (__redirectType == null) {
                    throw IllegalArgumentException(
                        "Argument \"redirectType\" is marked as " +
                                "non-null but was passed a null value."
                    )
                }
            } else {
                __redirectType = EServiceRedirectType.Default
            }
            return EServiceShortcutsFragmentArgs(
                eServiceItem = __eServiceItem,
                finishActivity = finishActivity,
                redirectType = __redirectType
            )
        }
    }

    /**
     * The Parcelable check comes first, so putParcelable is used over putSerializable when the
     * class implements both interfaces.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EserviceItem::class.java)) {
            bundle.putParcelable("eServiceItem", this.eServiceItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EserviceItem::class.java)) {
            bundle.putSerializable("eServiceItem", this.eServiceItem as Serializable)
        } else {
            throw UnsupportedOperationException(
                EserviceItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        bundle.putBoolean("finishActivity", this.finishActivity)
        if (Parcelable::class.java.isAssignableFrom(EServiceRedirectType::class.java)) {
            bundle.putParcelable("redirectType", this.redirectType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EServiceRedirectType::class.java)) {
            bundle.putSerializable("redirectType", this.redirectType as Serializable)
        }
        return bundle
    }
}
