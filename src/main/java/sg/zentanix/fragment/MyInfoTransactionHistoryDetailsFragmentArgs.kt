/*
 * Reads the required transactionRecord argument for the transaction history details screen back
 * out of the Bundle written by MyInfoTransactionHistoryFragmentDirections. Every failure throws
 * instead of falling back to a default. A missing key or a null value gives
 * IllegalArgumentException, and a record type that is neither Parcelable nor Serializable gives
 * UnsupportedOperationException.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.core.model.MyInfoTransactionHistory

data class MyInfoTransactionHistoryDetailsFragmentArgs(
    val transactionRecord: MyInfoTransactionHistory,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyInfoTransactionHistoryDetailsFragmentArgs {
            bundle.classLoader = MyInfoTransactionHistoryDetailsFragmentArgs::class.java.classLoader
            val __transactionRecord : MyInfoTransactionHistory?
            if (bundle.containsKey("transactionRecord")) {
                // This check looks only at the declared class, so it has the same outcome on every
                // call, and just the cast below depends on what the Bundle holds.
                if (Parcelable::class.java.isAssignableFrom(MyInfoTransactionHistory::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyInfoTransactionHistory::class.java)) {
                    __transactionRecord = bundle.get("transactionRecord") as MyInfoTransactionHistory?
                } else {
                    throw UnsupportedOperationException(MyInfoTransactionHistory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The local is nullable so that a stored null reaches this check and is reported
                // by name, instead of failing inside the non-null constructor.
                if (__transactionRecord == null) {
                    throw IllegalArgumentException("Argument \"transactionRecord\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionRecord\" is missing and does not have an android:defaultValue")
            }
            return MyInfoTransactionHistoryDetailsFragmentArgs(__transactionRecord)
        }
    }
}
