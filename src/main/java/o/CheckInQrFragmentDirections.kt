/*
 * Builds the navigation action that leads from the QR check-in screen to the multiple-venue
 * screen. The private data class packs a venue item and a toolbar title into a Bundle under fixed
 * keys. The companion function does not build it: it passes its six arguments to
 * CheckInQrMultipleFragmentActions and casts the result.
 */
package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

public class CheckInQrFragmentDirections private constructor() {
  private data class ActionCheckInQrFragmentToCheckInQrMultipleFragment(
    private val venueItem: SafeEntryQueryResponseVenueItem,
    private val toolbarTitle: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_checkInQrFragment_to_checkInQrMultipleFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
          result.putParcelable("venueItem", this.venueItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
          result.putSerializable("venueItem", this.venueItem as Serializable)
        } else {
          // The check runs each time arguments is read, so an unsupported type fails at navigation
          // time, not at construction.
          throw UnsupportedOperationException("${SafeEntryQueryResponseVenueItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("toolbarTitle", this.toolbarTitle)
        return result
      }
  }

  public companion object Default {
    public fun actionCheckInQrFragmentToCheckInQrMultipleFragment(
      firstFlag: Boolean = false,
      value: String,
      secondFlag: Boolean = false,
      optionalValue: String? = null,
      thirdFlag: Boolean = false,
      fourthFlag: Boolean = false
    ): NavDirections {
      // The arguments are passed by position, so their order must match that function's parameter
      // order.
      val action = CheckInQrMultipleFragmentActions.actionCheckInQrFragmentToCheckInQrMultipleFragment(
        firstFlag, value, secondFlag, optionalValue, thirdFlag, fourthFlag)
      // The cast throws ClassCastException if the returned action is not a NavDirections.
      return action as NavDirections
    }
  }
}
