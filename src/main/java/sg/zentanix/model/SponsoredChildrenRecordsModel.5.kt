/*
 * Holds one sponsored-child record as thirteen nullable fields, which Moshi fills from JSON
 * through a generated adapter and Parcelize writes into a Parcel so the record can move between
 * Android components. Both hashCode and toString read every field in constructor order.
 */
package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.parcelize.Parcelize

/**
 * Parcelize builds the parcel writing and the creator from the primary constructor, so adding,
 * removing or reordering a constructor field changes the parcel layout.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class SponsoredChildrenRecordsModel(
    private val birthcountry: Code?,
    private val lifestatus: Code?,
    private val sex: Code?,
    private val source: String?,
    private val residentialstatus: Code?,
    private val classification: String?,
    private val nric: Value?,
    private val nationality: Code?,
    private val dob: Value?,
    private val name: Value?,
    private val lastupdated: String?,
    private val unavailable: Boolean?,
    private val error: Boolean?
) : Parcelable {

    /**
     * Folds the fields in constructor order with multiplier 31, and Kotlin's hashCode on null
     * gives 0. So an all-null record hashes to 0, a record whose only non-zero hash is error's 1
     * gives 1, and one where that is unavailable's 1 gives 31.
     */
    override fun hashCode(): Int {
        var result = birthcountry.hashCode()
        result = 31 * result + lifestatus.hashCode()
        result = 31 * result + sex.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + residentialstatus.hashCode()
        result = 31 * result + classification.hashCode()
        result = 31 * result + nric.hashCode()
        result = 31 * result + nationality.hashCode()
        result = 31 * result + dob.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + lastupdated.hashCode()
        result = 31 * result + unavailable.hashCode()
        result = 31 * result + error.hashCode()

        return result
    }

    /**
     * String templates print null fields as "null", so a missing value still shows up in the
     * output.
     */
    override fun toString(): String {
        return "SponsoredChildrenRecordsModel(" +
                "birthcountry=$birthcountry, " +
                "lifestatus=$lifestatus, " +
                "sex=$sex, " +
                "source=$source, " +
                "residentialstatus=$residentialstatus, " +
                "classification=$classification, " +
                "nric=$nric, " +
                "nationality=$nationality, " +
                "dob=$dob, " +
                "name=$name, " +
                "lastupdated=$lastupdated, " +
                "unavailable=$unavailable, " +
                "error=$error" +
                ")"
    }
}
