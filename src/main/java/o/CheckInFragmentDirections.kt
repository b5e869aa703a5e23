/*
 * Builds navigation directions for the check-in screen. A companion factory hands its arguments to
 * NavGraphDirections.GlobalAction, and a private data class pairs a resource action id with a
 * Bundle of a venue item and toolbar title, rebuilt on each read of arguments.
 */
package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

class CheckInFragmentDirections {

    companion object {
        /**
         * Returns the global navigation action built from the given arguments.
         */
        fun globalAction(
            firstFlag: Boolean = false,
            value: String,
        secondFlag: Boolean = false,
            extraValue: String? = null,
        thirdFlag: Boolean = false,
            fourthFlag: Boolean = false,
    ): NavDirections {
            // Arguments keep their declared order; only value is required.
            return NavGraphDirections.GlobalAction(firstFlag, value, secondFlag, extraValue, thirdFlag, fourthFlag)
        }
    }

    /**
     * Navigate to the check-in multiple fragment
     */
    private data class ActionCheckInFragmentToCheckInMultipleFragment(
        private val venueItem: SafeEntryQueryResponseVenueItem,
        private val toolbarTitle: String,
    ) : NavDirections {

        override val actionId: Int
    get() = R.id.action_checkInFragment_to_checkInMultipleFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
    get() {
    val result = Bundle()
    // The check tests the declared class, not the instance, so the branch is fixed by the type;
    // Parcelable wins when both apply.
    if (Parcelable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
    result.putParcelable("venueItem", this.venueItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
    result.putSerializable("venueItem", this.venueItem as Serializable)
    } else {
    // Reading arguments throws rather than silently dropping the venue item.
    throw UnsupportedOperationException(SafeEntryQueryResponseVenueItem::class.java.name +
    " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A receiver reads these back by the keys used here.
    result.putString("toolbarTitle", this.toolbarTitle)
    return result
    }
    }
}
