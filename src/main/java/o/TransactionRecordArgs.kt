/*
 * Defines navigation directions that carry one transaction history record to its destination,
 * placing the record in a Bundle under the key "transactionRecord". Each read of arguments builds
 * a new Bundle. It stores the record as Parcelable first, then as Serializable, and throws if the
 * record type is neither. Equality and hash code depend only on the record, so two directions
 * holding equal records compare equal.
 */
package o

import androidx.navigation.NavDirections
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.core.model.MyInfoTransactionHistory

class TransactionHistoryDirections {
    internal class TransactionRecordArgs(val transactionRecord: MyInfoTransactionHistory) : NavDirections {
        override val actionId: Int
            get() = R.id.section_removed

        override val arguments: Bundle get() {
            val bundle = Bundle()
            // The check inspects the declared class rather than the runtime object, so every
            // instance takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(MyInfoTransactionHistory::class.java)) {
                bundle.putParcelable("transactionRecord", this.transactionRecord as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MyInfoTransactionHistory::class.java)) {
                bundle.putSerializable("transactionRecord", this.transactionRecord as Serializable)
            } else {
                throw UnsupportedOperationException(MyInfoTransactionHistory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

        override fun toString(): String {
            return "ActionMyInfoTransactionHistoryFragmentToMyInfoTransactionHistoryDetailsFragment(transactionRecord=" + this.transactionRecord + ")"
        }

        override fun hashCode(): Int {
            return this.transactionRecord.hashCode()
        }

        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            return obj is TransactionRecordArgs && this.transactionRecord == obj.transactionRecord
        }
    }

    companion object
}
