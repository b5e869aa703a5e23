/*
 * Packages the venue and toolbar title picked on the check-in location screen into a navigation
 * action for the check-in screen. Each read of the arguments builds a new Bundle, storing the
 * venue as Parcelable or Serializable depending on which interface its class implements. Equality,
 * hashing and text output all use both fields.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.SafeEntryQueryResponseVenueItem
import sg.zentanix.sp.R

class CheckInLocationFragmentDirections {

    // Navigation action from the check-in location screen to the check-in screen.
    private class ActionCheckInLocationFragmentToCheckInFragment : NavDirections {

        private val venueItem: SafeEntryQueryResponseVenueItem
        private val toolbarTitle: String

        constructor(venueItem: SafeEntryQueryResponseVenueItem, toolbarTitle: String) {
            this.venueItem = venueItem
            this.toolbarTitle = toolbarTitle
        }

        /**
         * The Bundle is rebuilt on every read, so changes made to a returned Bundle are not kept
         * by the action.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            // Parcelable is checked first, so a class implementing both interfaces is stored as
            // Parcelable. If the class implements neither, reading arguments throws instead.
            if (Parcelable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
                bundle.putParcelable("venueItem", venueItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SafeEntryQueryResponseVenueItem::class.java)) {
                bundle.putSerializable("venueItem", venueItem as Serializable)
            } else {
                throw UnsupportedOperationException(SafeEntryQueryResponseVenueItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putString("toolbarTitle", toolbarTitle)
            return bundle
        }

        override val actionId: Int get() {
            return R.id.action_checkInLocationFragment_to_checkInFragment
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionCheckInLocationFragmentToCheckInFragment) {
                return false
            }
            if (venueItem == other.venueItem) {
                return toolbarTitle == other.toolbarTitle
            }
            return false
        }

        override fun hashCode(): Int {
            // Uses the multiplier 31 over both fields, which keeps the hash consistent with
            // equals, since equals compares the same two fields.
            return venueItem.hashCode() * 31 + toolbarTitle.hashCode()
        }

        override fun toString(): String {
            val stringBuilder = StringBuilder()
            return stringBuilder.append("ActionCheckInLocationFragmentToCheckInFragment(venueItem=" + venueItem + ", toolbarTitle=" + toolbarTitle + ")").toString()
        }
    }

    companion object
}
