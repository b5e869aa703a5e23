/*
 * Holds one page of transaction history records plus a key (possibly null) for the next page,
 * built by a generated Moshi adapter and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order: a presence flag for the list, its
 * count and items, then a presence flag and the key.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * Moshi generates the JSON adapter for this class at build time.
 */
@JsonClass(generateAdapter = true)
class MyInfoTransactionHistoryResponse(@JvmField val transactions: List<MyInfoTransactionHistory>?, @JvmField val lastEvaluatedKey: MyInfoTransactionHistoryEvaluatedKey?):
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
       if (other === this) return true
       if (other !is MyInfoTransactionHistoryResponse) return false
        if (this.transactions != other.transactions) return false
        if (this.lastEvaluatedKey != other.lastEvaluatedKey)  return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null value returns 0, so a null list or key still hashes without
        // throwing.
        var result = transactions.hashCode()
        result = 31 * result + lastEvaluatedKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyInfoTransactionHistoryResponse(transactions=$transactions, lastEvaluatedKey=$lastEvaluatedKey)"
    }

    /**
     * A two-item list with a null key writes 1, 2, item, item, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (transactions != null) {
            dest.writeInt(1)
            dest.writeInt(transactions.size)
            for (transaction:MyInfoTransactionHistory in transactions) {
                transaction.writeToParcel(dest, flags)
            }
        }
        else dest.writeInt(0)

        if (lastEvaluatedKey == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            lastEvaluatedKey.writeToParcel(dest, flags)
        }
    }

    companion object{
        @JvmField
        val CREATOR : Parcelable.Creator<MyInfoTransactionHistoryResponse> = object : Parcelable.Creator<MyInfoTransactionHistoryResponse> {
            override fun createFromParcel(source: Parcel): MyInfoTransactionHistoryResponse {
                var transactions : List<MyInfoTransactionHistory>? = null
                var lastEvaluatedKey : MyInfoTransactionHistoryEvaluatedKey? = null

                // A flag of 0 leaves the list null, while flag 1 with count 0 gives an empty list,
                // so null and empty survive the round trip as different values.
                if (source.readInt() != 0) {
                    val count = source.readInt()
                    val readList = ArrayList<MyInfoTransactionHistory>(count)
                    for (i in 0 until count) {
                        val transaction = MyInfoTransactionHistory.CREATOR.createFromParcel(source)
                        readList.add(transaction)
                    }
                    transactions = readList
                }
                // The key's flag is only read after every transaction has been consumed, matching
                // the write order.
                if (source.readInt() != 0) lastEvaluatedKey =
                    MyInfoTransactionHistoryEvaluatedKey.CREATOR.createFromParcel(source)
                return MyInfoTransactionHistoryResponse(transactions, lastEvaluatedKey)
            }

            override fun newArray(size: Int): Array<MyInfoTransactionHistoryResponse?> {
               return arrayOfNulls(size)
            }

        }
    }
}
