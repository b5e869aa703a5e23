/*
 * Holds sgVerify consent screen state, including the requested scope as string pairs, and carries
 * it between Android components as a Parcelable. writeToParcel and createFromParcel must agree on
 * the order: loading, three strings, a scope count followed by that many pairs, then the
 * sentDataSuccess and spinnerview flags.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SgVerifyConsentResponse(var loading: Boolean,
                                   var entityNameStr: String,
                                   var clientEntityStr: String,
                                   var domainStr: String,
                                   var scope: List<Pair<String, String>>,
                                   var sentDataSuccess: Boolean,
                                   var spinnerview: Boolean,
) : Parcelable{
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.run {
            writeInt(if (loading) 1 else 0)
            writeString(entityNameStr)
            writeString(clientEntityStr)
            writeString(domainStr)
            // The count goes first so the reader knows how many pairs follow. With an empty scope
            // it is 0 and no pairs are written.
            writeInt(scope.size)
            scope.forEach {
                // Each Pair goes through Java serialization, which kotlin.Pair supports, so the
                // reader casts each item back to a Pair.
                writeSerializable(it)
            }
            writeInt(if (sentDataSuccess) 1 else 0)
            writeInt(if (spinnerview) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SgVerifyConsentResponse> {
        override fun createFromParcel(parcel: Parcel): SgVerifyConsentResponse {
            return SgVerifyConsentResponse(
                loading = parcel.readInt() != 0,
                entityNameStr = parcel.readString()!!,
                clientEntityStr = parcel.readString()!!,
                domainStr = parcel.readString()!!,
                scope = parcel.run {
                    val size = readInt()
                    val list = ArrayList<Pair<String,String>>(size)
                    var i = 0
                    while (i != size) {
                        // The loop must read exactly size items, because the two flags after the
                        // list are read from wherever it stops.
                        list.add(readSerializable() as Pair<String, String>)
                        i++
                    }
                    list
                },
                sentDataSuccess = parcel.readInt() != 0,
                spinnerview = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SgVerifyConsentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
