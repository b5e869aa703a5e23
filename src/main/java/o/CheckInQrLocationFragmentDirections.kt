/*
 * Describes the navigation directions that leave the QR location screens toward the QR check-in
 * screen. Each private action class pairs a fixed action id with a freshly built Bundle holding a
 * venue item and a toolbar title, and the companion forwards a global action to
 * NavGraphDirections.
 */
package o

import androidx.navigation.NavDirections

import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

public class CheckInQrLocationFragmentDirections private constructor() {
  /**
   * As a data class, equality and hashCode cover only venueItem and toolbarTitle, because actionId
   * is not a constructor property.
   */
  private data class ActionCheckInQrLocationFragmentToCheckInQrFragment(
    public val venueItem: SafeEntryQueryResponseVenueItem,
    public val toolbarTitle: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_checkInQrLocationFragment_to_checkInQrFragment

    /**
     * The getter builds a new Bundle on every read, so callers never share one instance.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the runtime instance, and Parcelable wins when
        // the type is both.
        if (Parcelable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
          result.putParcelable("venueItem", this.venueItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
          result.putSerializable("venueItem", this.venueItem as Serializable)
        } else {
          // This is reached only if the venue item type implements neither interface, and it
          // throws on every read of arguments.
          throw UnsupportedOperationException(SafeEntryQueryResponseVenueItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("toolbarTitle", this.toolbarTitle)
        return result
      }
  }

  /**
   * Carries the same two arguments under the same keys as the first action and differs only in the
   * action id.
   */
  private data class ActionSingleCheckInQrLocationFragmentToCheckInQrFragment(
    public val venueItem: SafeEntryQueryResponseVenueItem,
    public val toolbarTitle: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_singleCheckInQrLocationFragment_to_checkInQrFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
          result.putParcelable("venueItem", this.venueItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
          result.putSerializable("venueItem", this.venueItem as Serializable)
        } else {
          throw UnsupportedOperationException(SafeEntryQueryResponseVenueItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("toolbarTitle", this.toolbarTitle)
        return result
      }
  }

  /**
   * Defaults are applied here, and the six values are then passed on positionally in the same
   * order.
   */
  public companion object {
    // Global action shared with the navigation graph's own directions.
    public fun actionGlobal(
      leadingFlag: Boolean = false,
      text: String,
      secondFlag: Boolean = false,
      optionalText: String? = null,
      thirdFlag: Boolean = false,
      fourthFlag: Boolean = false
    ): NavDirections = NavGraphDirections.GlobalAction(leadingFlag, text, secondFlag,
        optionalText, thirdFlag, fourthFlag)
  }
}
