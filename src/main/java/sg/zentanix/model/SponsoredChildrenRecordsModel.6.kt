/*
 * Holds an optional set of Code, Value, String and Boolean fields, with a Moshi-generated adapter
 * for JSON, and flattens it into an Android Parcel. Serialization runs field by field in
 * declaration order, so the parcel layout depends on that order. Sorting goes through one
 * comparator held at companion level.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Comparator

// The Parcelable write routine writes each optional field as a presence flag followed
// by its value; the companion helper sorts a list with the shared comparator.
@JsonClass(generateAdapter = true)
class SponsoredChildrenRecordsModel(

    private val birthcountry: Code? = null,
    private val lifestatus: Code? = null,
    private val sex: Code? = null,
    private val source: String? = null,
    private val residentialstatus: Code? = null,
    private val classification: String? = null,
    private val nric: Value? = null,
    private val nationality: Code? = null,
    private val dob: Value? = null,
    private val name: Value? = null,
    private val lastupdated: String? = null,
    private val unavailable: Boolean? = null,
    private val error: Boolean? = null

) : Parcelable {

    companion object {
        /**
         * Shared by every sortList call; reading it before it has been assigned throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var comparator: Comparator<SponsoredChildrenRecordsModel>

        fun sortList(
            list: List<SponsoredChildrenRecordsModel>
        ): List<SponsoredChildrenRecordsModel> {
            // sortedWith returns a new list and leaves the input untouched; the sort is stable, so
            // equal records keep their input order.
            return list.sortedWith(comparator)
        }
    }

    /**
     * Zero declares that the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Any reader must consume values in exactly this order. A nested object follows its flag of 1
     * with its own fields inline, while a null writes only the flag 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (birthcountry != null) {
            dest.writeInt(1)
            birthcountry.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (lifestatus != null) {
            dest.writeInt(1)
            lifestatus.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (sex != null) {
            dest.writeInt(1)
            sex.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // Strings carry no separate flag because writeString records null itself.
        dest.writeString(source)
        if (residentialstatus != null) {
            dest.writeInt(1)
            residentialstatus.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(classification)

        if (nric != null) {
            dest.writeInt(1)
            nric.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (nationality != null) {
            dest.writeInt(1)
            nationality.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (dob != null) {
            dest.writeInt(1)
            dob.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (name != null) {
            dest.writeInt(1)
            name.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(lastupdated)
        // A present Boolean takes two ints: false is written as 1 then 0, true as 1 then 1, and
        // null as the single int 0.
        if (unavailable != null) {
            dest.writeInt(1)
            dest.writeInt(if (unavailable) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        if (error != null) {
            dest.writeInt(1)
            dest.writeInt(if (error) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }
}
