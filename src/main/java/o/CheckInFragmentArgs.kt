/*
 * Rebuilds a check-in screen's navigation arguments from a Bundle: fromBundle reads venueItem and
 * then toolbarTitle, throws IllegalArgumentException if either key is missing or null, and only
 * then calls the private constructor.
 */
package o

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

data class CheckInFragmentArgs private constructor(val venueItem: SafeEntryQueryResponseVenueItem, val toolbarTitle: String) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInFragmentArgs {
            // The class loader is set before reading so the Bundle can unparcel the custom venue
            // type.
            bundle.setClassLoader(CheckInFragmentArgs::class.java.getClassLoader())
            val __venueItem: SafeEntryQueryResponseVenueItem?
            if (bundle.containsKey("venueItem")) {
                // This type check runs at runtime. If the venue type is neither Parcelable nor
                // Serializable, UnsupportedOperationException is thrown even though the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java) || Serializable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
                    __venueItem = bundle.get("venueItem") as SafeEntryQueryResponseVenueItem?
                } else {
                    throw UnsupportedOperationException(SafeEntryQueryResponseVenueItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, the same as a missing key.
                if (__venueItem == null) {
                    throw IllegalArgumentException("Argument \"venueItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"venueItem\" is missing and does not have an android:defaultValue")
            }
            val __toolbarTitle: String?
            if (bundle.containsKey("toolbarTitle")) {
                __toolbarTitle = bundle.getString("toolbarTitle")
                if (__toolbarTitle == null) {
                    throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
            }
            // Both values are known to be non-null here, so they pass to the non-null constructor
            // parameters.
            return CheckInFragmentArgs(__venueItem, __toolbarTitle)
        }
    }

    // Notifies the given owner as soon as it is created.
    open class Initializer : ArgsComponent {
        /**
         * This constructor creates an instance without calling any owner.
         */
        private constructor()

        constructor(owner: ArgsOwner) {
            owner.initialize()
        }
    }
}
