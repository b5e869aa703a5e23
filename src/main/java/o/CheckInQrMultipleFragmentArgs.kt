/*
 * Rebuilds the navigation arguments for a check-in screen from a Bundle and requires both a venue
 * item and a toolbar title. fromBundle reads the two keys in turn and throws
 * IllegalArgumentException if either key is absent or holds null, so any instance it returns has
 * both values. The private constructor leaves fromBundle as the only way to build an instance.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

data class CheckInQrMultipleFragmentArgs private constructor(
    val venueItem: SafeEntryQueryResponseVenueItem,
    val toolbarTitle: String
) : NavArgs {
    open class Link {
        @JvmField var value : LinkValue? = null
        @JvmField var next : Link? = null

        private constructor()

        constructor(value : LinkValue?, next : Link?) {
            this.value = value
            this.next = next
        }
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : CheckInQrMultipleFragmentArgs {
            // Bundle needs the app's class loader before get can unparcel or deserialize the
            // custom venue class.
            bundle.classLoader = CheckInQrMultipleFragmentArgs::class.java.classLoader

            val venueItem : SafeEntryQueryResponseVenueItem?
            if(bundle.containsKey("venueItem")) {
                // The argument type has to be storable in a Bundle
                if(!Parcelable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)
                    && !Serializable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java))
                    // The check looks at the class, not the stored value, so it gives the same
                    // result on every call.
                    throw UnsupportedOperationException(SafeEntryQueryResponseVenueItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                // The cast is to a nullable type, so a stored null reaches the null check below
                // instead of failing the cast.
                venueItem=bundle.get("venueItem") as SafeEntryQueryResponseVenueItem?
                if(venueItem==null)
                    throw IllegalArgumentException("Argument \"venueItem\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"venueItem\" is missing and does not have an android:defaultValue")
            }

            val toolbarTitle : String?
            if(bundle.containsKey("toolbarTitle")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, and the next line rejects either case.
                toolbarTitle=bundle.getString("toolbarTitle")
                if(toolbarTitle==null)
                    throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
            }

            return CheckInQrMultipleFragmentArgs(venueItem, toolbarTitle)
        }
    }
}
