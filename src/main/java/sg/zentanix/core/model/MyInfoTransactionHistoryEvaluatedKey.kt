/*
 * Holds a transaction history key whose three fields Moshi can map to and from JSON and Android
 * can send through a Parcel.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * Evaluated key of a MyInfo transaction history entry, identified by its creation time,
 * transaction id and UIN/FIN.
 */
@JsonClass(generateAdapter = true)
data class MyInfoTransactionHistoryEvaluatedKey(
    val createdAt: Long,
    val transactionId: String,
    val uinfin: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyInfoTransactionHistoryEvaluatedKey> {
            override fun createFromParcel(parcel: Parcel): MyInfoTransactionHistoryEvaluatedKey {
                // Reads fields in the order writeToParcel wrote them; a null string read fails at
                // !! with a NullPointerException.
                return MyInfoTransactionHistoryEvaluatedKey(
                    createdAt = parcel.readLong(),
                    transactionId = parcel.readString()!!,
                    uinfin = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MyInfoTransactionHistoryEvaluatedKey?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this write order in step with createFromParcel.
        parcel.writeLong(createdAt)
        parcel.writeString(transactionId)
        parcel.writeString(uinfin)
    }
}
