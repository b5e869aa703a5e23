/*
 * Holds one sponsored-child record that Moshi reads from JSON through a generated adapter and that
 * Android can pass between components as a Parcelable, along with a comparator for sorting these
 * records.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * Only unavailable and error have defaults, so JSON that lacks them still yields null; every other
 * property must be present.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SponsoredChildrenRecordsModel(
    val birthcountry: Code,
    val lifestatus: Code,
    val sex: Code,
    val source: String,
    val residentialstatus: Code,
    val classification: String,
    val nric: Value,
    val nationality: Code,
    val dob: Value,
    val name: Value,
    val lastupdated: String,
    val unavailable: Boolean? = null,
    val error: Boolean? = null
) : Parcelable {

    companion object {
        // Orders records by residential status, classification, life status, source and then name.
        val comparator = Comparator<SponsoredChildrenRecordsModel> { a, b ->
            val residentialComparison =
                a.residentialstatus.toString().compareTo(b.residentialstatus.toString(), ignoreCase = true)
            val classificationComparison = a.classification.compareTo(b.classification, ignoreCase = true)
            val lifeComparison = a.lifestatus.toString().compareTo(b.lifestatus.toString(), ignoreCase = true)
            val sourceComparison = a.source.compareTo(b.source, ignoreCase = true)
            val nameComparison = a.name.toString().compareTo(b.name.toString(), ignoreCase = true)

            // All five comparisons are computed up front, and the first nonzero one decides. For
            // example, with equal residential status, classification "A" against "b" gives a
            // negative result before life status is checked. Records equal in every key, ignoring
            // case, return 0.
            when {
                residentialComparison != 0 -> residentialComparison
                classificationComparison != 0 -> classificationComparison
                lifeComparison != 0 -> lifeComparison
                sourceComparison != 0 -> sourceComparison
                else -> nameComparison
            }
        }
    }
}
