package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Comparator

/**
 * Parcelize writes every constructor property to the parcel, the private ones included.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class SponsoredChildrenRecordsModel(

    // Birthcountry
    val birthcountry: Code,

    // Lifestatus
    val lifestatus: Code,

    // Sex
    val sex: Code,

    // Source
    val source: String,

    // Residentialstatus
    val residentialstatus: Code,

    // Classification
    val classification: String,

    // Nric
    val nric: Value,

    // Nationality
    val nationality: Code,

    // Dob
    val dob: Value,

    // Name
    private val name: Value,

    // Lastupdated
    private val lastupdated: String,

    // Unavailable
    private val unavailable: Boolean?,

    // Error
    private val error: Boolean?
) : Parcelable {

    /**
     * Orders records by name text, case-sensitively, so "Zoe" sorts before "amy". If either name
     * text is null, the pair compares as equal.
     */
    companion object {

        // compare construct take two objects as parameter and compare based one field.
        val comparator: Comparator<SponsoredChildrenRecordsModel> = Comparator { first, second ->
            if (first.name.text == null || second.name.text == null) 0 else first.name.text.compareTo(second.name.text)
        }
    }
}
