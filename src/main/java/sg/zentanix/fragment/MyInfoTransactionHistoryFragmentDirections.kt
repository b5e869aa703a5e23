/*
 * Builds the navigation request from the transaction history list to its details screen, carrying
 * one MyInfoTransactionHistory record in the Bundle under transactionRecord. The record is stored
 * as a Parcelable when its class implements Parcelable, and otherwise as a Serializable.
 * MyInfoTransactionHistoryDetailsFragmentArgs.fromBundle reads it back with bundle.get, which
 * accepts either form.
 */
package sg.zentanix.fragment

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.core.model.MyInfoTransactionHistory

class MyInfoTransactionHistoryFragmentDirections private constructor() {
    private data class ActionMyInfoTransactionHistoryFragmentToMyInfoTransactionHistoryDetailsFragment(
        val transactionRecord: MyInfoTransactionHistory,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_myInfoTransactionHistoryFragment_to_myInfoTransactionHistoryDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a class that implements both interfaces is stored
                // as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(MyInfoTransactionHistory::class.java)) {
                    result.putParcelable("transactionRecord", this.transactionRecord as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyInfoTransactionHistory::class.java)) {
                    result.putSerializable("transactionRecord", this.transactionRecord as
                            Serializable)
                } else {
                    // This throw happens when arguments is read during navigation, not when the
                    // directions object is created.
                    throw UnsupportedOperationException(MyInfoTransactionHistory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionMyInfoTransactionHistoryFragmentToMyInfoTransactionHistoryDetailsFragment(transactionRecord: MyInfoTransactionHistory): NavDirections =
            ActionMyInfoTransactionHistoryFragmentToMyInfoTransactionHistoryDetailsFragment(transactionRecord)
    }
}
