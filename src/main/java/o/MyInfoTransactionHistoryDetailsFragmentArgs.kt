/*
 * Carries a single navigation argument, a transaction history record, to a details screen and
 * rebuilds it from a Bundle. fromBundle first sets the bundle's class loader, then checks that the
 * key is present. It reads the record through whichever of Parcelable or Serializable its type
 * implements, and rejects a missing or null value with IllegalArgumentException. Equality, hashing
 * and text output all depend only on the record. RawBytes keeps its own copy of a byte array.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.core.model.MyInfoTransactionHistory

class MyInfoTransactionHistoryDetailsFragmentArgs private constructor(
    val transactionRecord: MyInfoTransactionHistory
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyInfoTransactionHistoryDetailsFragmentArgs) return false
        // Two args objects are equal exactly when their records are equal, which matches hashCode
        // below.
        return transactionRecord == other.transactionRecord
    }

    override fun hashCode(): Int {
        return transactionRecord.hashCode()
    }

    override fun toString(): String {
        return "MyInfoTransactionHistoryDetailsFragmentArgs(transactionRecord=$transactionRecord)"
    }

    class RawBytes : NavArgs {
        lateinit var bytes: ByteArray

        private constructor()
        constructor(bytes: ByteArray) : this(bytes, bytes.size)
        /**
         * Copies the first size bytes into a new array, so later changes to the caller's array do
         * not show here; a size larger than bytes.size makes arraycopy throw.
         */
        constructor(bytes: ByteArray, size: Int) {
            this.bytes = ByteArray(size)
            System.arraycopy(bytes, 0, this.bytes, 0, size)
        }
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyInfoTransactionHistoryDetailsFragmentArgs {
            // The class loader is set before any read so that the record's class can be resolved
            // when it is unparcelled.
            bundle.classLoader = MyInfoTransactionHistoryDetailsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("transactionRecord")) {
                // Both branches read the same key in the same way, so the type check only adds the
                // UnsupportedOperationException path, taken when the type implements neither
                // interface.
                if (!Parcelable::class.java.isAssignableFrom(
                        MyInfoTransactionHistory::class.java)
                ) {
                    if (Serializable::class.java.isAssignableFrom(
                            MyInfoTransactionHistory::class.java)
                    ) {
                        // A key that is present but holds null is treated as an error, not as an
                        // absent value.
                        val transactionRecord = bundle.get("transactionRecord") as MyInfoTransactionHistory?
                        if (transactionRecord == null) {
                            throw IllegalArgumentException(
                                "Argument \"transactionRecord\" is marked as non-null but was passed a null value."
                            )
                        } else {
                            return MyInfoTransactionHistoryDetailsFragmentArgs(transactionRecord)
                        }
                    } else {
                        throw UnsupportedOperationException("${MyInfoTransactionHistory::class.java.name}" +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    val transactionRecord = bundle.get("transactionRecord") as MyInfoTransactionHistory?
                    if (transactionRecord == null) {
                        throw IllegalArgumentException(
                            "Argument \"transactionRecord\" is marked as non-null but was passed a null value."
                        )
                    } else {
                        return MyInfoTransactionHistoryDetailsFragmentArgs(transactionRecord)
                    }
                }
            } else {
                // There is no default value, so a missing key fails here rather than falling back.
                throw IllegalArgumentException("Required argument \"transactionRecord\"" +
                        " is missing and does not have an android:defaultValue")
            }
        }
    }
}
