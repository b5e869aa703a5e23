/*
 * Rebuilds the check-in screen's navigation arguments from a Bundle, requiring both a venue item
 * and a toolbar title. fromBundle reads each key in turn and throws IllegalArgumentException if a
 * key is absent or holds null, so a returned instance always has both values set.
 */
package app

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

public data class CheckInMultipleFragmentArgs(
  public val venueItem: SafeEntryQueryResponseVenueItem,
  public val toolbarTitle: String
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckInMultipleFragmentArgs {
      // The class loader is set before any read so the venue item can be unpacked with this app's
      // classes.
      bundle.setClassLoader(CheckInMultipleFragmentArgs::class.java.classLoader)
      val __venueItem : SafeEntryQueryResponseVenueItem?
      if (bundle.containsKey("venueItem")) {
        // Checks the declared class itself, not the stored value; if it fails, reading is refused
        // with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java) ||
            Serializable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
          // A nullable cast lets a stored null reach the null check below rather than failing in
          // the cast.
          __venueItem = bundle.get("venueItem") as SafeEntryQueryResponseVenueItem?
        } else {
          throw UnsupportedOperationException(SafeEntryQueryResponseVenueItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__venueItem == null) {
          throw IllegalArgumentException("Argument \"venueItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"venueItem\" is missing and does not have an android:defaultValue")
      }
      val __toolbarTitle : String?
      if (bundle.containsKey("toolbarTitle")) {
        __toolbarTitle = bundle.getString("toolbarTitle")
        if (__toolbarTitle == null) {
          throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null here because every other branch throws.
      return CheckInMultipleFragmentArgs(__venueItem, __toolbarTitle)
    }
  }
}
